/*
 * Drives the game's pay flow end to end against the local game server and IapClient, whose
 * checkout answer each test sets beforehand with setNextCheckout. Each test reads the callback
 * text the game reports, the deliveries the server has received, and IapClient's static owned map,
 * which a checkout with purchase data fills and only a consume empties. Counts taken before an
 * action mark where that action's deliveries and callbacks begin.
 */
package com.dj.game.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrevio.sg.xm.DJ_ExampleGameActivity;
import com.belrevio.sg.xm.DJ_ExampleRun;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapCheckoutActivity;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 4: pay, from the server order to the checkout's result. */
public class DJ_PayTest extends DJ_TestBase {

	/** Logged in with the test's key set as the app's purchase and delivery keys. */
	static DJ_ExampleGameActivity keyedGame() throws Exception {
		// Both keys are the test's own public key, so sign() passes the signature check and
		// decrypt() can read what is delivered.
		setMeta("HuaWeiVerifyPublicKey", publicKey());
		setMeta("HUAWEI_PAY_PUBLIC_KEY", publicKey());
		return loggedIn();
	}

	static List<String> owned(Activity game) {
		OwnedPurchasesResult[] result = new OwnedPurchasesResult[1];
		// Task runs each listener as it is added, so result[0] is already set when the next line
		// reads it.
		Iap.getIapClient(game).obtainOwnedPurchases(new OwnedPurchasesReq()).addOnSuccessListener(r -> result[0] = r);
		return result[0].getInAppPurchaseDataList();
	}

	/** The delivery's payload, decrypted with the test's key. */
	static JSONObject delivered(int index) throws Exception {
		return new JSONObject(decrypt(server.getDeliveries().get(index)));
	}

	@Test
	public void unpaidCheckoutIsCancelled() throws Exception {
		DJ_ExampleGameActivity game = loggedIn();
		assertEquals("pay: 2 取消支付", next(game, game::pay));
	}

	@Test
	public void paidCheckoutIsDeliveredAndConsumed() throws Exception {
		DJ_ExampleGameActivity game = keyedGame();
		String data = purchase("paid-1", 0);
		IapClient.setNextCheckout(0, data, sign(data));
		// Taken before paying, so delivered(deliveries) reads the delivery this payment causes.
		int deliveries = server.getDeliveries().size();
		assertEquals("pay: 0 支付成功", next(game, game::pay));
		JSONObject payload = delivered(deliveries);
		// Three fields joined with spaces so one assertion checks them together.
		assertEquals("paid-1 hw_diamond_60 CgB6e3x9+hms/token==",
				payload.get("PurchaseToken") + " " + payload.get("ProductId") + " " + payload.get("Token"));
		// Consumed, so IapClient no longer lists it among the owned purchases.
		assertFalse(owned(game).contains(data));
	}

	@Test
	public void checkoutIsNotDeliveredWhenItCannotBeEncrypted() throws Exception {
		setMeta("HuaWeiVerifyPublicKey", publicKey());
		// The verify key is valid but the pay key is not, so the signature check passes and only
		// the delivery's encryption fails.
		setMeta("HUAWEI_PAY_PUBLIC_KEY", "not-a-key");
		DJ_ExampleGameActivity game = loggedIn();
		String data = purchase("plain-1", 0);
		IapClient.setNextCheckout(0, data, sign(data));
		int deliveries = server.getDeliveries().size();
		assertEquals("pay: 1 商品消耗失败", next(game, game::pay));
		assertEquals(deliveries, server.getDeliveries().size());
		// Not consumed, so the purchase stays owned.
		assertTrue(owned(game).contains(data));
	}

	@Test
	public void badSignatureAndProductErrorFail() throws Exception {
		DJ_ExampleGameActivity game = keyedGame();
		String data = purchase("forged-1", 0);
		// The signature is made for a different purchase, so the check fails although the data is
		// well formed.
		IapClient.setNextCheckout(0, data, sign(purchase("other", 0)));
		assertEquals("pay: 1 验签失败", next(game, game::pay));
		// A failing return code with no purchase data, so IapClient records nothing as owned.
		IapClient.setNextCheckout(60003, null, null);
		assertEquals("pay: 1 支付失败", next(game, game::pay));
		// checkout() recorded forged-1 as owned; consuming it removes it from IapClient's static
		// map so later tests do not find it among the owned purchases.
		ConsumeOwnedPurchaseReq forged = new ConsumeOwnedPurchaseReq();
		forged.setPurchaseToken("forged-1");
		Iap.getIapClient(game).consumeOwnedPurchase(forged);
	}

	@Test
	public void serverRefusesAnOrderWithoutItsLogin() throws Exception {
		DJ_ExampleGameActivity game = loggedIn();
		// A fresh server that the earlier login never reached, so the order request is refused
		// with the server's own message.
		restartServer();
		assertEquals("pay: 1 user not logged in", next(game, game::pay));
	}

	@Test
	public void ownedPurchaseIsCaughtUpAfterLogin() throws Exception {
		String data = purchase("lost-1", 0);
		IapClient.setNextCheckout(0, data, sign(data));
		// Paid in an earlier run whose checkout result never reached the game.
		Robolectric.buildActivity(IapCheckoutActivity.class).setup();
		int deliveries = server.getDeliveries().size();
		DJ_ExampleGameActivity game = keyedGame();
		// The catch-up after login consumes the purchase, so the test waits on ownership rather
		// than on a callback.
		await(game, () -> !owned(game).contains(data));
		assertEquals("lost-1", delivered(deliveries).get("PurchaseToken"));
		// Two callbacks, which in these tests are init's and login's, so catching up reports
		// nothing to the game.
		assertEquals(2, game.callbacks.size());
	}

	@Test
	public void failedCheckoutCatchesUpTheOwnedPurchaseOnce() throws Exception {
		DJ_ExampleGameActivity game = keyedGame();
		String data = purchase("failed-1", 0);
		// A failing return code that still carries purchase data: checkout() records it as owned,
		// so pay's answer comes from catching it up.
		IapClient.setNextCheckout(-1, data, sign(data));
		int deliveries = server.getDeliveries().size();
		assertEquals("pay: 2 存在未完成订单，补单成功", next(game, game::pay));
		int callbacks = game.callbacks.size();
		// Gives a second delivery one second to appear; the false result shows at most one
		// delivery, and the next line shows no extra callback.
		assertFalse(DJ_ExampleRun.runUntil(game, 1000, () -> server.getDeliveries().size() > deliveries + 1));
		assertEquals(callbacks, game.callbacks.size());
	}
}
