package com.midevex.shellphotoframes;

import android.graphics.Bitmap;

/**
 * State shared by the activities: the photo being edited, the chosen frame and the timing of the
 * saved-image dialog.
 */
final class AppState {
	static Bitmap image;
	static int frameResId;
	static long lastAdTime;
	static int adCount;
}
