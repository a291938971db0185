package jp.maru.mrd;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Asta ad service's icon loader: it keeps its cells and whether it is loading,
 * and logs what it is asked. No icons are fetched.
 */
public class IconLoader<T> {
	private static final String TAG = "IconLoader";
	private final String mediaCode;
	public final List<View> cells = new ArrayList<View>();
	public boolean loading;

	public IconLoader(String mediaCode, Context context) {
		this.mediaCode = mediaCode;
	}

	public void setRefreshInterval(int seconds) {
		Log.d(TAG, mediaCode + " setRefreshInterval:" + seconds);
	}

	public void addIconCell(View cell) {
		cells.add(cell);
	}

	public void startLoading() {
		Log.d(TAG, mediaCode + " startLoading:" + cells.size());
		loading = true;
	}

	public void stopLoading() {
		Log.d(TAG, mediaCode + " stopLoading");
		loading = false;
	}
}
