package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's game-center SDK. */
public interface OnExitListner {

	void onExit(int code);
}
