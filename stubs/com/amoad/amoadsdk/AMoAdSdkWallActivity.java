package com.amoad.amoadsdk;

import android.app.Activity;

/** Stand-in for the AMoAd ad service's wall: a plain activity. */
public class AMoAdSdkWallActivity extends Activity {
}
