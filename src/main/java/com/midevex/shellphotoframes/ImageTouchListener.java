/*
 * Maps touch events to an ImageView's image matrix. A down saves the current matrix and the start
 * point. Each move rebuilds the matrix from that saved copy plus a translation or a scale, and a
 * lift ends the gesture. Because all the state is static, a touch on a different view first
 * reloads the matrix from that view.
 */
package com.midevex.shellphotoframes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * One finger drags the touched image, two fingers zoom it about their midpoint. The state is
 * static and shared by every image; SaveActivity.defaultzoomvalues resets it.
 */
final class ImageTouchListener implements View.OnTouchListener {
	static int modeNone, modeDrag, modeZoom;
	static int mode;
	static float scale, downX, downY, startDistance;
	static View touchedView;
	static Matrix matrix, savedMatrix;
	static PointF startPoint, midPoint;

	public final boolean onTouch(View view, MotionEvent event) {
		ImageView image = (ImageView) view;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Another image than the last one starts from its own current matrix.
			if (touchedView != view) {
				matrix.set(image.getImageMatrix());
				touchedView = view;
			}
			savedMatrix.set(matrix);
			startPoint.set(event.getX(), event.getY());
			mode = modeDrag;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = distance(event);
			// A pinch starts only when the fingers are more than 10 pixels apart, which keeps the
			// later division by startDistance away from near-zero values.
			if (startDistance > 10f) {
				savedMatrix.set(matrix);
				midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = modeZoom;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == modeDrag) {
				// Each move starts again from savedMatrix, so offsets are measured from the down:
				// a down at (10,10) and a move to (40,25) give a translation of (30,15).
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
			} else if (mode == modeZoom && event.getPointerCount() > 1) {
				// Current spread over starting spread: fingers 100 apart moving to 200 apart give
				// a scale of 2.
				scale = distance(event) / startDistance;
				matrix.set(savedMatrix);
				matrix.postScale(scale, scale, midPoint.x, midPoint.y);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = modeNone;
			break;
		}
		image.setImageMatrix(matrix);
		return true;
	}

	private static float distance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
