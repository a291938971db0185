package com.unicon_ltd.konect.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Part of the Konect stand-in: when a label's alarm goes off, posts its message as a
 * notification whose tap opens the launcher activity with the label and message as extras.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String label = intent.getStringExtra(KonectNotificationsAPI.EXTRA_LABEL);
		String message = intent.getStringExtra(KonectNotificationsAPI.EXTRA_MESSAGE);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				.putExtras(intent);
		PendingIntent tap = PendingIntent.getActivity(context, label.hashCode(), launch,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context, KonectNotificationsAPI.CHANNEL_ID)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(message)
				.setContentIntent(tap)
				.setAutoCancel(true)
				.build();
		context.getSystemService(NotificationManager.class).notify(label, 0, notification);
	}
}
