package com.amoad.amoadsdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the AMoAd ad service's SDK: it only logs what it is asked. */
public class AMoAdSdk {
	public static void sendUUID(Activity activity) {
		Log.d("AMoAdSdk", "sendUUID:" + activity.getPackageName());
	}
}
