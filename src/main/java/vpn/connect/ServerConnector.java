package vpn.connect;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.util.Base64;

import com.custom.model.Server;

import ads.AdsManager;

import app.broadcast.LocalBroadcasts;
import app.common.Helpers;
import ads2.AdConfigLoader;
import app.config.RemoteConfig;
import app.ui.listeners.HomeConnectionListener;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;

import net.http.BackoffRetryPolicy;
import net.http.Request;
import net.http.requests.StringRequest;

import ui.result.LaunchResult;
import ui.result.ResultCaller;
import ui.result.contract.StartForResult;

import vpn.net.ProfileParser;
import vpn.net.ProfileStore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Fetches a server description from url, asks for VPN permission when needed, and imports the
 * decoded profile. It also listens for connection state broadcasts.
 */
public class ServerConnector {
    public String url;
    public ConnectionListener listener;
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "CONNECTED" state acts. Other states, and intents without a state extra,
            // are ignored.
            if (intent != null && intent.getStringExtra("state") != null &&
                    intent.getStringExtra("state").equals("CONNECTED")) {
                ConnectionListener connectionListener = ServerConnector.this.listener;
                if (connectionListener != null) {
                    // Assumes the listener is always a HomeConnectionListener.
                    HomeConnectionListener homeListener = (HomeConnectionListener) connectionListener;
                    RemoteConfig.putBoolean("AdConnect", true);
                    HomeActivity home = homeListener.activity;
                    AdsManager.showNativeAd(home, home.nativeContainer, null, AdConfigLoader.nativeId1,
                            AdConfigLoader.nativeId2, AdConfigLoader.nativeId3, AdConfigLoader.showNativeHome,
                            R.layout.ad_google_layout_300_dp, null);
                    AdsManager.preloadAd(homeListener.activity, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2,
                            AdConfigLoader.interstitialId3, "");
                }
            }
        }
    };
    public Activity activity;
    public ResultLauncher<Intent, LaunchResult> vpnLauncher;


    public ServerConnector(Activity activity,
                           String url,
                           boolean isVpn,
                           ConnectionListener listener) {
        this.activity = activity;
        this.url = url;
        this.listener = listener;

        // Without a VPN request or a non-empty url, no request is sent and vpnLauncher stays null.
        // The receiver below is registered either way.
        if (isVpn && url != null && !url.isEmpty()) {
            // Created before the request is queued, so the response handler can use it to ask for
            // permission. Its callback stays null until then.
            vpnLauncher = new ResultLauncher<>((ResultCaller) activity, new StartForResult(),
                    null);

            String requestUrl = url;
            Request request = new StringRequest(1, requestUrl,
                    new ServerResponseHandler(this),
                    new ErrorLogListener(this));

            // Caching is off, so every connector fetches fresh server data.
            request.shouldCache = false;
            request.retryPolicy = new BackoffRetryPolicy(5000, 2, 1.0F);
            Helpers.requestQueue(this.activity).add(request);
        }

        // Register the connection state receiver for the "connectionState" action.
        LocalBroadcasts broadcasts = LocalBroadcasts.getInstance(activity);
        BroadcastReceiver receiver = this.stateReceiver;
        IntentFilter filter = new IntentFilter("connectionState");
        // Both the per-receiver and per-action maps are updated while holding the receivers lock.
        synchronized (broadcasts.receivers) {
            LocalBroadcasts.Registration registration = new LocalBroadcasts.Registration(filter, receiver);
            ArrayList<LocalBroadcasts.Registration> registrations = broadcasts.receivers.get(receiver);
            // Each call appends a new registration. Nothing here removes an earlier one for the
            // same receiver.
            if (registrations == null) {
                registrations = new ArrayList<>(1);
                broadcasts.receivers.put(receiver, registrations);
            }
            registrations.add(registration);
            // One entry per filter action. This filter has only "connectionState".
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<LocalBroadcasts.Registration> entries = broadcasts.actions.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    broadcasts.actions.put(action, entries);
                }
                entries.add(registration);
            }
        }
    }

    /**
     * Parses the profile text and stamps it with the server's country, the credentials and this
     * package. It then saves and starts the profile. Parse and I/O failures are rethrown as
     * RemoteException carrying the original message.
     */
    public void importProfile(final Context ctx,
                              byte[] data,
                              String country,
                              String userName,
                              String password) throws RemoteException {
        ProfileParser cp = new ProfileParser();
        try {
            // No charset is given, so the platform default is used (UTF-8 on Android).
            Reader in = new InputStreamReader(new ByteArrayInputStream(data));
            cp.parse(in);

            VpnProfile np = cp.buildProfile();
            np.country = country;
            np.packageName = ctx.getPackageName();
            np.userName = userName;
            np.password = password;
            ProfileStore.save(ctx, np);
            // The profile is saved before it is started.
            Helpers.startProfile(np, ctx);

        } catch (IOException | ProfileParser.ParseException io) {
            throw new RemoteException(io.getMessage());
        }
    }

    /**
     * Returns false only when decoding fails. A failed import is logged and still reports true.
     */
    public final boolean importServer(Server server) {
        byte[] decode_data;
        try {
            // Any decoding exception is caught, including one for malformed Base64.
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
