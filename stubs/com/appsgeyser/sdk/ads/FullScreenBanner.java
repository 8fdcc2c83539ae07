// Stand-in for the ad SDK's full-screen banner: its "ad" is a plain placeholder that Back closes.
package com.appsgeyser.sdk.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class FullScreenBanner {

	private final Activity activity;
	private IFullScreenBannerListener listener;

	public FullScreenBanner(Activity activity) {
		this.activity = activity;
	}

	public void setListener(IFullScreenBannerListener listener) {
		this.listener = listener;
	}

	/**
	 * Here loading always succeeds one looper turn later and never calls onAdFailedToLoad, whereas
	 * the SDK fetches an ad and can fail.
	 */
	public void load() {
		listener.onLoadStarted();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onLoadFinished();
			}
		});
	}

	public void show() {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView placeholder = new TextView(activity);
		placeholder.setText("Ad");
		dialog.setContentView(placeholder);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onAdHided();
			}
		});
		dialog.show();
	}
}
