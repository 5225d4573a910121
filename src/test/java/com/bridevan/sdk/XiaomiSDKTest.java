/*
 * Robolectric tests that drive SplashActivity and the Xiaomi bridge against the stub platform and
 * check the Game log lines the activity writes. Each test starts from cleared XiaomiSDK and
 * MiCommplatform singletons, and some swap in the Xiaomi fake, whose settable code lets one
 * platform answer be tried after another.
 */
package com.bridevan.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.dratavex.zldt.mi.SplashActivity;
import com.xiaomi.gamecenter.sdk.*;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

@RunWith(RobolectricTestRunner.class)
public class XiaomiSDKTest {

	private static final String INITED = "onResult 1: xiaomi init success";
	private static final String OFFLINE = "onResult 0: The network now is unavailable";
	private static final String PAY_FAIL = "onResult 11: xiaomi sdk pay fail.";

	/**
	 * Fake platform that answers every call at once with code, keeps the last order, and signs in
	 * with no account info.
	 */
	static class Xiaomi extends MiCommplatform {
		int code;
		MiBuyInfo order;

		public void miLogin(Activity activity, OnLoginProcessListener listener) {
			listener.finishLoginProcess(code, null);
		}

		public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
			order = info;
			listener.finishPayProcess(code);
		}

		public void miAppExit(Activity activity, OnExitListner listener) {
			listener.onExit(code);
		}
	}

	private final Xiaomi xiaomi = new Xiaomi();
	private SplashActivity game;

	@Before
	public void setUp() throws Exception {
		// Both singletons are cleared so each test starts uninitialised; building the activity
		// then runs onCreate, which logs the init and sign-in lines.
		setInstance(XiaomiSDK.class, null);
		setInstance(MiCommplatform.class, null);
		game = Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	private static void setInstance(Class<?> type, Object value) throws Exception {
		Field field = type.getDeclaredField("instance");
		field.setAccessible(true);
		field.set(null, value);
	}

	private static List<String> results() {
		// Takes only Game-tagged lines and clears the log, so each call returns what was logged
		// since the last one; bare calls just discard earlier lines.
		List<String> results = ShadowLog.getLogsForTag("Game").stream().map(item -> item.msg).toList();
		ShadowLog.clear();
		return results;
	}

	private void pay() {
		XiaomiSDK.getInstance().pay(game, new PayParams("order-7", 600, 2, 30, "vip", 15, "partyName", "roleName", "roleId", "serverName"));
	}

	@Test
	public void startInitsAndLogsIn() {
		// The uid and session are the stub's random UUIDs, 36 hex digits and dashes each.
		assertTrue(String.join("\n", results()).matches(INITED + "\nonInitResult\nonResult 4: xiaomi login success\n"
				+ "onLoginResult uid=[-0-9a-f]{36}&session=[-0-9a-f]{36}&platformVersion=1.0.0"));
	}

	@Test
	public void loginBeforeInitIsReplayedByInit() throws Exception {
		setInstance(XiaomiSDK.class, null);
		results();
		// Sign-in is asked for before any init; the expected lines show it succeeding right after
		// init reports success once new XiaomiUser is built.
		XiaomiSDK.getInstance().login(game, FDSDK.getInstance().getSDKParams());
		new XiaomiUser(game);
		assertEquals(asList(INITED, "onInitResult", "onResult 4: xiaomi login success"), results().subList(0, 3));
	}

	@Test
	public void offlineLoginAndPayAreNotSent() throws Exception {
		setInstance(XiaomiSDK.class, null);
		setInstance(MiCommplatform.class, xiaomi);
		shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		results();
		XiaomiSDK.getInstance().login(game, FDSDK.getInstance().getSDKParams());
		new XiaomiUser(game).login();
		pay();
		// The early sign-in logs OFFLINE and is not replayed after init; the fake, which would
		// answer with code 0, is never reached.
		assertEquals(asList(OFFLINE, INITED, "onInitResult", OFFLINE, OFFLINE), results());
	}

	@Test
	public void loginFailuresReportTheCodeOrNothing() throws Exception {
		XiaomiUser user = new XiaomiUser(game);
		setInstance(MiCommplatform.class, xiaomi);
		results();
		// Codes -102 and 7 each log a failure with the code; -18006 and -12 log nothing.
		for (int code : new int[] { -102, 7, -18006, -12 }) {
			xiaomi.code = code;
			user.login();
		}
		assertEquals(asList("onResult 5: xiaomi sdk login fail.code is:-102", "onResult 5: xiaomi sdk login fail.code is:7"), results());
	}

	@Test
	public void payReportsEachCodeAndSendsTheOrder() throws Exception {
		results();
		// Runs on the plain stub, whose fixed answer the test expects to log a cancel.
		pay();
		setInstance(MiCommplatform.class, xiaomi);
		for (int code : new int[] { 0, -18003, 9, -18006 }) {
			xiaomi.code = code;
			pay();
		}
		// Code 0 logs success plus the order id; of the last three codes, two log PAY_FAIL and one
		// logs nothing.
		assertEquals(asList("onResult 11: xiaomi sdk pay cancel.", "onResult 10: xiaomi pay success", "onPayResult cpOrderId=order-7",
				PAY_FAIL, PAY_FAIL), results());
		assertEquals(12, xiaomi.order.getAmount());
		var extra = xiaomi.order.getExtraInfo();
		assertEquals("30 15", extra.getString("balance") + " " + extra.getString("lv"));
		// Each string passed to PayParams equals its bundle key, so one loop checks every mapping,
		// including union under partyName.
		for (String key : asList("vip", "partyName", "roleName", "roleId", "serverName")) {
			assertEquals(key, extra.getString(key));
		}
	}

	@Test
	public void backExitsOnlyWhenThePlayerConfirms() throws Exception {
		int[] status = { -1 };
		// The exit check records the status and throws, so System.exit stops instead of ending the
		// test JVM; the empty checkPermission lets every other check pass, including the reset in
		// finally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException();
			}
		});
		try {
			setInstance(MiCommplatform.class, xiaomi);
			game.onBackPressed();
			assertFalse(game.isFinishing());
			setInstance(MiCommplatform.class, null);
			// The stub's fixed exit answer leads to finishing the activity and System.exit(0),
			// which surfaces here as the exception.
			assertThrows(SecurityException.class, game::onBackPressed);
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(game.isFinishing());
		assertEquals(0, status[0]);
	}

	@Test
	public void onlyLoginAndExitAreSupported() {
		XiaomiUser user = new XiaomiUser(game);
		assertTrue(user.isSupportMethod("login") && user.isSupportMethod("exit"));
		assertFalse(user.isSupportMethod("pay"));
	}
}
