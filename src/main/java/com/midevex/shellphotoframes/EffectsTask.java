package com.midevex.shellphotoframes;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Applies the next of SaveActivity's effects to the picked photo in the background and shows the
 * result in galleryImage. Each press takes the next effect, after the last the first again.
 */
final class EffectsTask extends AsyncTask<Void, Void, Bitmap> {
	static final int EFFECT_COUNT = 9;
	static int nextEffect;
	final SaveActivity activity;
	private final int effect;

	EffectsTask(SaveActivity saveActivity) {
		activity = saveActivity;
		effect = nextEffect;
		nextEffect = (nextEffect + 1) % EFFECT_COUNT;
	}

	protected final Bitmap doInBackground(Void... params) {
		Bitmap photo = AppState.image;
		switch (effect) {
		case 0:
			return SaveActivity.applyFleaEffect(photo);
		case 1:
			return SaveActivity.SnowEffect(photo);
		case 2:
			return SaveActivity.ColorFilter(photo, 1.0, 0.5, 0.5);
		case 3:
			return SaveActivity.Invert1(photo);
		case 4:
			return activity.GreyScale1(photo);
		case 5:
			return SaveActivity.Contrast(photo, 50);
		case 6:
			return SaveActivity.Brightness(photo, 60);
		case 7:
			return SaveActivity.Saturation(photo, 2);
		default:
			return SaveActivity.SepiaToneRed(photo, 50, 1.5, 0.6, 0.12);
		}
	}

	protected final void onPostExecute(Bitmap result) {
		activity.galleryImage.setImageBitmap(result);
	}
}
