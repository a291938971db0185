package jp.co.velsavex.Onigeri3;

import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Reads the screen orientation that AstaActivity shapes its icon layer by.
 */
public class AdstirActivity extends VelsavexActivity {
	protected boolean isPortrait;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
}
