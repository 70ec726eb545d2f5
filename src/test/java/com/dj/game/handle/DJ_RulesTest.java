/*
 * Checks, one at a time, the pieces the login and pay flows rest on: CipherUtil's signature check,
 * RSAUtils' block-wise encryption, the delivery and sign-check requests against a normal and a
 * non-JSON reply, DJ_HttpUtils' callbacks, reply parsing and config lookups. Requests go to the
 * local game server unless a test points DJ_Constants.URL_HOST elsewhere and restores it in a
 * finally block. Signatures and ciphertexts come from DJ_TestBase's key pair.
 */
package com.dj.game.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.belrevio.sg.xm.DJ_ExampleRun;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.start.DJ_CheckAfter;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_ResponseResultVO;
import com.dj.tools.utils.DJ_UserInfoParser;
import com.dj.tools.utils.UrlRequestCallBack;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rules that the jobs rest on: signatures, encryption, server replies, config. */
public class DJ_RulesTest extends DJ_TestBase {

	@Test
	public void cipherUtilChecksTheSignature() throws Exception {
		String data = purchase("t", 0);
		// Matching data, signature and key verify; each following line changes just one of the
		// three.
		assertTrue(CipherUtil.doCheck(data, sign(data), publicKey()));
		// The token is changed from "t" to "u" after signing, so the signature no longer matches
		// the data.
		assertFalse(CipherUtil.doCheck(data.replace("\"t\"", "\"u\""), sign(data), publicKey()));
		assertFalse(CipherUtil.doCheck(data, null, publicKey()));
		assertFalse(CipherUtil.doCheck(data, sign(data), null));
		assertFalse(CipherUtil.doCheck(data, sign(data), ""));
	}

	@Test
	public void rsaUtilsEncryptsInBlocksOrGivesNull() throws Exception {
		StringBuilder payload = new StringBuilder();
		// Each pass adds 10 characters and 14 UTF-8 bytes, so the loop stops at 300 characters and
		// 420 bytes, more than the 117 bytes one 1024-bit RSA block with PKCS#1 padding holds; the
		// round trip only passes if the blocks are split and joined in order.
		while (payload.length() < 300) {
			payload.append("数据payload-");
		}
		assertEquals(payload.toString(), decrypt(RSAUtils.encryptedDataOnJava(payload.toString(), publicKey())));
		// An empty key gives null rather than an exception.
		assertNull(RSAUtils.encryptedDataOnJava("plain", ""));
	}

	/** Results of DJHwDeliverProduct and HuaWei_CheckSign, "ok" or the failure and whether it threw. */
	static List<String> checks(Activity activity) throws Exception {
		// Both calls report through one DJ_CheckAfter, so the list holds results in arrival order;
		// the tests only compare lists whose two entries are equal, so that order does not matter.
		List<String> results = new ArrayList<>();
		DJ_CheckAfter<String> after = new DJ_CheckAfter<String>() {
			@Override
			public void afterSuccess(String result) {
				results.add("ok");
			}

			@Override
			public void afterFailed(String msg, Exception e) {
				results.add("failed " + (e != null));
			}
		};
		// Empty purchase data and an empty parameter map, so neither request carries anything to
		// accept.
		new DJHwDeliverProduct(activity).deliverProduct("", publicKey(), after);
		new HuaWei_CheckSign(activity).checkLogin(new HashMap<>(), after);
		// Waits up to ten seconds for both answers.
		assertTrue(DJ_ExampleRun.runUntil(activity, 10000, () -> results.size() == 2));
		return results;
	}

	@Test
	public void deliveryAndSignCheckFailOnACodeOrAReplyThatIsNotJson() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Against the game server both fail without an exception, on the reply itself rather than
		// on reading it.
		assertEquals("[failed false, failed false]", checks(activity).toString());

