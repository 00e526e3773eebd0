package com.midevex.shellphotoframes;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Rows of the font dialog: row n shows its name in the typeface that FontSelectListener picks
 * for n.
 */
final class FontListAdapter extends ArrayAdapter<String> {
	private final Typeface[] fonts;

	FontListAdapter(SaveActivity activity, String[] names) {
		super(activity, android.R.layout.simple_list_item_1, names);
		fonts = new Typeface[] { activity.fontHeadCase, activity.fontInfluence,
				activity.fontPinstripe, activity.fontFortssh, activity.fontMyAngle,
				activity.fontWithTheWaves, activity.fontOldBookshop, activity.fontPalMod,
				activity.fontTeenageDreams, activity.fontYedraPurpurea, activity.fontBreakable,
				activity.fontFeathergraphy, activity.fontMarcelleScript,
				activity.fontZombieTreats, activity.fontKingthings };
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setTypeface(fonts[position]);
		// The list is black, so the rows are white.
		row.setTextColor(Color.WHITE);
		return row;
	}
}
