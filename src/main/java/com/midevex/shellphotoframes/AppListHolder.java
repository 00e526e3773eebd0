package com.midevex.shellphotoframes;

import android.app.Activity;
import android.content.Context;

/** Holds the more-apps entry of an activity's screen and opens its link when tapped. */
final class AppListHolder {
	final Context context;

	AppListHolder(Activity activity) {
		context = activity;
		activity.findViewById(R.id.moreapps).setOnClickListener(new AppUrlClickListener(this));
	}
}
