/*
 * Lets the channel tell the game that its exit flow has finished.
 */
package com.dj.tools.manager;

public interface DJ_ExitCallback {
	void onGameExit();
}
