/*
 * Robolectric tests that start FelloActivity through the manifest's launcher intent and check the
 * ad layers, the Asta loaders, the banner picked from the SplSpf JSON, and the intents, alarms and
 * notifications that the game's static calls produce. VelsavexActivity.SplSpf_URL is static and
 * shared by every test. Before each test it points at a dead port, so the JSON read fails unless
 * the test calls serve(), which starts a local HttpServer and repoints the URL to it. launch()
 * stores the controller, and the later pause, stop and destroy steps drive the activity through
 * it.
 */
package jp.co.velsavex.Onigeri3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import com.ad_stir.AdstirView;
import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.appvador.ad.AdView;
import com.sun.net.httpserver.HttpServer;

import jp.maru.mrd.IconLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FelloActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private HttpServer server;
	/**
	 * Set by launch(), so the lifecycle steps in a test are only valid after launch() has run.
	 */
	private ActivityController<FelloActivity> controller;

	@Before
	public void noHouseAdServer() throws Exception {
		// Port 0 asks the system for a free port, and try-with-resources closes the socket at
		// once, so the port has no listener and CheckSplSpfJson's connection is refused rather
		// than waiting out its 3000 ms timeout.
		try (ServerSocket closed = new ServerSocket(0)) {
			VelsavexActivity.SplSpf_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
		}
	}

	@After
	public void stopServer() {
		// Null when the test never served; serve() also calls this, so serving twice replaces the
		// first server.
		if (server != null) server.stop(0);
	}

	private void serve(String json) throws Exception {
		stopServer();
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The path must match what CheckSplSpfJson requests, SplSpf_URL + SplSpf_APP_ID + ".json";
		// SplSpf_URL ends in "/", so only "/" + id + ".json" is answered and any other path gets
		// HttpServer's 404.
		server.createContext("/" + VelsavexActivity.SplSpf_APP_ID + ".json", exchange -> {
			// The length is the UTF-8 byte count, which can differ from json.length() for
			// non-ASCII text.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Repointed only after start(), so the next launch finds a listening server.
		VelsavexActivity.SplSpf_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** Starts the manifest's launcher activity as Android's launcher does. */
	private FelloActivity launch() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the manifest's launcher activity is not FelloActivity, so these tests exercise
		// what a real launcher starts.
		assertEquals(FelloActivity.class.getName(), intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(FelloActivity.class, intent).setup();
		// Runs work posted to the main looper during setup, such as the AdView stub's
		// failedToReceiveAd, before the test looks at the views.
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	private ViewGroup frame(FelloActivity activity) {
		// The content view's first child is the frame layout that the Cocos2dxActivity stub sets
		// as the content view.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void assertChildren(int count, ViewGroup group) {
		assertEquals(count, group.getChildCount());
		// Every icon layer checked here must also still be hidden after launch.
		assertEquals(View.GONE, group.getVisibility());
	}

	/**
	 * Counts only the frame's direct children, not views nested deeper.
	 */
	private int banners(ViewGroup frame, Class<?> type) {
		int count = 0;
		for (int i = 0; i < frame.getChildCount(); i++) {
			if (type.isInstance(frame.getChildAt(i))) count++;
		}
		return count;
	}

	// The whole chain's layers over the engine's frame layout.
	@Test
	public void launchBuildsEveryLayerInPortrait() {
		FelloActivity activity = launch();
		ViewGroup frame = frame(activity);
		// Child 0 of the frame is the Asta layer, and its first child must be the house-ad icon
		// view.
		ViewGroup asta = (ViewGroup) frame.getChildAt(0);
		assertSame(AstaActivity.iconAdViewHouseAd, asta.getChildAt(0));
		assertChildren(5, AstaActivity.iconAdViewHouseAd);
		assertChildren(4, AstaActivity.iconAdView);
		assertChildren(1, AstaActivity.iconAdViewRight);
		assertChildren(1, AstaActivity.iconAdViewLeft);
		assertEquals(4, asta.getChildCount());
		View strip = VelsavexActivity.iconAdViewImobile;
		assertEquals(View.GONE, strip.getVisibility());
		// The i-mobile strip sits two levels under the frame's second child.
		assertSame(frame.getChildAt(1), strip.getParent().getParent());
		assertEquals(1, banners(frame, AdstirView.class));
		// The AMoAdSdk stub logs once per sendUUID, so one entry means launch sent the UUID
		// exactly once.
		assertEquals(1, ShadowLog.getLogsForTag("AMoAdSdk").size());
		assertEquals(1, app.getSystemService(NotificationManager.class).getNotificationChannels().size());
	}

	@Test
	@Config(qualifiers = "land")
	public void launchBuildsTheLandscapeIconLayer() {
		launch();
		// Portrait totals 5+4+1+1 = 11 icon children and landscape gives 7+0+2+2 = 11; the cells
		// are only spread differently.
		assertChildren(7, AstaActivity.iconAdViewHouseAd);
		assertEquals(0, AstaActivity.iconAdView.getChildCount());
		assertChildren(2, AstaActivity.iconAdViewRight);
		assertChildren(2, AstaActivity.iconAdViewLeft);
	}

	// Both Asta loaders load only while resumed.
	@Test
	public void astaLoadersLoadWhileResumed() {
		FelloActivity activity = launch();
		// Both loaders are private fields read by reflection, so renaming iconAdTitle or
		// iconAdEnding breaks this test.
		IconLoader<Integer> title = ReflectionHelpers.getField(activity, "iconAdTitle");
		IconLoader<Integer> ending = ReflectionHelpers.getField(activity, "iconAdEnding");
		// loading is the stub's flag: startLoading sets it and stopLoading clears it.
		assertTrue(title.loading && ending.loading);
		assertEquals(5, title.cells.size());
		assertEquals(6, ending.cells.size());
		// Asta puts each cell in a layout, and for the title loader that layout's parent is the
		// house-ad view.
		assertSame(AstaActivity.iconAdViewHouseAd, title.cells.get(0).getParent().getParent());
		controller.pause();
		assertFalse(title.loading || ending.loading);
	}

	// The banner type from the SplSpf JSON picks the banner.
	@Test
	public void typeVGivesAppVadorThenAdstirFallback() throws Exception {
		// Served before launch, because the banner type is read while the activity starts.
		serve("{\"banner_type\": \"V\"}");
		ViewGroup frame = frame(launch());
		// The AdView stub always fails after adStart, so AdStir is added beside the AppVador view
		// as a fallback.
		assertEquals(1, banners(frame, AdView.class));
		assertEquals(1, banners(frame, AdstirView.class));
		controller.pause();
		// One AdStir teardown on pause and a second on stop/destroy, which makes the 2 below.
		assertEquals(1, ShadowLog.getLogsForTag("AdstirTerminate").size());
		controller.stop().destroy();
		assertEquals(2, ShadowLog.getLogsForTag("AdstirTerminate").size());
		assertEquals(1, ShadowLog.getLogsForTag("AdView").stream().filter(log -> log.msg.equals("stop")).count());

		// A new activity whose AppVador view has not failed stops that view and leaves AdStir alone.
		Robolectric.buildActivity(FelloActivity.class).create().destroy();
		// The stop count goes from 1 to 2 only if this second activity, reading the still-served
		// V, also built an AppVador view and stopped it on destroy.
		assertEquals(2, ShadowLog.getLogsForTag("AdView").stream().filter(log -> log.msg.equals("stop")).count());
		assertEquals(2, ShadowLog.getLogsForTag("AdstirTerminate").size());
	}

	@Test
	public void otherTypeOrNoServerGivesAdstirAlone() throws Exception {
		// No server here, so the JSON read fails and only AdStir is built.
		ViewGroup frame = frame(launch());
		assertEquals(0, banners(frame, AdView.class));
		assertEquals(1, banners(frame, AdstirView.class));
		controller.pause().stop().destroy();
		assertEquals(2, ShadowLog.getLogsForTag("AdstirTerminate").size());

		serve("{\"banner_type\": \"A\"}");
		// Built directly to check the parse: "A" comes back as given, and "{}" gives null through
		// optString's null fallback.
		assertEquals("A", new CheckSplSpfJson().getBannerTypeStr());
		// Replaces the controller of the activity destroyed above.
		frame = frame(launch());
		assertEquals(0, banners(frame, AdView.class));
		assertEquals(1, banners(frame, AdstirView.class));
		serve("{}");
		assertNull(new CheckSplSpfJson().getBannerTypeStr());
	}

	// The intents the game's calls start.
	@Test
	public void launchUrlTwitterAndPromotionStartTheirIntents() {
		launch();
		// These static calls are made only after launch().
		FelloActivity.launchUrl("https://example.com/");
		// getNextStartedActivity removes the intent it returns, so each check reads the intent
		// started by the call just before it.
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.com/"), view.getData());

		// A first argument of 1 picks the best-score wording and 2 picks the this-round wording;
		// in both the score and unit appear in brackets, as in [120m].
		FelloActivity.launchTwitter(1, 120, "m");
		Intent share = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("ベストスコア[120m] Androidゲーム「Onigeri3」"
				+ "https://play.google.com/store/apps/details?id=jp.co.velsavex.Onigeri3 #Onigeri3",
				share.getStringExtra(Intent.EXTRA_TEXT));
		FelloActivity.launchTwitter(2, 80, "m");
		assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("今回の結果[80m] "));

		FelloActivity.showAppliPromotion();
		assertEquals(AMoAdSdkWallActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	// The game's thread shows the i-mobile strip through the UI thread.
	@Test
	public void showAdShowsTheImobileStrip() throws Exception {
		launch();
		assertEquals(View.GONE, VelsavexActivity.iconAdViewImobile.getVisibility());
		// showAd runs on a thread that is not the main thread; after join, the main looper must be
		// idled before the strip's change to VISIBLE can be seen.
		Thread game = new Thread(FelloActivity::showAd);
		game.start();
		game.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, VelsavexActivity.iconAdViewImobile.getVisibility());
	}

	@Test
	public void vibrateAndSetAmoadButton() {
		launch();
		FelloActivity.vibrate();
		assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
		FelloActivity.setAmoadButton(1, true, 10, 20, 30, 40);
		// The floats are logged in Java's default form, so 10 appears as 10.0.
		assertEquals("setAmoadButton:1_true_10.0_20.0_30.0_40.0", ShadowLog.getLogsForTag("AMoAdActivity").get(0).msg);
	}

	private List<ScheduledAlarm> alarms() {
		return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
	}

	// An alarm a label, interval milliseconds from now.
	@Test
	public void localNotificationIsScheduledFromNowAndCancelledByLabel() {
		launch();
		long now = System.currentTimeMillis();
		FelloActivity.showFelloLocalNotification("hello", 60000, "daily");
		FelloActivity.showFelloLocalNotification("bye", 120000, "weekly");
		assertEquals(2, alarms().size());
		long at = alarms().get(0).getTriggerAtMs();
		// The upper bound of 10000 ms leaves room for the time that passes between reading now and
		// scheduling.
		assertTrue(at >= now + 60000 && at < now + 70000);
		FelloActivity.cancelFelloLocalNotification("daily");
		assertEquals(1, alarms().size());
		// Each label is stored as the intent's data, konect:<label>, so the one alarm left after
		// cancelling daily must carry weekly.
		assertEquals("weekly", shadowOf(alarms().get(0).operation).getSavedIntent().getData().getSchemeSpecificPart());
	}

	// The posted notification's tap reaches NotificationsCallback.
	@Test
	public void notificationTapReachesTheCallback() throws Exception {
		launch();
		FelloActivity.showFelloLocalNotification("hello", 60000, "daily");
		// Firing the alarm's PendingIntent sends the broadcast to LocalNotificationReceiver;
		// idling delivers it so the notification is posted.
		alarms().get(0).operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals("hello", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Posting alone must not reach the callback; only the tap below does.
		assertTrue(ShadowLog.getLogsForTag("FelloHelperNotificationsCallback").isEmpty());
		// Android pauses the activity around onNewIntent.
		controller.pause().newIntent(shadowOf(posted.get(0).contentIntent).getSavedIntent()).resume();
		// The tap intent carries the alarm's label and message as extras, which the callback logs
		// as id and message.
		assertEquals("Notification detected :: id:daily message:hello",
				ShadowLog.getLogsForTag("FelloHelperNotificationsCallback").get(0).msg);
	}
}
