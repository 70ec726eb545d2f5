/*
 * Gives every test the same starting state: it resets the channel manager's singleton and the
 * static answers of the HMS and MSA classes a test can change, and on first use starts the game
 * server and makes the RSA key pair that signs purchases and reads deliveries. The helpers build a
 * game activity, log it in and wait on its callbacks list, so each test needs only its actions and
 * the callback text it expects.
 */
package com.dj.game.handle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belrevio.sg.xm.DJ_ExampleGameActivity;
import com.belrevio.sg.xm.DJ_ExampleRun;
import com.bun.miitmdid.core.MsaIdSdk;
import com.dj.gameserver.DJ_GameServer;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One sandbox for all tests; each test starts as a new game process would, on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public abstract class DJ_TestBase {
	/**
	 * Static, so after the first test one server and one key pair serve every test; restartServer
	 * replaces the server.
	 */
	static DJ_GameServer server;
	static KeyPair keys;

	@Before
	public void newProcess() throws Exception {
		// Clears the singleton so the next game builds a new channel manager.
		Field instance = HuaWei_ChannelManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		HuaweiIdAuthManager.setSignedInAccount(HuaweiIdAuthManager.DEVICE_ACCOUNT);
		// The checkout answers 60000 unless a test sets another answer.
		IapClient.setNextCheckout(60000, null, null);
		AppUpdateClient.setStoreVersion(null);
		MsaIdSdk.setLimited(false);
		if (server == null) {
			server = DJ_ExampleRun.startServer();
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			// 1024-bit keys give the 128-byte cipher blocks that decrypt splits on.
			generator.initialize(1024);
			keys = generator.generateKeyPair();
		}
		// Clears any notice an earlier test set on the shared server.
		server.setNotice("");
	}

	static void restartServer() throws Exception {
		server.stop();
		server = DJ_ExampleRun.startServer();
	}

	/** The app's manifest meta-data as an integrating game sets it. */
	static void setMeta(String name, String value) {
		// Writes into the meta-data bundle of the package info Robolectric holds, which the app's
		// manifest lookups then read.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
				.applicationInfo.metaData.putString(name, value);
	}

	static String publicKey() {
		// The X.509-encoded public key in Base64, the string form CipherUtil and RSAUtils take.
		return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
	}

	static String sign(String content) throws Exception {
		// SHA256withRSA over the UTF-8 bytes, the form CipherUtil.doCheck accepts in DJ_RulesTest.
		Signature signature = Signature.getInstance("SHA256WithRSA");
		signature.initSign(keys.getPrivate());
		signature.update(content.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(signature.sign());
	}

	/** Decrypts RSAUtils' output, 128 bytes a block. */
	static String decrypt(String base64) throws Exception {
		byte[] data = Base64.getDecoder().decode(base64);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The input must be a whole number of 128-byte blocks; 512 bytes, for example, decrypt as
		// four blocks whose plain bytes are joined before decoding.
		for (int offset = 0; offset < data.length; offset += 128) {
			out.write(cipher.doFinal(data, offset, 128));
		}
		return out.toString("UTF-8");
	}

	static String purchase(String token, int state) {
		// The token goes in without escaping; purchase("t", 0) gives
		// {"productId":"hw_diamond_60","purchaseToken":"t","purchaseState":0}.
		return "{\"productId\":\"hw_diamond_60\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + state + "}";
	}

	static DJ_ExampleGameActivity game() {
		// setup() takes the activity through create, start and resume, so init has already begun
		// when this returns.
		return Robolectric.buildActivity(DJ_ExampleGameActivity.class).setup().get();
	}

	static void await(DJ_ExampleGameActivity game, BooleanSupplier done) throws Exception {
		assertTrue(DJ_ExampleRun.runUntil(game, 10000, done));
	}

	/** Waits for the next callback and returns it. */
	static String next(DJ_ExampleGameActivity game, Runnable action) throws Exception {
		// Read before the action, so a callback given during run() still counts, and the first new
		// callback is returned even if more follow.
		int before = game.callbacks.size();
		action.run();
		await(game, () -> game.callbacks.size() > before);
		return game.callbacks.get(before);
	}

	static DJ_ExampleGameActivity loggedIn() throws Exception {
		DJ_ExampleGameActivity game = game();
		// Fails the test unless the first callback after login starts with "login success".
		assertTrue(next(game, game::login).startsWith("login success"));
		return game;
	}
}
