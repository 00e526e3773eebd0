package com.midevex.shellphotoframes;

/** One app of the more-apps list. */
final class AppEntry {
	private final String appUrl;

	AppEntry(String url) {
		appUrl = url;
	}

	public final String getAppUrl() {
		return appUrl;
	}
}
