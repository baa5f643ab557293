/*
 * Stand-in for the VPN engine's profile (an OpenVPN-for-Android style library with native parts and
 * a VpnService, which can't be had). Holds what ProfileParser read from the OpenVPN config and what
 * ServerConnector stamps on it. launch opens no tunnel: it only reports the state "CONNECTED" on the
 * "connectionState" local broadcast (extra "state"), as the engine does once its tunnel is up.
 */
package vpn.connect;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class VpnProfile {
    public String serverName;
    public String serverPort;
    public boolean useUdp;
    public boolean authUserPass;
    public String caCert;

    public String country;
    public String packageName;
    public String userName;
    public String password;

    /** The engine's start; the stand-in does nothing with startReason. */
    public void launch(Context context, int startReason) {
        Intent state = new Intent("connectionState");
        state.putExtra("state", "CONNECTED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(state);
    }
}
