package com.dj.tools.manager;

/**
 * The game's listener for account changes that it did not ask for: logout and switch user.
 */
public interface DJ_UserListener {
	void onLogout(int code, String msg);

	void onSwitchUser(DJ_User user, int code);
}
