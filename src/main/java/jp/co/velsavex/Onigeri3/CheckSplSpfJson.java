package jp.co.velsavex.Onigeri3;

import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Reads this app's SplSpf JSON from the house-ad server when created.
 */
public class CheckSplSpfJson {
	private static final String TAG="CheckSplSpfJson";
	
	private String bannerType;
	
	public CheckSplSpfJson() {
		// Android allows no network on the main thread, so the read runs on its own thread and
		// the constructor waits for it.
		Thread reader = new Thread(new Runnable() {
			public void run() {
				bannerType = readBannerType(VelsavexActivity.SplSpf_URL + VelsavexActivity.SplSpf_APP_ID + ".json");
			}
		});
		reader.start();
		try {
			reader.join();
		} catch (InterruptedException e) {
			Log.d(TAG, "interrupted");
		}
	}
	
	/**
	 * banner_type of the JSON at url, or null when it can't be read or names none.
	 */
	private static String readBannerType(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			InputStream in = connection.getInputStream();
			try {
				String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
				return new JSONObject(json).optString("banner_type", null);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.d(TAG, "no SplSpf JSON:" + e);
			return null;
		}
	}
	
	public String getBannerTypeStr() {
		return bannerType;
	}
}
