/*
 * Tracks the size seek bar. Each change is written to selectedTextSize, textView and preferences
 * under "size", and any size below 30 is raised to 30 when the touch ends.
 */
package com.midevex.shellphotoframes;

import android.widget.SeekBar;

final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final TextSizeClickListener parent;

	TextSizeSeekListener(TextSizeClickListener listener) {
		parent = listener;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		parent.activity.selectedTextSize = progress;
		parent.activity.textView.setTextSize(parent.activity.selectedTextSize);
		parent.activity.prefsEditor.putInt("size", parent.activity.selectedTextSize);
		parent.activity.prefsEditor.commit();
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Example: releasing at 12 sets the size and the bar to 30. Below 30 the preview briefly
		// shows the smaller size, and the setProgress call fires onProgressChanged again with 30.
		if (parent.activity.selectedTextSize < 30) {
			parent.activity.selectedTextSize = 30;
			seekBar.setProgress(parent.activity.selectedTextSize);
			parent.activity.prefsEditor.putInt("size", parent.activity.selectedTextSize);
			parent.activity.prefsEditor.commit();
		}
	}
}
