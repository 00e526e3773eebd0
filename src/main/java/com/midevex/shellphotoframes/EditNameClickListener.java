/*
 * Opens a dialog with a text field that starts with the activity's current text. OK passes that
 * field to NameSaveListener, which applies the name. CANCEL goes to NameCancelListener, which only
 * cancels the dialog.
 */
package com.midevex.shellphotoframes;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class EditNameClickListener implements View.OnClickListener {
	final SaveActivity activity;
	
	EditNameClickListener(SaveActivity saveActivity) {
		activity = saveActivity;
	}
	
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityContext);
		builder.setMessage("Enter Your Name Here");
		EditText et = new EditText(activity.activityContext);
		builder.setView(et);
		et.setText(activity.text);
		builder.setPositiveButton("OK", new NameSaveListener(EditNameClickListener.this, et));

		builder.setNegativeButton("CANCEL", new NameCancelListener(EditNameClickListener.this));
		builder.create().show();
	}
}
