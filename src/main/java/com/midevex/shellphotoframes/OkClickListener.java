package com.midevex.shellphotoframes;

import android.content.DialogInterface;
import android.graphics.Color;

/** OK of the colour picker hands the listener the chosen colour. */
final class OkClickListener implements DialogInterface.OnClickListener {
	final AmbilWarnaDialog dialog;

	OkClickListener(AmbilWarnaDialog d) {
		dialog = d;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		dialog.listener.onOk(dialog, Color.HSVToColor(dialog.hsv));
	}
}
