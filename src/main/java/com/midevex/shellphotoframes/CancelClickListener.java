/*
 * Forwards the colour picker's negative button to the dialog's listener as a cancel; no colour is
 * passed on.
 */
package com.midevex.shellphotoframes;

import android.content.DialogInterface;

/** CANCEL of the colour picker. */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final AmbilWarnaDialog dialog;

	CancelClickListener(AmbilWarnaDialog d) {
		dialog = d;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		dialog.listener.onCancel(dialog);
	}
}
