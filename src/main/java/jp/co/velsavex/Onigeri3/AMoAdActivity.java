/*
 * Sends the device's identifier to the AMoAd SDK as the activity is created, and gives the game
 * two static calls: one opens the SDK's promotion wall activity, the other only logs the button
 * settings it receives.
 */
package jp.co.velsavex.Onigeri3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amoad.amoadsdk.AMoAdSdk;
import com.amoad.amoadsdk.AMoAdSdkWallActivity;

public class AMoAdActivity extends TRankActivity {
	private static final String TAG="AMoAdActivity";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AMoAdSdk.sendUUID(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public static void showAppliPromotion(){
		Intent intent = new Intent(me, AMoAdSdkWallActivity.class);
		me.startActivity(intent);
	}
	
	public static void setAmoadButton(int type, boolean visible, float x, float y, float width, float height){
		// Only logs the arguments; no view is created or changed.
		Log.d(TAG,"setAmoadButton:" +type + "_" + visible + "_" + x + "_" + y + "_" + width + "_" + height);
	}

}
