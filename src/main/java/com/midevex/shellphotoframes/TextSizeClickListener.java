/*
 * Opens a dialog to choose the overlay text size, with a seek bar stacked above an empty text
 * view. TextSizeSeekListener updates and saves selectedTextSize as the bar moves. OK goes to
 * TextSizeConfirmListener, which redraws the text image at that size. CANCEL goes to
 * TextSizeCancelListener.
 */
package com.midevex.shellphotoframes;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

final class TextSizeClickListener implements View.OnClickListener {
	final SaveActivity activity;
	
	TextSizeClickListener(SaveActivity saveActivity) {
		activity = saveActivity;
	}
	
	/**
	 * The seek bar starts at selectedTextSize and, with the default maximum of 100, ranges
	 * 0..100.
	 */
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityContext);
		builder.setTitle("Set Size");
		LinearLayout l = new LinearLayout(activity.activityContext);
		l.setOrientation(LinearLayout.VERTICAL);
		TextView tv = new TextView(activity.activityContext);
		tv.setPadding(10, 10, 10, 10);
		SeekBar sk = new SeekBar(activity.activityContext);
		sk.setProgress(activity.selectedTextSize);
		l.addView(sk);
		l.addView(tv);
		builder.setView(l);
		// Attached after setProgress, so setting the starting value does not fire the listener or
		// rewrite the saved size.
		sk.setOnSeekBarChangeListener(new TextSizeSeekListener(TextSizeClickListener.this));
		builder.setPositiveButton("OK", new TextSizeConfirmListener(TextSizeClickListener.this));
		builder.setNegativeButton("CANCEL", new TextSizeCancelListener(TextSizeClickListener.this));
		builder.show();
	}
}
