package com.unicon_ltd.konect.sdk;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.util.Date;

/**
 * Small working replacement for the Konect notifications SDK's local notifications: an
 * AlarmManager alarm for each label, posted by LocalNotificationReceiver. Push registration is
 * not rebuilt.
 */
public class KonectNotificationsAPI {
	static final String CHANNEL_ID = "konect_local";
	static final String EXTRA_LABEL = "konect_label";
	static final String EXTRA_MESSAGE = "konect_message";

	private static Context context;
	private static IKonectNotificationsCallback callback;

	public static void initialize(Context appContext, IKonectNotificationsCallback notificationsCallback) {
		context = appContext.getApplicationContext();
		callback = notificationsCallback;
	}

	public static void setupNotifications() {
		context.getSystemService(NotificationManager.class).createNotificationChannel(
				new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
	}

	public static void scheduleLocalNotification(String message, Date when, String label) {
		context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, when.getTime(), alarm(label, message));
	}

	public static void cancelLocalNotification(String label) {
		context.getSystemService(AlarmManager.class).cancel(alarm(label, null));
	}

	/** The label is the intent's data, so each label has its own alarm. */
	private static PendingIntent alarm(String label, String message) {
		Intent intent = new Intent(context, LocalNotificationReceiver.class)
				.setData(Uri.fromParts("konect", label, null))
				.putExtra(EXTRA_LABEL, label)
				.putExtra(EXTRA_MESSAGE, message);
		return PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public static void processIntent(Intent intent) {
		String label = intent.getStringExtra(EXTRA_LABEL);
		if (label != null) {
			callback.onLaunchFromNotification(label, intent.getStringExtra(EXTRA_MESSAGE), new JSONObject());
		}
	}
}
