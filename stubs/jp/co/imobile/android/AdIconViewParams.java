package jp.co.imobile.android;

import android.content.Context;
import android.view.Gravity;

/** Stand-in for the i-mobile ad service's icon parameters: icon size in dp and gravity. */
public class AdIconViewParams {
	int iconSize = 57;
	int iconGravity = Gravity.CENTER;

	public AdIconViewParams(Context context) {
	}

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public void setIconGravity(int iconGravity) {
		this.iconGravity = iconGravity;
	}
}
