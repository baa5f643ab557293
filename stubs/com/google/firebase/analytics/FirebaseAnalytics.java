/*
 * Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics). The
 * real library resolves, but it needs a configured FirebaseApp, brings the whole measurement service
 * with it and sends events to Google's servers, which no run here may call. The stand-in takes the
 * events and drops them.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Drops the event: there is no analytics service to send it to. */
    public void logEvent(String name, Bundle params) {
    }
}
