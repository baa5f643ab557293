/*
 * Handles the server request's reply: reads the "data" field of the JSON body as a string and maps
 * it to a Server with Gson. If VpnService.prepare returns an intent, VPN permission is not yet
 * granted, so the server is parked in a PendingConnect and the permission screen is launched;
 * otherwise it is imported at once. A JSONException is printed and the reply is dropped.
 */
package vpn.connect;

import android.content.Intent;
import android.net.VpnService;

import com.custom.model.Server;

import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerResponseHandler implements Response.Listener {
    public final ServerConnector owner;

    public ServerResponseHandler(ServerConnector serverConnector) {
        this.owner = serverConnector;
    }

    @Override
    public void onResponse(Object obj) {
        try {
            String serverJson = new JSONObject((String) obj).getString("data");
            Server server = new Gson().fromJson(serverJson, Server.class);
            if (server != null) {
                Intent prepare = VpnService.prepare(this.owner.activity);
                if (prepare != null) {
                    // The callback must be stored before launch, because ResultHandler reads it
                    // when the result comes back.
                    this.owner.vpnLauncher.callback = new PendingConnect(this, server);
                    this.owner.vpnLauncher.launcher.launch(prepare, null);
                    return;
                }
                this.owner.importServer(server);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
