/*
 * Opens the app URL of the eighth entry in MainActivity's shared appList with a view intent. It
 * does nothing when the list is null or has fewer than eight entries.
 */
package com.midevex.shellphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AppUrlClickListener implements View.OnClickListener {
    final AppListHolder owner;
	
	AppUrlClickListener(AppListHolder ownerHolder) {
		owner = ownerHolder;
	}
	
	public final void onClick(View view) {
	    if (MainActivity.appList == null) {
	      return;
	    }
	    if (MainActivity.appList.size() >= 8)
	      owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
	        .parse(MainActivity.appList.get(7).getAppUrl())));
	  }
}
