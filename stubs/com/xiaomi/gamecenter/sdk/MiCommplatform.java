package com.xiaomi.gamecenter.sdk;

import java.util.UUID;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/** Stand-in for Xiaomi's game-center SDK: sign-in succeeds, pay stays unpaid, exit is confirmed. */
public class MiCommplatform {

	private static MiCommplatform instance;
	private static MiAppInfo appInfo;

	public static void Init(Context context, MiAppInfo info) {
		appInfo = info;
	}

	public static MiCommplatform getInstance() {
		if (null == instance) {
			instance = new MiCommplatform();
		}
		return instance;
	}

	/**
	 * Unlike the real SDK's sign-in screen, this stub answers at once with code 0 and random ids.
	 */
	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(0, new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString()));
	}

	public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
		listener.finishPayProcess(-18004);
	}

	public void miAppExit(Activity activity, OnExitListner listener) {
		listener.onExit(10001);
	}
}
