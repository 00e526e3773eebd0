package com.midevex.shellphotoframes;

import android.app.Dialog;
import android.view.View;

final class AddTextClickListener implements View.OnClickListener {
	final SaveToolbarClickListener parent;
	private final Dialog dialog;

	AddTextClickListener(SaveToolbarClickListener listener, Dialog d) {
		parent = listener;
		dialog = d;
	}

	/**
	 * Setting firstRun makes later save presses skip the choice dialog. The text layout then
	 * replaces photoToolsLayout before the text dialog opens.
	 */
	public final void onClick(View view) {
		dialog.dismiss();
		parent.activity.firstRun = true;
		parent.activity.needsZoomInit = true;
		parent.activity.photoToolsLayout.setVisibility(View.GONE);
		parent.activity.textLayout.setVisibility(View.VISIBLE);
		parent.activity.textdialog();
	}
}
