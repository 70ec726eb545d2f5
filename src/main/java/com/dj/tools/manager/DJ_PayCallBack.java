/*
 * Receives a pay outcome as a code and a message.
 */
package com.dj.tools.manager;

public interface DJ_PayCallBack {
	void onPayCallback(int code, String msg);
}
