// Stand-in for the ads library's AdListener (no registry serves it here): told when an ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