		// Port 0 lets the system pick a free port, read back below to build the host.
		HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		html.createContext("/", exchange -> {
			byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		html.start();
		String host = DJ_Constants.URL_HOST;
		// The requests pick up URL_HOST when they are made, so swapping it sends them to the HTML
		// server; the finally block puts it back for later tests.
		DJ_Constants.URL_HOST = "http://127.0.0.1:" + html.getAddress().getPort();
		try {
			// The reply is not JSON, so each check fails with the exception from reading it.
			assertEquals("[failed true, failed true]", checks(activity).toString());
		} finally {
			DJ_Constants.URL_HOST = host;
			html.stop(0);
		}
	}

	@Test
	public void httpRoundTripAndItsFailure() throws Exception {
		List<String> events = new ArrayList<>();
		DJ_CallBackResult[] end = new DJ_CallBackResult[1];
		UrlRequestCallBack callBack = new UrlRequestCallBack() {
			@Override
			public void urlRequestStart(DJ_CallBackResult result) {
				events.add("start");
			}

			@Override
			public void urlRequestEnd(DJ_CallBackResult result) {
				// Records whether the end callback ran on the main looper.
				events.add("end " + (Looper.myLooper() == Looper.getMainLooper()));
				end[0] = result;
			}

			@Override
			public void urlRequestException(DJ_CallBackResult result) {
				events.add("exception " + result.url + " " + result.param + " " + (result.backString != null));
			}
		};
		Map<String, String> params = new HashMap<>();
		params.put("channelUserId", "c1");
		params.put("channelToken", "a%2Bb");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new DJ_HttpUtils().doPost(activity, DJ_Constants.URL_LOGIN, params, callBack, new DJ_UserInfoParser());
		// urlRequestStart is given before doPost returns, so it is already the first event.
		assertEquals("start", events.get(0));
		assertTrue(DJ_ExampleRun.runUntil(activity, 10000, () -> events.size() == 2));
		assertEquals("end true", events.get(1));
		DJ_ResponseResultVO vo = (DJ_ResponseResultVO) end[0].obj;
		assertEquals("CREATE_USER 0", vo.transType + " " + vo.code);
		// backString is the raw reply, so it holds the token parsed into vo.
		assertTrue(end[0].backString.contains(vo.token));

		Map<String, String> one = new HashMap<>();
		one.put("k", "v");
		// A request that fails: the exception callback gets the URL, the parameters as a k=v body
		// and a non-null backString.
		new DJ_HttpUtils().doPost(activity, "http://127.0.0.1:1/x", one, callBack, null);
		// Four events: start and end of the first request, then start and exception of this one.
		assertTrue(DJ_ExampleRun.runUntil(activity, 10000, () -> events.size() == 4));
		assertEquals("exception http://127.0.0.1:1/x k=v true", events.get(3));
	}

	@Test
	public void replyParsingForALoginAndAnOrder() {
		DJ_UserInfoParser parser = new DJ_UserInfoParser();
		DJ_ResponseResultVO login = parser.parse("{\"transType\":\"CREATE_USER\",\"code\":0,\"userId\":\"7\",\"token\":\"t\",\"notice\":\"n\"}");
		assertEquals("CREATE_USER 0 7 t n", login.transType + " " + login.code + " " + login.userId + " " + login.token + " " + login.notice);
		DJ_ResponseResultVO order = parser.parse("{\"transType\":\"CREATE_ORDER\",\"code\":3,\"msg\":\"m\",\"orderId\":\"o\",\"channelProductId\":\"p\"}");
		assertEquals("CREATE_ORDER 3 m o p", order.transType + " " + order.code + " " + order.msg + " " + order.orderId + " " + order.channelProductId);
		// A reply that is not JSON parses to null.
		assertNull(parser.parse("<html>"));
	}

	@Test
	public void configAndManifestLookups() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("10086001", DJ_Utils.getAppId(context));
		// getConfig gives null for a missing key, while getManifestMeta below gives an empty
		// string.
		assertEquals("true", DJ_Utils.getConfig(context, "isRequirePlayerId"));
		assertNull(DJ_Utils.getConfig(context, "missing"));
		// The login URL points at the local game server the tests talk to.
		assertEquals("http://127.0.0.1:18765/user/login", DJ_Constants.URL_LOGIN);
		assertEquals("", DJ_Utils.getManifestMeta(context, "missing"));
		assertNotNull(context.getResources().getResourceName(DJ_Utils.getId(context, "dj_style_dialog_loading_transparent", "style")));
		// getId resolves a resource by name and type to the same id as the generated R field.
		assertEquals(com.belrevio.sg.xm.R.style.dj_style_dialog_loading_transparent,
				DJ_Utils.getId(context, "dj_style_dialog_loading_transparent", "style"));
	}
}
