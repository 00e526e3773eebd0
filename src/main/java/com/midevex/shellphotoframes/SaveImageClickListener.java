/*
 * Dismisses the choice dialog, then saves. firstRun is left unset, so the next save press shows
 * the choice again.
 */
package com.midevex.shellphotoframes;

import android.app.Dialog;
import android.view.View;

final class SaveImageClickListener implements View.OnClickListener {
	final SaveToolbarClickListener parent;
	private final Dialog dialog;
	SaveImageClickListener(SaveToolbarClickListener listener, Dialog d) {
		parent = listener;
		dialog = d;
	}
	
	public final void onClick(View view) {
		dialog.dismiss();
		parent.activity.saveimage();
	}
}
