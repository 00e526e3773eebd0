/*
 * Applies the font picked from the font list dialog to the text overlay. Each position from 0 to
 * 14 does the same things: it sets one typeface on the preview textView, records it in
 * selectedFont, redraws textImage with the current text, size and colour, and cancels fontDialog.
 * After the switch, every position resets zoom and installs a new touch listener. Unlike the size,
 * colour and name listeners, this one writes nothing to preferences, so the chosen font is not
 * stored there.
 */
package com.midevex.shellphotoframes;

import android.view.View;
import android.widget.AdapterView;

final class FontSelectListener implements AdapterView.OnItemClickListener {
	final SaveActivity activity;
	FontSelectListener(SaveActivity saveActivity){
		activity = saveActivity;
	}
	public final void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		// The position must match the order of entries in the font list. A position outside 0..14
		// leaves the font and bitmap unchanged but still resets zoom and replaces the touch
		// listener below.
		switch (index) {
		case 0:
			// textView is updated first, so the on-screen preview and the redrawn bitmap show the
			// same typeface.
			activity.textView.setTypeface(activity.fontHeadCase);
			activity.selectedFont = activity.fontHeadCase;
			// The typeface is passed directly; after the line above it equals selectedFont, so
			// either would draw the same text.
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontHeadCase));
			// Cancelling fontDialog closes the list as soon as a font is chosen, so one tap both
			// applies the font and dismisses the list.
			activity.fontDialog.cancel();
			break;
		case 1:
			activity.textView.setTypeface(activity.fontInfluence);
			activity.selectedFont = activity.fontInfluence;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontInfluence));
			activity.fontDialog.cancel();
			break;
		case 2:
			activity.textView.setTypeface(activity.fontPinstripe);
			activity.selectedFont = activity.fontPinstripe;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontPinstripe));
			activity.fontDialog.cancel();
			break;
		case 3:
			activity.textView.setTypeface(activity.fontFortssh);
			activity.selectedFont = activity.fontFortssh;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontFortssh));
			activity.fontDialog.cancel();
			break;
		case 4:
			activity.textView.setTypeface(activity.fontMyAngle);
			activity.selectedFont = activity.fontMyAngle;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontMyAngle));
			activity.fontDialog.cancel();
			break;
		case 5:
			activity.textView.setTypeface(activity.fontWithTheWaves);
			activity.selectedFont = activity.fontWithTheWaves;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontWithTheWaves));
			activity.fontDialog.cancel();
			break;
		case 6:
			activity.textView.setTypeface(activity.fontOldBookshop);
			activity.selectedFont = activity.fontOldBookshop;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontOldBookshop));
			activity.fontDialog.cancel();
			break;
		case 7:
			activity.textView.setTypeface(activity.fontPalMod);
			activity.selectedFont = activity.fontPalMod;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontPalMod));
			activity.fontDialog.cancel();
			break;
		case 8:
			activity.textView.setTypeface(activity.fontTeenageDreams);
			activity.selectedFont = activity.fontTeenageDreams;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontTeenageDreams));
			activity.fontDialog.cancel();
			break;
		case 9:
			activity.textView.setTypeface(activity.fontYedraPurpurea);
			activity.selectedFont = activity.fontYedraPurpurea;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontYedraPurpurea));
			activity.fontDialog.cancel();
			break;
		case 10:
			activity.textView.setTypeface(activity.fontBreakable);
			activity.selectedFont = activity.fontBreakable;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontBreakable));
			activity.fontDialog.cancel();
			break;
		case 11:
			activity.textView.setTypeface(activity.fontFeathergraphy);
			activity.selectedFont = activity.fontFeathergraphy;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontFeathergraphy));
			activity.fontDialog.cancel();
			break;
		case 12:
			activity.textView.setTypeface(activity.fontMarcelleScript);
			activity.selectedFont = activity.fontMarcelleScript;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontMarcelleScript));
			activity.fontDialog.cancel();
			break;
		case 13:
			activity.textView.setTypeface(activity.fontZombieTreats);
			activity.selectedFont = activity.fontZombieTreats;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontZombieTreats));
			activity.fontDialog.cancel();
			break;
		case 14:
			activity.textView.setTypeface(activity.fontKingthings);
			activity.selectedFont = activity.fontKingthings;
			activity.textImage.setImageBitmap(activity.textAsBitmap(activity.text,activity.selectedTextSize, activity.textColor,activity.fontKingthings));
			activity.fontDialog.cancel();
			break;
		}
		// Runs for every position, after textImage has its new bitmap, so the redrawn text starts
		// from the default zoom.
		activity.defaultzoomvalues();
		// Like the other text-editing listeners, this attaches a new ImageTouchListener each time
		// the bitmap is replaced.
		activity.textImage.setOnTouchListener(new ImageTouchListener());

	}
}
