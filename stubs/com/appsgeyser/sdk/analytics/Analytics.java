// Stand-in for the ad SDK's analytics, which sends nothing.
package com.appsgeyser.sdk.analytics;

public class Analytics {

	public void ActivityStarted() {
	}
}
