/*
 * Handles the colour picker's result. Cancel changes nothing. OK redraws the text image in the
 * chosen colour, resets zoom, tints the preview textView, stores the colour in textColor and
 * commits it to preferences under "color".
 */
package com.midevex.shellphotoframes;

final class ColorPickHandler implements AmbilWarnaListener {
	final SaveActivity activity;
	
	ColorPickHandler(SaveActivity saveActivity) {
		activity = saveActivity;
	}
	
	public final void onCancel(AmbilWarnaDialog dialog) {
	}

	public final void onOk(AmbilWarnaDialog dialog, int color) {
		// color is passed directly because textColor is only updated below.
		activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,
				activity.selectedTextSize, color, activity.selectedFont));
		activity.defaultzoomvalues();
		activity.textView.setTextColor(color);
		activity.textColor = color;
		activity.prefsEditor.putInt("color", activity.textColor);
		activity.prefsEditor.commit();
		activity.textImage.setOnTouchListener(new ImageTouchListener());
	}
}
