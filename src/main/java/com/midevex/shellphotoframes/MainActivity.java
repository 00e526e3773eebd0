package com.midevex.shellphotoframes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

/** The launcher: opens the photo picker and offers the more-apps entry. */
public class MainActivity extends LifeCycleActivity implements View.OnClickListener {

	/** The more-apps entries, from the app_links array. */
	static ArrayList<AppEntry> appList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		appList = new ArrayList<AppEntry>();
		for (String url : getResources().getStringArray(R.array.app_links)) {
			appList.add(new AppEntry(url));
		}
		new AppListHolder(this);

		findViewById(R.id.pickphoto).setOnClickListener(this);
	}

	/** The pick button opens the photo picker. */
	public void onClick(View v) {
		startActivity(new Intent(this, GalleryActivity.class));
	}
}
