// Stand-in for the ad service's AdRequest (not served here, not rebuilt): an empty request.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			// Carries nothing here, while the SDK's request holds targeting and extras.
			return new AdRequest();
		}
	}
}
