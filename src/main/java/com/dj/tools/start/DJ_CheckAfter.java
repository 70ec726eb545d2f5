package com.dj.tools.start;

/**
 * The outcome of a check against the game server.
 */
public interface DJ_CheckAfter<T> {
	void afterSuccess(T result);

	void afterFailed(String msg, Exception e);
}
