package com.dj.tools.utils;

/**
 * A game server reply: a login (CREATE_USER) or an order (CREATE_ORDER).
 */
public class DJ_ResponseResultVO {
	public String transType;
	public int code;
	public String msg;
	public String userId;
	public String token;
	public String notice;
	public String orderId;
	public String channelProductId;
}
