package com.appvador.ad;

/** Stand-in for the AppVador ad service's listener. */
public interface AdListener {
	void adDidTap(AdResult adResult);

	void adLoadSucceeded(AdResult adResult);

	void detachedFromWindow(AdResult adResult);

	void failedToReceiveAd(AdResult adResult);
}
