/*
 * Fetches a VPN server description from a URL, turns it into a saved and started VPN profile, and
 * loads ads when a connection reports CONNECTED. The constructor posts the request only when isVpn
 * is set and the url is non-empty. ServerResponseHandler parses the reply and either calls
 * importServer directly or first asks for VPN permission through vpnLauncher. importServer decodes
 * the Base64 model and passes the bytes to importProfile, which parses, stores and starts the
 * profile. The state receiver is registered on every construction.
 */
package vpn.connect;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.util.Base64;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.custom.model.Server;

import ads.AdsManager;

import app.common.Helpers;
import ads2.AdConfigLoader;
import app.config.RemoteConfig;
import app.ui.listeners.HomeConnectionListener;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;

import vpn.net.ProfileParser;
import vpn.net.ProfileStore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

public class ServerConnector {
    public String url;
    public ConnectionListener listener;
    /**
     * Acts only on intents whose "state" extra equals CONNECTED; it sets the AdConnect flag and
     * loads a native ad and an interstitial ad on the home activity.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getStringExtra("state") != null &&
                    intent.getStringExtra("state").equals("CONNECTED")) {
                ConnectionListener connectionListener = ServerConnector.this.listener;
                if (connectionListener != null) {
                    // The cast assumes the listener is a HomeConnectionListener; any other
                    // implementation throws ClassCastException here.
                    HomeConnectionListener homeListener = (HomeConnectionListener) connectionListener;
                    RemoteConfig.putBoolean("AdConnect", true);
                    HomeActivity home = homeListener.activity;
                    AdsManager.loadNativeAd(home, home.nativeContainer, null, AdConfigLoader.nativeId1,
                            AdConfigLoader.nativeId2, AdConfigLoader.nativeId3, AdConfigLoader.showNativeHome,
                            R.layout.ad_google_layout_300_dp, null);
                    AdsManager.loadInterstitialAd(homeListener.activity, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2,
                            AdConfigLoader.interstitialId3, "");
                }
            }
        }
    };
    public Activity activity;
    /**
     * Assigned only when a request is sent, so it stays null otherwise; ServerResponseHandler uses
     * it only after that request answers.
     */
    public ResultLauncher<Intent, ActivityResult> vpnLauncher;


    public ServerConnector(Activity activity,
                           String url,
                           boolean isVpn,
                           ConnectionListener listener) {
        this.activity = activity;
        this.url = url;
        this.listener = listener;

        if (isVpn && url != null && !url.isEmpty()) {
            // The activity must implement ActivityResultCaller or the cast throws. The null
            // callback is replaced with a PendingConnect just before launch.
            vpnLauncher = new ResultLauncher<>((ActivityResultCaller) activity, new ActivityResultContracts.StartActivityForResult(),
                    null);

            // Successful replies go to ServerResponseHandler and failures to ErrorLogListener.
            Request request = new StringRequest(Request.Method.POST, url,
                    new ServerResponseHandler(this),
                    new ErrorLogListener(this));

            request.setShouldCache(false);
            // Volley adds timeout times multiplier after each failed attempt, so with 1.0 the
            // attempts wait 5000, 10000, then 20000 ms across the initial try and up to 2 retries.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0F));
            // Each connector builds its own request queue.
            Volley.newRequestQueue(this.activity).add(request);
        }

        // Register the connection state receiver for the "connectionState" action.
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        IntentFilter filter = new IntentFilter("connectionState");
        // Registration happens even when no request was sent, so the receiver also reacts to
        // CONNECTED broadcasts from connections started elsewhere.
        broadcasts.registerReceiver(stateReceiver, filter);
    }

    /**
     * Parses the config bytes, copies country, package name and credentials onto the built
     * profile, saves it, then starts it. Parse and I/O failures are rethrown as RemoteException
     * that carries only the message.
     */
    public void importProfile(final Context ctx,
                              byte[] data,
                              String country,
                              String userName,
                              String password) throws RemoteException {
        ProfileParser parser = new ProfileParser();
        try {
            // Without a charset the reader uses the platform default, which is UTF-8 on Android.
            Reader in = new InputStreamReader(new ByteArrayInputStream(data));
            parser.parse(in);

            VpnProfile profile = parser.buildProfile();
            profile.country = country;
            profile.packageName = ctx.getPackageName();
            profile.userName = userName;
            profile.password = password;
            ProfileStore.save(ctx, profile);
            Helpers.startProfile(profile, ctx);

        } catch (IOException | ProfileParser.ParseException io) {
            throw new RemoteException(io.getMessage());
        }
    }

    /**
     * Returns false only when Base64 decoding throws; an import failure is printed and still
     * returns true.
     */
    public final boolean importServer(Server server) {
        byte[] decode_data;
        try {
            // A null model or malformed Base64 makes decode throw, which the catch turns into
            // false.
            decode_data = Base64.decode(server.getModel(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            importProfile(activity, decode_data,
                    server.getCountry(),
                    server.getUserId(),
                    server.getPassword()
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }
}
