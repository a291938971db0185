package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the cocos2d-x engine's activity (the engine and its GL view are not rebuilt): it
 * keeps the running activity in me and sets the frame layout that the game's layers go in.
 */
public class Cocos2dxActivity extends Activity {
	public static Activity me;
	protected FrameLayout mFramelayout;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		me = this;
		mFramelayout = new FrameLayout(this);
		setContentView(mFramelayout);
	}

	public static Context getContext() {
		return me;
	}
}
