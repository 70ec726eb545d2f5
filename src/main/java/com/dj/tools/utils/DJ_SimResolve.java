package com.dj.tools.utils;

/**
 * Device ids that the server login reports: the OAID and the AppGallery track id.
 */
public class DJ_SimResolve {
	public static String oaid = "";
	public static String macAddress = "";
}
