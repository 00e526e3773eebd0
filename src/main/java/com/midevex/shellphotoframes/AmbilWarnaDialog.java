/*
 * Builds a colour picker dialog around a starting colour. The colour is held in HSV form in hsv.
 * The hue strip and the saturation-brightness square each get a touch listener that receives this
 * dialog. moveCursor and moveTarget place the two marker images from hsv and the measured view
 * sizes, which stay zero until layout has run; a global-layout listener receives this dialog and
 * the inflated layout. OK, CANCEL and backing out each go to their own listener object, which also
 * receives this dialog and the AmbilWarnaListener reached through it.
 */
package com.midevex.shellphotoframes;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class AmbilWarnaDialog {
	final AlertDialog dialog;
	final View hueView;
	final ColorPic satBriView;
	final ImageView cursor;
	final ImageView target;
	final View oldColorView;
	final View newColorView;
	final ViewGroup viewContainer;
	/**
	 * Filled by Color.colorToHSV: index 0 is hue in degrees (0..360), and indexes 1 and 2 are
	 * saturation and value, each 0..1.
	 */
	final float[] hsv = new float[3];
	final AmbilWarnaListener listener;

	public AmbilWarnaDialog(Context context, int color,
			AmbilWarnaListener listener) {
		this.listener = listener;
		Color.colorToHSV(color, hsv);

		View layout = LayoutInflater.from(context).inflate(
				R.layout.ambilwarna_dialog, null);
		hueView = layout.findViewById(R.id.ambilwarna_viewHue);
		satBriView = ((ColorPic) layout
				.findViewById(R.id.ambilwarna_viewSatBri));
		cursor = ((ImageView) layout.findViewById(R.id.ambilwarna_cursor));
		oldColorView = layout.findViewById(R.id.ambilwarna_warnaLama);
		newColorView = layout.findViewById(R.id.ambilwarna_warnaBaru);
		target = ((ImageView) layout.findViewById(R.id.ambilwarna_target));
		viewContainer = ((ViewGroup) layout
				.findViewById(R.id.ambilwarna_viewContainer));

		// Passes the starting hue to the saturation-brightness view, so the square matches the
		// colour that is passed in.
		satBriView.setHue(this.hsv[0]);
		// Both swatches start as the passed colour.
		oldColorView.setBackgroundColor(color);
		newColorView.setBackgroundColor(color);
		hueView.setOnTouchListener(new HueTouchListener(this));
		satBriView.setOnTouchListener(new SatBriTouchListener(this));

		dialog = new AlertDialog.Builder(context)
				.setPositiveButton("OK", new OkClickListener(this))
				.setNegativeButton("CANCEL", new CancelClickListener(this))
				.setOnCancelListener(new DialogCancelListener(this)).create();

		// Zero spacing on all four sides lets the inflated layout fill the dialog without the
		// default inset.
		dialog.setView(layout, 0, 0, 0, 0);
		layout.getViewTreeObserver().addOnGlobalLayoutListener(
				new DialogLayoutListener(this, layout));
	}

	/**
	 * Hue runs bottom to top: with a height of 256 and hue 90, y = 256 - 64 = 192. Hue 0 gives y
	 * equal to the height, which is reset to 0, so hue 0 and hue 360 both land at the top.
	 */
	protected final void moveCursor() {
		float y = hueView.getMeasuredHeight() - this.hsv[0]
				* hueView.getMeasuredHeight() / 360.0F;
		if (y == hueView.getMeasuredHeight())
			y = 0;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cursor
				.getLayoutParams();
		// Margins are measured inside the container, so its padding is subtracted. Half the cursor
		// width is subtracted so the cursor centres on the strip's left edge; this halving is
		// already integer division before floor.
		params.leftMargin = (int) (hueView.getLeft()
				- Math.floor(this.cursor.getMeasuredWidth() / 2) - viewContainer
				.getPaddingLeft());
		params.topMargin = (int) (y + hueView.getTop()
				- Math.floor(this.cursor.getMeasuredHeight() / 2) - viewContainer
				.getPaddingTop());
		cursor.setLayoutParams(params);
	}

	protected final void moveTarget() {
		// Saturation runs left to right, and brightness runs top (1) to bottom (0). Example: s 0.5
		// and v 0.25 on a 200x100 square give x 100 and y 75.
		float x = this.hsv[1] * this.satBriView.getMeasuredWidth();
		float y = (1.0F - this.hsv[2])
				* this.satBriView.getMeasuredHeight();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.target
				.getLayoutParams();
		// Subtracting half the target's width and height centres the target image on the computed
		// point rather than putting its corner there.
		params.leftMargin = (int) (x
				+ this.satBriView.getLeft()
				- Math.floor(this.target.getMeasuredWidth() / 2) - this.viewContainer
				.getPaddingLeft());
		params.topMargin = (int) (y + this.satBriView.getTop()
				- Math.floor(this.target.getMeasuredHeight() / 2) - this.viewContainer
				.getPaddingTop());
		this.target.setLayoutParams(params);
	}

	public final void show() {
		dialog.show();
	}
}
