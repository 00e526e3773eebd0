/*
 * Feeds the frame Gallery from the activity's frameIds array. Count and items come straight from
 * that array, the item id is the position, and each view is a square ImageView sized from
 * SaveActivity.screenHeight.
 */
package com.midevex.shellphotoframes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/** Frame picker entries: one image per entry of activity.frameIds, in that order. */
final class FrameAdapter extends BaseAdapter {
	private final Context context;
	final SaveActivity activity;

	FrameAdapter(Context c, SaveActivity saveActivity) {
		context = c;
		activity = saveActivity;
	}

	public final int getCount() {
		return activity.frameIds.length;
	}

	public final Object getItem(int position) {
		return activity.frameIds[position];
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is built on every call; convertView is not reused.
		ImageView image = new ImageView(context);
		image.setImageResource(activity.frameIds[position]);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		// Square thumbnails a third of the picker's half-screen height.
		int size = SaveActivity.screenHeight / 6;
		// For example, a 1200-pixel-high screen gives 200 x 200 thumbnails.
		image.setLayoutParams(new Gallery.LayoutParams(size, size));
		return image;
	}
}
