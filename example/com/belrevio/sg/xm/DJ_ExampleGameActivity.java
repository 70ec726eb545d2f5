/*
 * A host Activity that drives the channel object and records each callback text, in order, in the
 * public callbacks list. The example run and the tests read that list by index, or wait for its
 * size to grow, to know when a step has answered. The user listener is set before appInit, so a
 * logout or user switch that the game did not ask for already has a receiver.
 */
package com.belrevio.sg.xm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dj.game.handle.HuaWei_ChannelManager;
import com.dj.tools.manager.DJ_GameRoleInfo;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The example game, the host's part: it inits the channel when created, hands it the user listener,
 * calls the channel's entry points on demand, forwards its Activity results and lifecycle, and
 * prints every callback that comes back.
 */
public class DJ_ExampleGameActivity extends Activity {
	/**
	 * Taken from getInstance, the same accessor the tests use to reach the channel directly.
	 */
	private final HuaWei_ChannelManager channel = HuaWei_ChannelManager.getInstance();
	/** Every callback so far, as printed. */
	public final List<String> callbacks = new ArrayList<>();

	private void print(String callback) {
		callbacks.add(callback);
		System.out.println("[game] " + callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		channel.setUserListener(new DJ_UserListener() {
			@Override
			public void onLogout(int code, String msg) {
				print("logout: " + code + " " + msg);
			}

			@Override
			public void onSwitchUser(DJ_User user, int code) {
				print("switch user: " + code + " " + user);
			}
		});
		channel.appInit(this, true, msg -> print("init: " + msg));
	}

	public void login() {
		channel.doLogin(this, new DJ_LoginCallBack() {
			@Override
			public void onLoginSuccess(DJ_User user) {
				print("login success: " + user);
			}

			@Override
			public void onLoginFailed(int code, String msg) {
				print("login failed: " + code + " " + msg);
			}
		});
	}

	public void roleData() {
		channel.setRoleData(this, new DJ_GameRoleInfo("zone_1", "role_1", "10", "party_1"));
	}

	public void pay() {
		// Per DJ_PayParams the price is in cents, so 600 is an order of 6.00.
		channel.doStartPay(this, new DJ_PayParams("diamond_60", "60 diamonds", 600), (code, msg) -> print("pay: " + code + " " + msg));
	}

	public void logout() {
		// No object is passed here. The logout answer comes back through the listener's onLogout,
		// not through a callback on this call.
		channel.doLogout(this, null);
	}

	public void exit() {
		channel.doExitQuit(this, () -> print("exit"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		channel.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		channel.onResume(this);
	}

	@Override
	protected void onPause() {
		// The channel's pause runs before super.onPause, while in onResume the channel runs after
		// super.
		channel.onPause(this);
		super.onPause();
	}
}
