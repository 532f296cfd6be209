// Stand-in for the ad service's AdSize (not served here, not rebuilt): the sizes that the app names.
package com.google.android.gms.ads;

public class AdSize {

	/**
	 * Neither size carries a width or height here, unlike the SDK's.
	 */
	public static final AdSize BANNER = new AdSize();
	public static final AdSize SMART_BANNER = new AdSize();
}
