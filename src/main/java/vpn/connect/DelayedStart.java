/*
 * Runs a saved VPN profile launch later: run passes the stored context and the fixed value 5 to
 * VpnProfile.launch.
 */
package vpn.connect;

import android.content.Context;

public class DelayedStart implements Runnable {
    public final VpnProfile profile;
    public final Context context;

    public DelayedStart(VpnProfile profile, Context context) {
        this.profile = profile;
        this.context = context;
    }

    @Override
    public void run() {
        profile.launch(this.context, 5);
    }
}
