/*
 * Connects the game's FDSDK layer to the Xiaomi game center SDK for initialization, login, payment
 * and exit. One shared instance holds the app credentials and a state value that orders calls: a
 * login requested before initialization completes is deferred and run at the end of initSDK.
 * Xiaomi callback results are passed through FDSDK's runOnMainThread and reported to FDSDK as
 * numeric codes: 1 init, 4/5 login, 10/11 pay, 0 no network.
 */
package com.bridevan.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class XiaomiSDK {

	/**
	 * Created lazily by getInstance and shared by every caller, so credentials, state and the
	 * deferred-login flag persist between calls.
	 */
	private static XiaomiSDK instance;
	private String appId;
	private String appKey;
	private SDKState state = SDKState.StateDefault;
	private boolean loginAfterInit = false;
	

	private XiaomiSDK() {
	}

	public static XiaomiSDK getInstance(){
	       if(null == instance){
	           instance = new XiaomiSDK();
	       }
	       return instance;
	}

	/**
	 * Overwrites the stored credentials on every call, so a later login with different params
	 * replaces the ones used at init.
	 */
	private void parseSDKParams(SDKParams params) {
		appId = params.getString("AppId");
		appKey = params.getString("AppKey");
	}

	public void initSDK(Activity context, SDKParams params) {
		parseSDKParams(params);
		initSDK(context);
	}

	public void login(Activity context, SDKParams params) {
		parseSDKParams(params);
		login(context);
	}

	/**
	 * Shows Xiaomi's exit flow; the activity finishes and the process ends only on code 10001, and
	 * any other code leaves the game running.
	 */
	public void exit(final Activity context) {
		MiCommplatform.getInstance().miAppExit(context,
				new OnExitListner() {
					@Override
					public void onExit(int errorCode) {
						Log.e("errorCode===", errorCode + "");
						// 10001: the user confirmed exiting
						if (errorCode == 10001) {
							context.finish();
							System.exit(0);
						}
					}
				});
	}

	public void pay(final Activity context, PayParams params) {
		// Without a network, reports code 0 to FDSDK and returns without starting the Xiaomi
		// payment.
		if(!SDKTools.isNetworkAvailable(context)){
	    	FDSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
	     }
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		miBuyInfo.setCpOrderId(params.getOrderID());
		miBuyInfo.setCpUserInfo("cpUserInfo");
		// The price is divided by 100 and then multiplied by the quantity: price 600 and buyNum 2
		// give 12.
		miBuyInfo.setAmount(params.getPrice() / 100 * params.getBuyNum());

		Bundle mBundle = new Bundle();
		// 附加信息,支付结果回调原样传递
		mBundle.putString("balance", params.getCoinNum() + "");
		mBundle.putString("vip", params.getVip());
		mBundle.putString("lv", params.getRoleLevel() + "");
		mBundle.putString("partyName", params.getUnion());
		mBundle.putString("roleName", params.getRoleName());
		mBundle.putString("roleId", params.getRoleId());
		mBundle.putString("serverName", params.getServerName());
		miBuyInfo.setExtraInfo(mBundle);
		MiCommplatform.getInstance().miUniPay(context, miBuyInfo,
				new OnPayProcessListener() {

					@Override
					public void finishPayProcess(int code) {
						// Results go through FDSDK's runOnMainThread, so FDSDK is notified on the
						// main thread rather than on the callback's thread.
						FDSDK.getInstance().runOnMainThread(new Runnable() {
							@Override
							public void run() {
								// Code 0 reports 10 plus a PayResult with extension
								// cpOrderId=<order>; -18004, -18003 and any unlisted code report
								// 11; -18006 reports nothing.
								switch (code) {
									case 0:
										FDSDK.getInstance().onResult(10, "xiaomi pay success");
										PayResult result =  new PayResult();
										result.setExtension("cpOrderId=" + miBuyInfo.getCpOrderId());
										FDSDK.getInstance().onPayResult(result);
										break;
									case -18004:
										FDSDK.getInstance().onResult(11, "xiaomi sdk pay cancel.");
										break;
						
									case -18003:
										FDSDK.getInstance().onResult(11, "xiaomi sdk pay fail.");
										break;
									case -18006:
										break;
									default:
										FDSDK.getInstance().onResult(11, "xiaomi sdk pay fail.");
										break;
								}
							}
						});
					}
				});
	}

	private void initSDK(Activity context) {
		state = SDKState.StateIniting;
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(appId);
		appInfo.setAppKey(appKey);
		// The state moves to Inited and success is reported as soon as Init returns, with no
		// callback awaited.
		MiCommplatform.Init(context, appInfo);
		state = SDKState.StateInited;
		FDSDK.getInstance().onResult(1, "xiaomi init success");
	    FDSDK.getInstance().onInitResult(new InitResult());
	    // A login that arrived while initialization was in progress runs now, using this activity.
	    if (this.loginAfterInit) {
	    	login(context);
	    }
	}

	private void login(final Activity context) {
		
		if(!SDKTools.isNetworkAvailable(context)){
	    	FDSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
	     }
		// Defer the login until initialization has finished
		if( state.ordinal() < SDKState.StateInited.ordinal() ) {
			loginAfterInit = true;
			return;
		}

		// Marks a login attempt in progress; only code 0 advances it to Logined, and any other
		// code leaves it at Login.
		state = SDKState.StateLogin;
		MiCommplatform.getInstance().miLogin(context,
				new OnLoginProcessListener() {

					@Override
					public void finishLoginProcess(int code,
							MiAccountInfo accountInfo) {
						Log.d("FDSDK", "TEST" + code);
						FDSDK.getInstance().runOnMainThread(new Runnable() {
							@Override
							public void run() {
								// Code 0 builds an extension such as
								// uid=42&session=abc&platformVersion=<FD_SDK_VERSION_NAME> and
								// reports 4; -18006 and -12 are silent; every other code reports 5
								// with the code appended.
								switch (code) {
								case 0:
									state = SDKState.StateLogined;
									FDSDK.getInstance().onResult(4, "xiaomi login success");
									String extension = "uid=" + accountInfo.getUid() + "&session=" + accountInfo.getSessionId() + "&platformVersion=" + FDSDK.getInstance().getSDKParams().getString("FD_SDK_VERSION_NAME");
									Log.d("FDSDK", "xiaomi login success : uid=" + accountInfo.getUid());
									FDSDK.getInstance().onLoginResult(extension);
									break;
								case -18006:
								case -12:
									break;
								case -102:
									FDSDK.getInstance().onResult(5, "xiaomi sdk login fail.code is:"+code);
									break;
								default:
									FDSDK.getInstance().onResult(5, "xiaomi sdk login fail.code is:"+code);
									break;
								}
							}
						});
					}
				});
	}

	/**
	 * login compares constants by ordinal(), so this declaration order matters and adding a
	 * constant shifts that comparison.
	 */
	enum SDKState {
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined
	}
}
