package jp.co.imobile.android;

import android.content.Context;

/** Stand-in for the i-mobile ad service's icon parameters: icon size in dp and gravity. */
public class AdIconViewParams {
	int iconSize;
	int iconGravity;

	public AdIconViewParams(Context context) {
	}

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public void setIconGravity(int iconGravity) {
		this.iconGravity = iconGravity;
	}
}
