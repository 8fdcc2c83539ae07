// Stand-in for the ad SDK's full-screen banner listener.
package com.appsgeyser.sdk.ads;

public interface IFullScreenBannerListener {
	void onLoadStarted();
	void onLoadFinished();
	void onAdFailedToLoad();
	void onAdHided();
}
