/*
 * Applies the frame tapped in the frame gallery. The tapped index selects a resource from the
 * activity's frameIds; it is stored in AppState.frameResId, set as frameImage's background, and
 * then the dialog closes.
 */
package com.midevex.shellphotoframes;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class FrameSelectListener implements AdapterView.OnItemClickListener {
	final SaveToolbarClickListener parent;
	private final Dialog dialog;
	FrameSelectListener(SaveToolbarClickListener listener, Dialog d) {
		parent = listener;
		dialog = d;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		// index must be a valid position in frameIds; a larger index throws
		// ArrayIndexOutOfBoundsException.
		AppState.frameResId = parent.activity.frameIds[index];
		parent.activity.frameImage.setBackgroundResource(AppState.frameResId);
		dialog.dismiss();
		
	
	}
}
