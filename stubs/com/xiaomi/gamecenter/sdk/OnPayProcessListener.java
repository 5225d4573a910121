package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's game-center SDK. */
public interface OnPayProcessListener {

	void finishPayProcess(int code);
}
