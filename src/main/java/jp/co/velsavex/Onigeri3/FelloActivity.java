package jp.co.velsavex.Onigeri3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;
import com.unicon_ltd.konect.sdk.KonectNotificationsAPI;

import java.util.Date;

public class FelloActivity extends AMoAdActivity {
	private static final String TAG="FelloActivity";
	
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    // Register the callback with the Konect Notifications SDK and operate the set up sequence.
	    IKonectNotificationsCallback callback = new NotificationsCallback();
	    KonectNotificationsAPI.initialize(this, callback);
	    
	    // Actual setup of the notifications SDK.
	    KonectNotificationsAPI.setupNotifications();
	}
	
	public static void showFelloLocalNotification(String msg, int  interval, String label){
		Log.d(TAG,"showFelloLocalNotification:" + label);
		// interval is a delay in milliseconds from now.
		KonectNotificationsAPI.scheduleLocalNotification(msg, new Date(System.currentTimeMillis() + interval), label);
	}

	/**
	 * label must be the same one passed to showFelloLocalNotification.
	 */
	public static void cancelFelloLocalNotification(String label){
		Log.d(TAG,"cancelFelloLocalNotification:" + label);
		KonectNotificationsAPI.cancelLocalNotification(label);
	}

	@Override
	public void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
		// Keep the new intent so that onResume processes it.
		setIntent(intent);
	}

	@Override
	public void onResume() {
	    super.onResume();
		// Runs on every resume with the current intent, including one stored by onNewIntent.
		KonectNotificationsAPI.processIntent(getIntent());
	}

}
