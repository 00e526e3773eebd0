/*
 * Cancels the name dialog when CANCEL is pressed and leaves the activity's text and preferences
 * unchanged.
 */
package com.midevex.shellphotoframes;

import android.content.DialogInterface;

final class NameCancelListener implements DialogInterface.OnClickListener {
	final EditNameClickListener parent;

	NameCancelListener(EditNameClickListener listener) {
		parent = listener;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.cancel();
	}
}
