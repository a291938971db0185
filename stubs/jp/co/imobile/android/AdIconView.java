package jp.co.imobile.android;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the i-mobile ad service's icon strip: a row of plain grey placeholder icons of the
 * given size. No ads are fetched.
 */
public class AdIconView extends LinearLayout {
	private AdIconView(Activity activity) {
		super(activity);
	}

	public static AdIconView create(Activity activity, int mediaId, int spotId, int iconNum, AdIconViewParams params) {
		AdIconView view = new AdIconView(activity);
		view.setGravity(params.iconGravity);
		int size = (int) (params.iconSize * activity.getResources().getDisplayMetrics().density + 0.5f);
		for (int i = 0; i < iconNum; i++) {
			View icon = new View(activity);
			icon.setBackgroundColor(Color.LTGRAY);
			LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
			iconParams.setMargins(size / 8, 0, size / 8, 0);
			view.addView(icon, iconParams);
		}
		Log.d("AdIconView", "create:" + mediaId + "_" + spotId + "_" + iconNum);
		return view;
	}

	public void start() {
		Log.d("AdIconView", "start");
	}
}
