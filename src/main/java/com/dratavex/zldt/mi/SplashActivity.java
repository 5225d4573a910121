/*
 * Entry activity that starts the SDK, registers itself as the listener, and begins a Xiaomi
 * sign-in; every callback only logs under the tag Game, which the tests read back.
 */
package com.dratavex.zldt.mi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bridevan.sdk.FDSDK;
import com.bridevan.sdk.FDSDKListener;
import com.bridevan.sdk.InitResult;
import com.bridevan.sdk.PayResult;
import com.bridevan.sdk.XiaomiUser;

public class SplashActivity extends Activity implements FDSDKListener {

	private XiaomiUser user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FDSDK.getInstance().init(this);
		// Must come before login, because FDSDK forwards results to the listener without a null
		// check.
		FDSDK.getInstance().setSDKListener(this);
		user = new XiaomiUser(this);
		user.login();
	}

	@Override
	public void onBackPressed() {
		if (user.isSupportMethod("exit")) {
			user.exit();
		}
	}

	@Override
	public void onResult(int code, String msg) {
		Log.i("Game", "onResult " + code + ": " + msg);
	}

	@Override
	public void onInitResult(InitResult result) {
		Log.i("Game", "onInitResult");
	}

	@Override
	public void onLoginResult(String extension) {
		Log.i("Game", "onLoginResult " + extension);
	}

	@Override
	public void onPayResult(PayResult result) {
		Log.i("Game", "onPayResult " + result.getExtension());
	}
}
