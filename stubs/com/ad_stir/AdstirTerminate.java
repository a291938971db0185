package com.ad_stir;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the AdStir ad service's teardown: it only logs what it is asked. */
public class AdstirTerminate {
	public static void init(Activity activity) {
		Log.d("AdstirTerminate", "init:" + activity.getLocalClassName());
	}
}
