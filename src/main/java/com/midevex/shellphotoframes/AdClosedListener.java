/*
 * When an ad closes, calls loadAdRequest on the save activity and only then finishes that
 * activity.
 */
package com.midevex.shellphotoframes;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
	final SaveActivity activity;
	
	AdClosedListener(SaveActivity saveActivity) {
		activity = saveActivity;
	}

	public final void onAdClosed() {
		activity.loadAdRequest();
		activity.finish();
	}
}
