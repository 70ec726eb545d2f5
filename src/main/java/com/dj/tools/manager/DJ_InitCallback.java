/*
 * Receives the channel's init message; there is no failure method.
 */
package com.dj.tools.manager;

public interface DJ_InitCallback {
	void onSuccess(String msg);
}
