/*
 * Closes the dialog it was built with; the frame chooser's cancel button uses it.
 */
package com.midevex.shellphotoframes;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final SaveToolbarClickListener parent;
	private final Dialog dialog;

	DismissClickListener(SaveToolbarClickListener listener, Dialog d) {
		parent = listener;
		dialog = d;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}
}
