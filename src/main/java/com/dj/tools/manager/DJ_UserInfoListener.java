/*
 * Receives a user's info with a flag that tells a login from other changes.
 */
package com.dj.tools.manager;

import com.dj.tools.utils.DJ_UserInfoVo;

public interface DJ_UserInfoListener {
	void onGotUserInfo(DJ_UserInfoVo userInfo, boolean isLogin);
}
