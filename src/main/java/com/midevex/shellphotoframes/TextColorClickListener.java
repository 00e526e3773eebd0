package com.midevex.shellphotoframes;

import android.view.View;

/** The colour option of the text dialog: opens the colour picker. */
final class TextColorClickListener implements View.OnClickListener {
	final SaveActivity activity;

	TextColorClickListener(SaveActivity saveActivity) {
		activity = saveActivity;
	}

	public final void onClick(View view) {
		SaveActivity.showColorPickerDialog(activity);
	}
}
