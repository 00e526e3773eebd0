// Stand-in for the ads library's AdRequest (no registry serves it here): a plain request with no data.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
