package com.midevex.shellphotoframes;

import android.content.DialogInterface;

final class TextSizeCancelListener implements DialogInterface.OnClickListener {
	final TextSizeClickListener parent;

	TextSizeCancelListener(TextSizeClickListener listener) {
		parent = listener;
	}

	/**
	 * Closes the size dialog; the size was already applied and saved as the bar moved.
	 */
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.cancel();
	}
}
