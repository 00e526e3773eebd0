/*
 * Redraws textImage from the activity's current text, size, colour and font, resets zoom and
 * closes the dialog. It then gives the text image a new ImageTouchListener.
 */
package com.midevex.shellphotoframes;

import android.app.Dialog;
import android.view.View;

final class ApplyTextClickListener implements View.OnClickListener {
	final SaveActivity activity;
	private final Dialog dialog;
	
	ApplyTextClickListener(SaveActivity saveActivity, Dialog dia) {
		activity = saveActivity;
		dialog = dia;
	}
	
	public final void onClick(View view) {
		activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,
				activity.selectedTextSize, activity.textColor, activity.selectedFont));
		activity.defaultzoomvalues();
		dialog.cancel();
		activity.textImage.setOnTouchListener(new ImageTouchListener());
	}
}
