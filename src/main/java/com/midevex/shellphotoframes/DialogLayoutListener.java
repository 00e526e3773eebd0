package com.midevex.shellphotoframes;

import android.view.View;
import android.view.ViewTreeObserver;

/** Places cursor and target once the colour picker has been laid out, then stops listening. */
final class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final AmbilWarnaDialog dialog;
	private final View view;

	DialogLayoutListener(AmbilWarnaDialog d, View layout) {
		dialog = d;
		view = layout;
	}

	public final void onGlobalLayout() {
		dialog.moveCursor();
		dialog.moveTarget();
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
