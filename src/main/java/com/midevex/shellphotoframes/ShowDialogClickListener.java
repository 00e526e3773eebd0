/*
 * On click, shows the activity's fontDialog, which must already be created.
 */
package com.midevex.shellphotoframes;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {
	final SaveActivity activity;
	
	ShowDialogClickListener(SaveActivity saveActivity) {
		activity = saveActivity;
	}
	
	public final void onClick(View view) {
		activity.fontDialog.show();
	}
}
