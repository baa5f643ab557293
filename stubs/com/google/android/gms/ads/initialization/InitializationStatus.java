/*
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus: what MobileAds.initialize reports.
 * The stand-in has no adapters, so it carries nothing. See MobileAds for the stand-in SDK.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
