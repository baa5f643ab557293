package app.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import vpn.connect.DelayedStart;
import vpn.connect.VpnProfile;

/**
 * Starts a saved VPN profile: its launch runs from the main looper after the current work, through
 * DelayedStart.
 */
public class Helpers {
    public static void startProfile(VpnProfile profile, Context context) {
        new Handler(Looper.getMainLooper()).post(new DelayedStart(profile, context));
    }
}
