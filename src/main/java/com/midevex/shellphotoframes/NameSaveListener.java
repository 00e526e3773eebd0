/*
 * Applies the name entered in the name dialog. The text is stored in the activity, drawn into
 * textImage, shown in textView and committed to preferences under "text". Then zoom is reset and a
 * new touch listener is installed.
 */
package com.midevex.shellphotoframes;

import android.content.DialogInterface;
import android.widget.EditText;

final class NameSaveListener implements DialogInterface.OnClickListener {
	final EditNameClickListener parent;
	private final EditText input;

	NameSaveListener(EditNameClickListener listener, EditText edit) {
		parent = listener;
		input = edit;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		parent.activity.text = input.getEditableText().toString();
		// Empty or whitespace-only input such as "   " is replaced by "ShellPhotoFrames" before
		// drawing, so a blank entry doesn't give a blank overlay.
		if (parent.activity.text.trim().length() == 0) {
			parent.activity.text = "ShellPhotoFrames";
			parent.activity.textImage.setImageBitmap(parent.activity.textAsBitmap(
					parent.activity.text, parent.activity.selectedTextSize, parent.activity.textColor,
					parent.activity.selectedFont));
			parent.activity.textView.setText(parent.activity.text);
			// In this case the default name is saved, not the blank input.
			parent.activity.prefsEditor.putString("text", "" + parent.activity.text);
			parent.activity.prefsEditor.commit();
		} else {
			// Non-blank input is kept as typed, not trimmed, so any leading or trailing spaces are
			// drawn and saved too.
			parent.activity.textImage.setImageBitmap(parent.activity.textAsBitmap(
					parent.activity.text, parent.activity.selectedTextSize, parent.activity.textColor,
					parent.activity.selectedFont));
			parent.activity.textView.setText(parent.activity.text);
			parent.activity.prefsEditor.putString("text", "" + parent.activity.text);
			parent.activity.prefsEditor.commit();
		}

		// Zoom is reset after the new bitmap is set, so the redrawn name starts unscaled.
		parent.activity.defaultzoomvalues();
		parent.activity.textImage.setOnTouchListener(new ImageTouchListener());
	}
}
