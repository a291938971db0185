/*
 * Root of the activity chain over Cocos2dxActivity. It holds the ad, ranking and analytics
 * settings that its subclasses read. It also holds the static iconAdViewImobile that
 * IMobileActivity creates, and static helpers the game calls to open a URI, share a score message,
 * reveal the icon ad and vibrate, acting through me and getContext(). Its lifecycle overrides only
 * forward to the superclass.
 */
package jp.co.velsavex.Onigeri3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import jp.co.imobile.android.AdIconView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VelsavexActivity extends Cocos2dxActivity {
	private static final String TAG="VelsavexActivity";
	
	protected final String BeadSID = "YOUR_BEAD_SID";
	
	protected static final String _MEDIA_CODE_TITLE = "jp.co.velsavex.Jet";
	protected static final String _MEDIA_CODE_ENDING = "YOUR_ASTA_MEDIA_CODE";
	protected static final String _MEDIA_CODE_ADSTIR = "YOUR_ADSTIR_MEDIA_CODE";
	protected static final String _MEDIA_CODE_AID = "jp.co.velsavex.OniwaFL";
	/**
	 * Numeric media and spot IDs passed to AdIconView.create in IMobileActivity.
	 */
	protected final static int IMOBILE_MEDIA_ID = 100289;
	protected final static int IMOBILE_SPOT_ID = 222079;
	protected final static String APPVADOR_APP_ID = "YOUR_APPVADOR_APP_ID";
	
	//	for TapJoy parameters
	protected final static String tapjoyAppID = "YOUR_TAPJOY_APP_ID";
	protected final static String tapjoySecretKey = "YOUR_TAPJOY_SECRET_KEY";
	
	//	for IMobile
	protected static AdIconView iconAdViewImobile;
	/**
	 * The same kind of IDs kept as strings; MEDIA_ID carries the digits of IMOBILE_MEDIA_ID.
	 */
	protected class SpotParams{
		static final String MEDIA_ID = "100289";
		static final String PUBLISHER_ID = "24099";
		static final String SPOT_ID = "222090";
	}
	
	//	for Rank Plattform parameters
	protected static String HouseAd_APP_ID = "OG3_A";
	protected static String HouseAd_FLG_ID = "END01";
	/**
	 * These copy HouseAd_APP_ID once, at class initialization; the fields are not final, and a
	 * later change to HouseAd_APP_ID does not reach them.
	 */
	protected static String Recom_APP_ID = HouseAd_APP_ID;
	protected static String Recom_FLG_ID = "POP01";
	protected static String SplSpf_APP_ID = HouseAd_APP_ID;
	protected static String SplSpf_SPL_ID = "SPL01";
	protected static String SplSpf_SPF_ID = "SPF01";
	protected static String SplSpf_URL = "http://127.0.0.1:8080/";

	
	//	for Rank rise parameters
	protected static String RankPlatAppKey = "YOUR_RANK_PLATFORM_APP_KEY";
	protected static int RankPlatMode = 1;
	
	//	for flurry params
	protected static String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

	//	for t-rank board
	protected static String T_RANK_BOARD_ID = "OG3";
	protected static String T_RANK_SUFFIX = "m";
	protected static String T_RANK_APPID = "YOUR_T_RANK_APP_ID";
	protected static String T_RANK_APPKEY = "YOUR_T_RANK_APP_KEY";
	protected static String T_RANK_TWITTER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	protected static String T_RANK_TWITTER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	
	/*
	 * Activity method
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
	protected void onPause() {
		super.onPause();
	}

	/*
	 * intent to http access
	 */
	public static void launchUrl(String path){
		// The URI is parsed without checks and handed to whatever app handles ACTION_VIEW.
		Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(path));
    	me.startActivity(i);
	}

	public static void launchTwitter(int scene, int score, String suffix){
		String scoreLabel;
		// Scene 1 picks the best-score label; any other value picks the label for this round's
		// result.
		if(scene == 1){
			scoreLabel = "ベストスコア";
		} else {
			scoreLabel = "今回の結果";
		}
		// With score 120 and suffix m, the text starts with the label and [120m], then the app
		// name in brackets, the store page address for this package, and a hashtag of the app
		// name.
		String message = scoreLabel + "["  + score + suffix + "] " + "Androidゲーム「";
		message += getContext().getString(R.string.app_name) + "」";
		message += "https://play.google.com/store/apps/details?id=" + me.getPackageName();
		message += " #" + getContext().getString(R.string.app_name);
		try {
			// ACTION_SEND with text/plain goes to any app that accepts shared text; if none does,
			// startActivity throws and the catch only logs.
			Intent twitterIntent = new Intent(Intent.ACTION_SEND);
			twitterIntent.setType("text/plain");
			twitterIntent.putExtra(Intent.EXTRA_TEXT, message);
			me.startActivity(twitterIntent);
		} catch (Exception e) {
			Log.d("Twitter起動失敗", "Error");
		}  
	}

	public static void showAd() {
		// The game calls from its own thread; views change on the UI thread.
		me.runOnUiThread(new Runnable() {
			public void run() {
				iconAdViewImobile.setVisibility(View.VISIBLE);
			}
		});
	}

	public static void vibrate() {
		Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
		// One pulse of 100 ms; the platform requires the VIBRATE permission for this call.
		vibrator.vibrate(100);
	}

	//	common methods
	protected int getDpi() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = getWindowManager();
		windowManager.getDefaultDisplay().getMetrics(dm);
		// Returns densityDpi, for example 320 on an xhdpi screen; AstaActivity halves it to size
		// its icons.
		return dm.densityDpi;
	}

}
