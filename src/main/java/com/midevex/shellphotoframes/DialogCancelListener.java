package com.midevex.shellphotoframes;

import android.content.DialogInterface;

/** Cancelling the colour picker, by back or a touch outside. */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
	final AmbilWarnaDialog dialog;

	DialogCancelListener(AmbilWarnaDialog d) {
		dialog = d;
	}

	public final void onCancel(DialogInterface dialogInterface) {
		dialog.listener.onCancel(dialog);
	}
}
