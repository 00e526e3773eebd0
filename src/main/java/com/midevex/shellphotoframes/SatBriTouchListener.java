/*
 * Turns a touch on the square into the dialog's saturation and brightness, then moves the target
 * marker and repaints the new-colour preview.
 */
package com.midevex.shellphotoframes;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/** A touch on the square sets saturation (left to right) and brightness (bottom to top). */
final class SatBriTouchListener implements View.OnTouchListener {
	final AmbilWarnaDialog dialog;

	SatBriTouchListener(AmbilWarnaDialog d) {
		dialog = d;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		float width = dialog.satBriView.getMeasuredWidth();
		float height = dialog.satBriView.getMeasuredHeight();
		// Clamping keeps both values in 0..1: a touch at x = width, y = 0 gives saturation 1 and
		// brightness 1.
		float x = Math.max(0f, Math.min(event.getX(), width));
		float y = Math.max(0f, Math.min(event.getY(), height));
		dialog.hsv[1] = x / width;
		dialog.hsv[2] = 1f - y / height;
		dialog.moveTarget();
		dialog.newColorView.setBackgroundColor(Color.HSVToColor(dialog.hsv));
		return true;
	}
}
