/*
 * Callbacks the game implements to receive results forwarded by FDSDK.
 */
package com.bridevan.sdk;

public interface FDSDKListener {

	void onResult(int code, String msg);

	void onInitResult(InitResult result);

	void onLoginResult(String extension);

	void onPayResult(PayResult result);
}
