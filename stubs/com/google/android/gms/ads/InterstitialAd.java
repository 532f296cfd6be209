// Stand-in for the ad service's InterstitialAd (not served here, not rebuilt): the app only
// declares a field of this type.
package com.google.android.gms.ads;

/**
 * Empty, while the SDK's class loads and shows full-screen ads.
 */
public class InterstitialAd {
}
