package com.dj.tools.utils;

/**
 * The game server's addresses, set by DJ_GameInit.initGameInfo from the game config.
 */
public class DJ_Constants {
	public static String URL_HOST = "";
	public static String URL_LOGIN = "";
	public static String URL_PAY = "";
}
