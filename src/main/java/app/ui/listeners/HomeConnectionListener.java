package app.ui.listeners;

import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;

import vpn.connect.ConnectionListener;

/**
 * Names the Home screen whose native ad and interstitial ServerConnector loads once the VPN is
 * connected.
 */
public class HomeConnectionListener implements ConnectionListener {
    public final HomeActivity activity;

    public HomeConnectionListener(HomeActivity activity) {
        this.activity = activity;
    }
}
