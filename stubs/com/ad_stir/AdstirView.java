package com.ad_stir;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

/** Stand-in for the AdStir ad service's banner: a plain layout that logs its spot. */
public class AdstirView extends LinearLayout {
	public AdstirView(Context context, String mediaCode, int spot) {
		super(context);
		Log.d("AdstirView", "AdstirView:" + mediaCode + "_" + spot);
	}
}
