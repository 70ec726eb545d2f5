package com.dj.tools.utils;

/**
 * The user of one login: the channel's user (id, name, token, real-name info) and the game server's
 * user (userId, token).
 */
public class DJ_UserInfoVo {
	private String channelUserId = "";
	private String channelUserName = "";
	private String channelToken = "";
	private String idcardAuthInfo = "";
	private String userId = "";
	private String token = "";

	/** True once the game server has given this user an id and a token. */
	public boolean isValid() {
		return userId != null && !userId.isEmpty() && token != null && !token.isEmpty();
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public void setChannelUserId(String channelUserId) {
		this.channelUserId = channelUserId;
	}

	public String getChannelUserName() {
		return channelUserName;
	}

	public void setChannelUserName(String channelUserName) {
		this.channelUserName = channelUserName;
	}

	public String getChannelToken() {
		return channelToken;
	}

	public void setChannelToken(String channelToken) {
		this.channelToken = channelToken;
	}

	public String getIdcardAuthInfo() {
		return idcardAuthInfo;
	}

	public void setIdcardAuthInfo(String idcardAuthInfo) {
		this.idcardAuthInfo = idcardAuthInfo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
