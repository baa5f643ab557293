/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError, the error every failed load reports; the
 * stand-in SDK reports "no fill" (AdRequest.ERROR_CODE_NO_FILL), or an invalid request
 * (AdRequest.ERROR_CODE_INVALID_REQUEST) for an empty ad unit id. See MobileAds for the stand-in SDK.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
