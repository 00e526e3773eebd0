package com.midevex.shellphotoframes;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/** A touch on the hue strip sets the hue: 360 at the top down to 0 at the bottom. */
final class HueTouchListener implements View.OnTouchListener {
	final AmbilWarnaDialog dialog;

	HueTouchListener(AmbilWarnaDialog d) {
		dialog = d;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		float height = dialog.hueView.getMeasuredHeight();
		float y = Math.max(0f, Math.min(event.getY(), height - 0.001f));
		float hue = 360f - 360f * y / height;
		// The top of the strip is hue 360, the same colour as 0.
		dialog.hsv[0] = hue == 360f ? 0f : hue;
		dialog.satBriView.setHue(dialog.hsv[0]);
		dialog.moveCursor();
		dialog.newColorView.setBackgroundColor(Color.HSVToColor(dialog.hsv));
		return true;
	}
}
