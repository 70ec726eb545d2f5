package com.dj.tools.utils;

/**
 * One HTTP round trip: the url, the form that was posted, the body (or the error) and the parsed
 * reply.
 */
public class DJ_CallBackResult {
	public String url;
	public String param;
	public String backString;
	public Object obj;
}
