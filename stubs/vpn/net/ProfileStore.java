/*
 * Stand-in for the VPN engine's profile store (see vpn.connect.VpnProfile). save keeps the profile
 * as the current one and writes it, as JSON, to the app's private preferences "vpn_profiles";
 * get reads it back.
 */
package vpn.net;

import android.content.Context;

import com.google.gson.Gson;

import vpn.connect.VpnProfile;

public class ProfileStore {
    private static final String PREFS = "vpn_profiles";
    private static final String KEY = "current";

    public static void save(Context context, VpnProfile profile) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(profile)).commit();
    }

    /** The last saved profile, or null. */
    public static VpnProfile get(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, VpnProfile.class);
    }
}
