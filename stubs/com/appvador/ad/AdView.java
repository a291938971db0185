package com.appvador.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Stand-in for the AppVador ad service's banner: a plain layout. With no ad server here,
 * adStart() answers failedToReceiveAd on the main thread.
 */
public class AdView extends LinearLayout {
	private static final String TAG = "AdView";
	private AdListener listener;

	public AdView(Context context, String appId, boolean test, boolean sound) {
		super(context);
		Log.d(TAG, "AdView:" + appId);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void adStart() {
		Log.d(TAG, "adStart");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.failedToReceiveAd(new AdResult());
			}
		});
	}

	public void stop() {
		Log.d(TAG, "stop");
	}
}
