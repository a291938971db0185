package jp.co.velsavex.Onigeri3;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.ad_stir.AdstirTerminate;
import com.ad_stir.AdstirView;
import com.appvador.ad.AdListener;
import com.appvador.ad.AdResult;
import com.appvador.ad.AdView;

/**
 * Shows a bottom banner from AppVador or AdStir, chosen by the banner type string.
 */
public class BannerAdActivity extends GameFeatActivity {
	private static final String TAG="BannerAdActivity";
	
	private static AdView appvadorView;
	private static CheckSplSpfJson cssj;
	/**
	 * Set when this activity's AppVador view fails to receive an ad.
	 */
	private boolean appvadorFailed = false;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cssj = new CheckSplSpfJson();
		String type = cssj.getBannerTypeStr();
		Log.d(TAG,"type:" + type);
		// Only "V" selects AppVador; null or any other value uses AdStir.
		if(type != null && type.equals("V")){
		    appvadorView = new AdView(me, APPVADOR_APP_ID, false, false);
		    appvadorView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		    
		    // register a listener to be notified of your ad
		    appvadorView.setAdListener(new AdListener() {

		        /**
		         * Notification that your ad was tapped.
		         */
		        public void adDidTap(AdResult adResult) {
		        	Log.d(TAG,"adDidTap");
		        }

		        /**
		         * Notification that your ad successfully loaded and received.
		         */
		        public void adLoadSucceeded(final AdResult adResult) {
		        	Log.d(TAG,"adLoadSucceeded");
		        }

				@Override
				public void detachedFromWindow(AdResult adResult) {
					Log.d(TAG,"detachedFromWindow");
					
				}

				// fall back to an AdStir banner when AppVador has no ad
				@Override
				public void failedToReceiveAd(AdResult adResult) {
					Log.d(TAG,"failedToReceivedAd");
					Log.d(TAG,"change banner to AdStir");
					AdstirView aView = new AdstirView(BannerAdActivity.me, _MEDIA_CODE_ADSTIR, 1);
					aView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
					mFramelayout.addView(aView);
					// From now on onPause and onDestroy also use the AdStir teardown.
					appvadorFailed = true;
				}

		    });		    

			// start monitoring ad views (you can add as many ad views as you'd like)
		    appvadorView.adStart();
			
			// add your ad view to your view hierarchy
			mFramelayout.addView(appvadorView);
		} else {
			AdstirView aView = new AdstirView(me, _MEDIA_CODE_ADSTIR, 1);
			aView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			mFramelayout.addView(aView);
		}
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
		if(appvadorFailed){
			appvadorView.stop();
			appvadorView = null;
			AdstirTerminate.init(me);
		} else {
			// When AppVador was chosen and did not fail, appvadorView is stopped here.
			String type = cssj.getBannerTypeStr();
			if(type != null && type.equals("V")){
				appvadorView.stop();
				appvadorView = null;
			} else {
				AdstirTerminate.init(me);		
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// AdStir is terminated on every pause while it is in use. A running AppVador view is left
		// alone.
		if(appvadorFailed){
			AdstirTerminate.init(me);
		} else {
			String type = cssj.getBannerTypeStr();
			if(type == null || !type.equals("V")){
				AdstirTerminate.init(me);		
			}
		}
	}
}
