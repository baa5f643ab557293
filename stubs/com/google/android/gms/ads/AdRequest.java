/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (one ad request, made with AdRequest.Builder).
 * It carries no targeting; every load with it answers "no fill" unless a test sets MobileAds.testFill.
 * See MobileAds for the stand-in SDK.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
