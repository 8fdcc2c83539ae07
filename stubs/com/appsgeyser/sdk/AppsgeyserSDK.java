// Stand-in for the ad SDK, which can't be had here: only the members that the app calls.
package com.appsgeyser.sdk;

import android.app.Activity;
import android.app.Application;

import com.appsgeyser.sdk.ads.FullScreenBanner;
import com.appsgeyser.sdk.analytics.Analytics;

public class AppsgeyserSDK {

	private static Analytics analytics;
	private static Activity activity;

	public static void takeOff(Application application, String widgetId) {
		analytics = new Analytics();
	}

	public static Analytics getAnalytics() {
		return analytics;
	}

	public static void setActivity(Activity current) {
		activity = current;
	}

	public static FullScreenBanner getFullScreenBanner() {
		return new FullScreenBanner(activity);
	}
}
