/*
 * On OK, redraws textImage at the size the seek listener already stored, applies it to textView,
 * resets zoom and attaches a new touch listener. The size is saved by the seek listener, not here.
 */
package com.midevex.shellphotoframes;

import android.content.DialogInterface;

final class TextSizeConfirmListener implements DialogInterface.OnClickListener {
	final TextSizeClickListener parent;

	TextSizeConfirmListener(TextSizeClickListener listener) {
		parent = listener;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		parent.activity.textImage.setImageBitmap(parent.activity.textAsBitmap(
				parent.activity.text, parent.activity.selectedTextSize, parent.activity.textColor,
				parent.activity.selectedFont));
		parent.activity.textView.setTextSize(parent.activity.selectedTextSize);
		parent.activity.defaultzoomvalues();
		parent.activity.textImage.setOnTouchListener(new ImageTouchListener());
	}
}
