/*
 * Exposes login and exit to FDSDK by delegating to the shared XiaomiSDK instance with the activity
 * passed at construction.
 */
package com.bridevan.sdk;

import android.app.Activity;

import com.bridevan.sdk.utils.Arrays;

public class XiaomiUser extends FDUserAdapter {

	private String[] supportedMethods = { "login", "exit" };
	private Activity context;

	public XiaomiUser(Activity context) {
		this.context = context;
		// Initialization starts as soon as the adapter is constructed.
		XiaomiSDK.getInstance().initSDK(context, FDSDK.getInstance().getSDKParams());
	}

	@Override
	public void login() {
		XiaomiSDK.getInstance().login(context, FDSDK.getInstance().getSDKParams());
	}

	@Override
	public void exit() {
		XiaomiSDK.getInstance().exit(context);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}

}
