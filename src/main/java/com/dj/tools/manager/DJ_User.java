/*
 * Holds one login's ids and tokens, built with the game server's userId and token first and then
 * the channel's three values. It has no getters, so the game sees it only through toString, which
 * prints every field, tokens included.
 */
package com.dj.tools.manager;

/**
 * The logged-in user handed to the game: the game server's user and the channel's.
 */
public class DJ_User {
	private final String userId;
	private final String token;
	private final String channelUserId;
	private final String channelUserName;
	private final String channelToken;

	public DJ_User(String userId, String token, String channelUserId, String channelUserName, String channelToken) {
		this.userId = userId;
		this.token = token;
		this.channelUserId = channelUserId;
		this.channelUserName = channelUserName;
		this.channelToken = channelToken;
	}

	@Override
	public String toString() {
		return "DJ_User{userId=" + userId + ", token=" + token + ", channelUserId=" + channelUserId
				+ ", channelUserName=" + channelUserName + ", channelToken=" + channelToken + "}";
	}
}
