package com.midevex.shellphotoframes;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**  Wrapper Bitmap object that maintains its rotation. */
final class RotatedBitmap {
	private Bitmap bitmap;

	private int rotation;

	public RotatedBitmap(Bitmap bitmap, int rotation) {
		this.bitmap = bitmap;
		// Modulo keeps the sign: 450 becomes 90, -90 stays -90.
		this.rotation = rotation % 360;
	}

	/** Gets the base bitmap. */
	public final Bitmap getBitmap() {
		return bitmap;
	}

	/** Gets the height of the base bitmap after rotation. */
	public final int getHeight() {
		return bitmap == null ? 0 : (isOrientationChanged() ? bitmap.getWidth()
				: bitmap.getHeight());
	}

	/** Gets the transform to rotate this bitmap. */
	public final Matrix getRotateMatrix() {
		Matrix matrix = new Matrix();

		if (bitmap != null && rotation != 0) {

			// Rotate around origin.
			matrix.preTranslate(-(bitmap.getWidth() / 2),
					-(bitmap.getHeight() / 2));
			matrix.postRotate(rotation);
			// Moves the rotated image back into positive space. For 200x100 at 90 degrees: shift
			// by (-100,-50), rotate, then shift by (50,100).
			matrix.postTranslate(getWidth() / 2, getHeight() / 2);
		}
		return matrix;
	}

	/** Gets the rotation of this bitmap. */
	public final int getRotation() {
		return rotation;
	}

	/** Gets the width of the base bitmap after rotation. */
	public final int getWidth() {
		return bitmap == null ? 0 : (isOrientationChanged() ? bitmap
				.getHeight() : bitmap.getWidth());
	}

	/** True if orientation of the base bitmap changes. */
	public final boolean isOrientationChanged() {
		// 90 and 270 swap width and height, 180 does not. For -90, -1 % 2 is -1, so it also swaps.
		// 45 gives 0, so no swap.
		return (rotation / 90) % 2 != 0;
	}

	/** Recycles the bitmap. */
	public final void recycle() {
		if (bitmap != null) {
			bitmap.recycle();
			// Cleared so the size getters report 0 and a second recycle is skipped.
			bitmap = null;
		}
	}

	/** Sets the bitmap. */
	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** Sets the rotation of this bitmap. */
	public final void setRotation(int rotation) {
		// Stored as given, without the % 360 applied in the constructor.
		this.rotation = rotation;
	}
}
