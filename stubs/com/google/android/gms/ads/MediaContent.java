/*
 * Stand-in for the Google Mobile Ads SDK's MediaContent, the main image or video of a native ad. The
 * stand-in native ad's media has nothing to play. See MobileAds for the stand-in SDK.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
