/*
 * Dispatches clicks from the save screen's toolbar buttons by view id. Gallery starts
 * GalleryActivity. Save shows a save-or-add-text choice dialog until firstRun is set, and after
 * that saves directly. Effects runs an EffectsTask, text opens the text dialog, and frames shows a
 * dialog with a frame gallery. Child listeners receive this object and reach the activity through
 * its activity field.
 */
package com.midevex.shellphotoframes;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.Toast;

final class SaveToolbarClickListener implements View.OnClickListener {
	final SaveActivity activity;
	
	SaveToolbarClickListener(SaveActivity saveActivity) {
		activity = saveActivity;
	}
	
	public final void onClick(View view) {
		Dialog dia;
		switch (view.getId()) {

		case R.id.btngal:
			try {				
				activity.startActivity(new Intent(activity, GalleryActivity.class));
			} catch (Exception e) {
				Toast.makeText(activity.getApplicationContext(),
						"images are not exist.", 1000).show();
			}
			return;

		case R.id.btnsave:
			if (!activity.firstRun) {
				dia = new Dialog(activity);
				dia.setTitle("Save Image/Add Text");
				dia.setContentView(R.layout.textdialog);
				Button nosave = (Button) dia.findViewById(R.id.diasave);
				Button yestxt = (Button) dia.findViewById(R.id.diatxt);

				// Both choice buttons receive the dialog, so each dismisses it before saving or
				// switching to text mode.
				nosave.setOnClickListener(new SaveImageClickListener(SaveToolbarClickListener.this,dia));

				yestxt.setOnClickListener(new AddTextClickListener(SaveToolbarClickListener.this, dia));

				dia.show();
			} else {
				activity.saveimage();
			}
			break;

		case R.id.btneffects:
			
			new EffectsTask(activity).execute();
			
			break;

		case R.id.btntxt:
			activity.textdialog();
			break;

		case R.id.btnfrms:

			try {
				dia = new Dialog(activity);
				dia.setContentView(R.layout.framedialog);
				dia.setTitle("Choose frame here...");
				// Not cancelable, so the dialog closes only through its cancel button or a frame
				// choice.
				dia.setCancelable(false);

				RelativeLayout rl = (RelativeLayout) dia.findViewById(R.id.alayout);
				ViewGroup.LayoutParams param = rl.getLayoutParams();
				// The frame panel spans the screen width and half its height. Example: 480x800
				// gives a 480x400 panel.
				param.width = SaveActivity.screenWidth;
				param.height = SaveActivity.screenHeight / 2;
				((Button) dia.findViewById(R.id.cancelbutton))
						.setOnClickListener(new DismissClickListener(SaveToolbarClickListener.this, dia));

				Gallery g = (Gallery) dia.findViewById(R.id.gallery1);
				g.setSpacing(3);
				g.setAdapter(new FrameAdapter(activity, activity));

				g.setOnItemClickListener(new FrameSelectListener(SaveToolbarClickListener.this, dia));
				dia.show();

			} catch (Exception e) {
			}
		}
	}
	
}
