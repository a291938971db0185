package jp.co.velsavex.Onigeri3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.maru.mrd.IconLoader;

/**
 * One Asta icon cell: it fills the given layout and is registered with the loader.
 */
public class Asta {
	public Asta(Activity activity, LinearLayout layout, IconLoader<Integer> loader) {
		View cell = new View(activity);
		layout.addView(cell, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		loader.addIconCell(cell);
	}
}
