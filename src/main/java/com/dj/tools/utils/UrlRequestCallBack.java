package com.dj.tools.utils;

/**
 * Callbacks of DJ_HttpUtils.doPost: start on the calling thread, end or exception on the main
 * thread.
 */
public interface UrlRequestCallBack {
	void urlRequestStart(DJ_CallBackResult result);

	void urlRequestEnd(DJ_CallBackResult result);

	void urlRequestException(DJ_CallBackResult result);
}
