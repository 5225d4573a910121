/*
 * Process-wide singleton that holds the game's activity, the developer config read from assets,
 * and the game's listener. Channel code reads the config through getSDKParams and reports back
 * through the on* methods, which pass each call unchanged to the listener. init must run before
 * getSDKParams or runOnMainThread, and setSDKListener before any on* call, because neither is
 * null-checked.
 */
package com.bridevan.sdk;

import java.io.IOException;
import java.io.InputStream;

import android.app.Activity;

public class FDSDK {

	private static final FDSDK instance = new FDSDK();
	private Activity context;
	private SDKParams params;
	private FDSDKListener listener;

	public static FDSDK getInstance() {
		return instance;
	}

	public void init(Activity context) {
		this.context = context;
		params = new SDKParams();
		// A missing or unreadable config file ends init with an IllegalStateException; the stream
		// is closed either way.
		try (InputStream in = context.getAssets().open("fd_developer_config.properties")) {
			params.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public SDKParams getSDKParams() {
		return params;
	}

	public void setSDKListener(FDSDKListener listener) {
		this.listener = listener;
	}

	public void runOnMainThread(Runnable runnable) {
		context.runOnUiThread(runnable);
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onInitResult(InitResult result) {
		listener.onInitResult(result);
	}

	public void onLoginResult(String extension) {
		listener.onLoginResult(extension);
	}

	public void onPayResult(PayResult result) {
		listener.onPayResult(result);
	}
}
