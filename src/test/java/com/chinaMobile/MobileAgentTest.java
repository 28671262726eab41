package com.chinaMobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileAgentTest {
	private MockWebServer server;
	private volatile int status = 200;
	private volatile String policy = "{}";
	private String url;
	private Activity activity;
	private Thread.UncaughtExceptionHandler defaultHandler;

	@Before
	public void setUp() throws Exception {
		MobileAgent.isInit = false;
		MobileAgent.isInitJoin = false;
		MobileAgent.beginning = true;
		MobileAgent.uploadType = 1;
		MobileAgent.UpdateOnlyWifi = false;
		MobileAgent.autoListenCrash = true;
		MobileAgent.lastActivity = "";
		MobileAgent_.address = null;
		MobileAgent_.crashHandler = null;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		server = new MockWebServer();
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				return new MockResponse().setResponseCode(status).setBody(policy);
			}
		});
		server.start();
		url = server.url("/").toString();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() throws Exception {
		MobileAgent_.worker.submit(() -> { }).get();
		server.shutdown();
		Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
	}

	/** The messages the server received so far, once the uploads running now are done. */
	private List<JSONObject> sent() throws Exception {
		MobileAgent_.worker.submit(() -> { }).get();
		List<JSONObject> messages = new ArrayList<>();
		for (RecordedRequest r; (r = server.takeRequest(100, TimeUnit.MILLISECONDS)) != null;) {
			messages.add(new JSONObject(r.getBody().readUtf8()));
		}
		return messages;
	}

	/** The records of one log type in those messages, as "id/label" or the given field. */
	private static List<String> records(List<JSONObject> messages, int type, String field) throws Exception {
		List<String> out = new ArrayList<>();
		for (JSONObject m : messages) {
			JSONArray recs = m.optJSONArray("records");
			for (int i = 0; m.optInt("type") == type && i < recs.length(); i++) {
				JSONObject r = recs.getJSONObject(i);
				out.add(field != null ? r.optString(field) : r.optString("id") + "/" + r.optString("label"));
			}
		}
		return out;
	}

	@Test
	public void pagesSendSystemAndActionRecords() throws Exception {
		MobileAgent.joinDu(activity, "app1", url);
		MobileAgent.onResume(activity);
		Thread.sleep(20);
		MobileAgent.onPause(activity);
		List<JSONObject> messages = sent();
		assertEquals(1, records(messages, MobileAgent.TYPE_SYSLOG, "first").size());
		assertEquals(List.of(Activity.class.getName()), records(messages, MobileAgent.TYPE_ACTLOG, "activity"));
		assertTrue(Long.parseLong(records(messages, MobileAgent.TYPE_ACTLOG, "duration").get(0)) >= 20);
		for (JSONObject m : messages) {
			assertEquals("app1", m.getString("appid"));
			assertEquals(MobileAgent.sid, m.getString("sid"));
			assertEquals(MobileAgent.SDK_VERSION, m.getString("sdk_version"));
		}
	}

	@Test
	public void eventsAndUserStatusAreSent() throws Exception {
		MobileAgent.joinDu(activity, "app1", url);
		MobileAgent.onEvent(activity, "e1");
		MobileAgent.onEvent(activity, "e2", "l2");
		MobileAgent.listenUser(activity, "u1", MobileAgent.USER_STATUS_LOGIN);
		List<JSONObject> messages = sent();
		assertEquals(List.of("e1/", "e2/l2"), records(messages, MobileAgent.TYPE_EVENTLOG, null));
		assertEquals(List.of("login/u1"), records(messages, MobileAgent.TYPE_EVENTSPLOG, null));
	}

	@Test
	public void recordsWaitUntilJoined() throws Exception {
		MobileAgent.onEvent(activity, "e1");
		MobileAgent.onEventRT(activity, "rt1", "{}");
		assertTrue(sent().isEmpty());
		MobileAgent.joinDu(activity, "app1", url);
		MobileAgent.onEvent(activity, "e2");
		assertEquals(List.of("e1/", "rt1/", "e2/"), records(sent(), MobileAgent.TYPE_EVENTLOG, null));
	}

	@Test
	public void beginPolicyHoldsUploadsUntilAStart() throws Exception {
		policy = "{\"send_policy\":2}";
		MobileAgent.joinDu(activity, "app1", url);
		MobileAgent.onResume(activity);
		sent();
		MobileAgent.onEvent(activity, "e1");
		assertTrue(records(sent(), MobileAgent.TYPE_EVENTLOG, null).isEmpty());
		MobileAgent.beginning = true;
		MobileAgent.onResume(activity);
		assertEquals(List.of("e1/"), records(sent(), MobileAgent.TYPE_EVENTLOG, null));
	}

	@Test
	public void oncePolicySendsALogTypeOnceADay() throws Exception {
		policy = "{\"send_policy\":3}";
		MobileAgent.joinDu(activity, "app1", url);
		MobileAgent.onResume(activity);
		MobileAgent.onEvent(activity, "e1");
		assertEquals(List.of("e1/"), records(sent(), MobileAgent.TYPE_EVENTLOG, null));
		MobileAgent.onEvent(activity, "e2");
		MobileAgent.listenUser(activity, "u1", MobileAgent.USER_STATUS_LOGIN);
		List<JSONObject> messages = sent();
		assertTrue(records(messages, MobileAgent.TYPE_EVENTLOG, null).isEmpty());
		assertEquals(List.of("login/u1"), records(messages, MobileAgent.TYPE_EVENTSPLOG, null));
	}

	@Test
	public void wifiOnlyPolicyHoldsUploadsOffWifi() throws Exception {
		policy = "{\"updateonlyonwifi\":true}";
		MobileAgent.joinDu(activity, "app1", url);
		MobileAgent.onResume(activity);
		sent();
		MobileAgent.onEvent(activity, "e1");
		assertTrue(sent().isEmpty());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		MobileAgent.onEvent(activity, "e2");
		assertEquals(List.of("e1/", "e2/"), records(sent(), MobileAgent.TYPE_EVENTLOG, null));
	}

	@Test
	public void failedUploadsWaitAndGoOldestFirst() throws Exception {
		MobileAgent.joinDu(activity, "app1", url);
		status = 500;
		MobileAgent.onEvent(activity, "e1");
		sent();
		MobileAgent.onEventRT(activity, "rt1", "{}");
		sent();
		MobileAgent.onEvent(activity, "e2");
		sent();
		status = 200;
		MobileAgent.onEvent(activity, "e3");
		assertEquals(List.of("e1/", "rt1/", "e2/", "e3/"), records(sent(), MobileAgent.TYPE_EVENTLOG, null));
		MobileAgent.onEvent(activity, "e4");
		assertEquals(List.of("e4/"), records(sent(), MobileAgent.TYPE_EVENTLOG, null));
	}

	@Test
	public void apkMd5IsSentOnce() throws Exception {
		File apk = File.createTempFile("app", ".apk");
		apk.deleteOnExit();
		Files.write(apk.toPath(), "apk".getBytes());
		activity.getApplicationInfo().sourceDir = apk.getPath();
		MobileAgent.joinDu(activity, "app1", url);
		MobileAgent.onResume(activity);
		assertEquals(List.of("#apk_security_check 44b7d352026ef7177875a6cb619d638f/"),
				records(sent(), MobileAgent.TYPE_EVENTSPLOG, null));
		MobileAgent.isInit = false;
		MobileAgent.beginning = true;
		MobileAgent.onResume(activity);
		assertTrue(records(sent(), MobileAgent.TYPE_EVENTSPLOG, null).isEmpty());
	}

	@Test
	public void crashTraceIsKeptAndHandedOn() throws Exception {
		List<Throwable> handedOn = new ArrayList<>();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
		MobileAgent.listenCrash(activity);
		Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
		MobileAgent.listenCrash(activity);
		assertSame(installed, Thread.getDefaultUncaughtExceptionHandler());
		Thread crashing = new Thread(() -> { throw new RuntimeException("boom"); });
		crashing.start();
		crashing.join();
		assertEquals("boom", handedOn.get(0).getMessage());
		MobileAgent.joinDu(activity, "app1", url);
		MobileAgent.onEvent(activity, "e1");
		List<String> errors = records(sent(), MobileAgent.TYPE_ERRLOG, "error");
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).contains("RuntimeException: boom"));
	}

	@Test
	public void firstResumeListensForCrashesUnlessTurnedOff() throws Exception {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		MobileAgent.setAutoListenCrash(false);
		MobileAgent.onResume(activity);
		assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
		MobileAgent.isInit = false;
		MobileAgent.setAutoListenCrash(true);
		MobileAgent.onResume(activity);
		assertNotSame(before, Thread.getDefaultUncaughtExceptionHandler());
	}

	@Test
	public void realTimeEventIsSentAtOnce() throws Exception {
		MobileAgent.joinDu(activity, "app1", url);
		MobileAgent.onEventRT(activity, "rt1", "{\"k\":1}");
		List<JSONObject> messages = sent();
		assertEquals(List.of("rt1/"), records(messages, MobileAgent.TYPE_EVENTLOG, null));
		assertEquals(1, new JSONObject(records(messages, MobileAgent.TYPE_EVENTLOG, "data").get(0)).getInt("k"));
	}

	private AlertDialog openFeedback() throws Exception {
		MobileAgent.joinDu(activity, "app1", url);
		MobileAgent.openFeedbackDialog(activity);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void feedbackIsSent() throws Exception {
		AlertDialog dialog = openFeedback();
		LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
		((EditText) fields.getChildAt(0)).setText("crash on start");
		((EditText) fields.getChildAt(1)).setText("more levels");
		((EditText) fields.getChildAt(2)).setText("a@b.c");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		List<JSONObject> messages = sent();
		assertEquals(1, messages.size());
		JSONObject feedback = messages.get(0).getJSONObject("feedback");
		assertEquals("crash on start", feedback.getString("problem"));
		assertEquals("more levels", feedback.getString("suggestion"));
		assertEquals("a@b.c", feedback.getString("mail"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void emptyOrCancelledFeedbackSendsNothing() throws Exception {
		AlertDialog dialog = openFeedback();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(sent().isEmpty());
	}
}
