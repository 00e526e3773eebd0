/*
 * Sets the counter to 0 before dismissing the dialog and starts GalleryActivity without extras.
 * OpenGalleryWithExtraListener sets the counter to 1 and passes "dfd".
 */
package com.midevex.shellphotoframes;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/** Resets the ad shown counter and opens the Gallery. */
final class OpenGalleryResetListener implements View.OnClickListener {
	final SaveActivity activity;
	private final Dialog dialog;
	
	OpenGalleryResetListener(SaveActivity saveActivity, Dialog d) {
		activity = saveActivity;
		dialog = d;
	}
	
	public final void onClick(View view) {
		SaveActivity.adShownCount = 0;
		dialog.dismiss();


		Intent gal = new Intent(activity,GalleryActivity.class);
		activity.startActivity(gal);
	}
}
