/*
 * Adds one more layer to mFramelayout after the superclass chain has built its own: a
 * RelativeLayout holding a four-icon i-mobile AdIconView, stored in the shared static
 * iconAdViewImobile. The view is started and then hidden; showAd in VelsavexActivity is what sets
 * it visible.
 */
package jp.co.velsavex.Onigeri3;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import jp.co.imobile.android.AdIconView;
import jp.co.imobile.android.AdIconViewParams;

public class IMobileActivity extends AstaActivity {
	private static final String TAG="IMobileActivity";
	
	//	constants definition
	private static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
	private static final int MP = ViewGroup.LayoutParams.MATCH_PARENT;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG,"onCreate");		
		initIconAdImobile();
    }
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	private void initIconAdImobile() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
		// Slot height is 75 dp in pixels, rounded: density 2.0 gives 150.5, cast to 150.
		final int iconHeight = (int) (75 * dm.density + 0.5f);
	
		RelativeLayout mainView = new RelativeLayout(this);
		mainView.setLayoutParams(new RelativeLayout.LayoutParams(MP, MP));
		mainView.setGravity(Gravity.CENTER_VERTICAL);
		mFramelayout.addView(mainView);
	
		RelativeLayout subView = new RelativeLayout(this);
		subView.setLayoutParams(new RelativeLayout.LayoutParams(WC, WC));
	
		RelativeLayout.LayoutParams paramsIcon = new RelativeLayout.LayoutParams(WC, WC);
		// Bottom margin of 100 dp, truncated rather than rounded: density 2.625 gives 262.5, cast
		// to 262.
		int positionY = (int) (100 * dm.density);
		paramsIcon.setMargins(0, 0, 0, positionY);
		mainView.addView(subView, paramsIcon);
	
		AdIconViewParams params = new AdIconViewParams(this);
		params.setIconSize(60);
		params.setIconGravity(Gravity.CENTER_HORIZONTAL);
		int iconNum = 4;
		// Media and spot IDs are the numeric constants from VelsavexActivity; iconNum asks for
		// four icons.
		iconAdViewImobile = AdIconView.create(this,IMOBILE_MEDIA_ID,IMOBILE_SPOT_ID,iconNum,params);
		iconAdViewImobile.start();
	
		iconAdViewImobile.setVisibility(View.GONE);
		// Width wraps the icons; height is fixed at iconHeight.
		subView.addView(iconAdViewImobile, new RelativeLayout.LayoutParams(WC, iconHeight));
	}		
}
