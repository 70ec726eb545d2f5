/*
 * Robolectric tests of the channel's account flows. Each test drives the example game Activity and
 * checks the texts it records in callbacks, along with what the SDK classes and the local game
 * server recorded. Login results are checked at index 1, the entry after the init callback. The
 * server-down case stops the server and restarts it in finally, so later tests still find it
 * running.
 */
package com.dj.game.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belrevio.sg.xm.DJ_ExampleGameActivity;
import com.belrevio.sg.xm.DJ_ExampleRun;
import com.dj.tools.manager.DJ_Notice;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.utils.DJ_UserInfoVo;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 5 to 9: login, logout, exit, role data, float window, account from the SDK. */
public class DJ_LoginTest extends DJ_TestBase {
	/**
	 * userId and token change from run to run, so they are matched by shape: digits, then exactly
	 * 32 lowercase hex characters. The channel fields must match literally, and the closing brace
	 * ends the match, so no field may follow channelToken.
	 */
	static final String USER = "userId=\\d+, token=[0-9a-f]{32}, channelUserId=hw_open_1001, channelUserName=Player1001, "
			+ "channelToken=CgB6e3x9%2Bhms%2Ftoken%3D%3D}";

	@Test
	public void silentLoginChecksSignsLogsInAndOpensTheNotice() throws Exception {
		// Set before login so that the login reply names this page; the test later expects
		// DJ_Notice to open with it.
		server.setNotice("http://127.0.0.1/notice.html");
		// Counts the sign checks already recorded, so the check made by this login is read at that
		// index.
		int checks = server.getSignChecks().size();
		DJ_ExampleGameActivity game = loggedIn();
		assertTrue(game.callbacks.get(1).matches("login success: DJ_User\\{" + USER));
		assertEquals("player_hw_open_1001", server.getSignChecks().get(checks));
		assertTrue(BuoyClient.isFloatWindowShown());

		// The notice is started without asking for a result, so it is taken from the
		// started-Activity queue and built here to read the URL its WebView loaded.
		Intent notice = shadowOf(game).getNextStartedActivity();
		assertEquals(DJ_Notice.class.getName(), notice.getComponent().getClassName());
		DJ_Notice page = Robolectric.buildActivity(DJ_Notice.class, notice).setup().get();
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://127.0.0.1/notice.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void loginFallsBackToTheSignInPage() throws Exception {
		// Clearing the signed-in account sends login through the sign-in page, which must still
		// produce the same user.
		HuaweiIdAuthManager.setSignedInAccount(null);
		DJ_ExampleGameActivity game = loggedIn();
		assertTrue(game.callbacks.get(1).matches("login success: DJ_User\\{" + USER));
	}

	@Test
	public void loginFailures() throws Exception {
		// The server is expected to refuse this account's login. The failure text carries code 1
		// and the server's own message after the '#'.
		HuaweiIdAuthManager.setSignedInAccount(new AuthHuaweiId("hw_open_2002", "NoToken", ""));
		DJ_ExampleGameActivity game = game();
		assertEquals("login failed: 1 登录失败：1#channelUserId and channelToken are required", next(game, game::login));

		// A sign-in result with a non-zero status and empty ids, fed into onActivityResult with
		// request code 5001 and result code 0, the way the sign-in page would return it.
		String failed = "{\"status\":2005,\"openId\":\"\",\"displayName\":\"\",\"accessToken\":\"\"}";
		Runnable signInFailed = () -> HuaWei_ChannelManager.getInstance().onActivityResult(game, 5001, 0,
				new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", failed));
		assertEquals("login failed: 1 登录失败", next(game, signInFailed));

		// With the server stopped, login fails at the sign check. restartServer in finally brings
		// the server back even when the assert fails.
		server.stop();
		try {
			assertEquals("login failed: 1 登录验签失败", next(game, game::login));
		} finally {
			restartServer();
		}
	}

	@Test
	public void logoutThenPayIsRefused() throws Exception {
		DJ_ExampleGameActivity game = loggedIn();
		assertEquals("logout: 0 注销成功", next(game, game::logout));
		int count = game.callbacks.size();
		game.pay();
		// runUntil has to time out after 1000 ms with no new callback, because a pay while logged
		// out gives the game nothing and shows no toast.
		assertFalse(DJ_ExampleRun.runUntil(game, 1000, () -> game.callbacks.size() > count));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void exitTellsTheGame() throws Exception {
		DJ_ExampleGameActivity game = game();
		assertEquals("exit", next(game, game::exit));
	}

	@Test
	public void roleDataIsSavedWithThePlayer() throws Exception {
		loggedIn().roleData();
		AppPlayerInfo saved = PlayersClient.getSavedPlayerInfo();
		assertEquals("zone_1 10 role_1 party_1 player_hw_open_1001 hw_open_1001",
				saved.area + " " + saved.rank + " " + saved.role + " " + saved.sociaty + " " + saved.playerId + " " + saved.openId);
	}

	@Test
	public void floatWindowFollowsResumeAndPause() {
		// setup takes the Activity through resume, so the float window shows without any login.
		ActivityController<DJ_ExampleGameActivity> controller = Robolectric.buildActivity(DJ_ExampleGameActivity.class).setup();
		assertTrue(BuoyClient.isFloatWindowShown());
		controller.pause();
		assertFalse(BuoyClient.isFloatWindowShown());
		controller.resume();
		assertTrue(BuoyClient.isFloatWindowShown());
	}

	@Test
	public void accountFromTheSdk() throws Exception {
		DJ_ExampleGameActivity game = loggedIn();
		HuaWei_ChannelManager channel = HuaWei_ChannelManager.getInstance();
		DJ_User user = new DJ_User("9", "t9", "c9", "n9", "ct9");
		// A user handed in directly by the SDK is reported as a login success that carries exactly
		// that user's toString.
		assertEquals("login success: " + user, next(game, () -> channel.onGotAuthorizationCode(user)));

		DJ_UserInfoVo vo = new DJ_UserInfoVo();
		vo.setUserId("8");
		vo.setToken("t8");
		vo.setChannelUserId("c8");
		// isLogin false turns the info into a user switch with code 0. Fields left unset print
		// empty, because DJ_UserInfoVo starts every field that way.
		assertEquals("switch user: 0 DJ_User{userId=8, token=t8, channelUserId=c8, channelUserName=, channelToken=}",
				next(game, () -> channel.onGotUserInfo(vo, false)));

		// After an SDK error, a pay attempt shows the toast text checked below instead of
		// returning a callback.
		channel.onGotError(1);
		game.pay();
		assertEquals("服务器连接失败。。。", ShadowToast.getTextOfLatestToast());
	}
}
