package com.dj.tools.utils;

/**
 * The kind of a game server reply, sent back as its transType.
 */
public enum DJ_TransType {
	CREATE_USER, CREATE_ORDER
}
