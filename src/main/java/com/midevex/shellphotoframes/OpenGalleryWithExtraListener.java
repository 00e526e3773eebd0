package com.midevex.shellphotoframes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** Sets the ad shown counter to 1 and opens the Gallery with the "dfd" extra. */
final class OpenGalleryWithExtraListener implements View.OnClickListener {
	final SaveActivity activity;
	private final Dialog dialog;
	
	OpenGalleryWithExtraListener(SaveActivity saveActivity, Dialog d) {
		activity = saveActivity;
		dialog = d;
	}
	
	public final void onClick(View view) {
		dialog.dismiss();
		// Set to 1 here; OpenGalleryResetListener sets it to 0.
		SaveActivity.adShownCount = 1;


		Intent gal = new Intent(activity,GalleryActivity.class);
		Bundle gal_bun = new Bundle();
		// GalleryActivity gets the int extra "dfd" = 1 only from this path.
		gal_bun.putInt("dfd", 1);
		gal.putExtras(gal_bun);
		activity.startActivity(gal);

	}
}
