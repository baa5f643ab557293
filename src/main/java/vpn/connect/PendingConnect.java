/*
 * Holds the response handler and parsed server while the VPN permission screen is open, so
 * ResultHandler can import that server afterwards.
 */
package vpn.connect;

import com.custom.model.Server;

public final class PendingConnect implements ResultLauncher.ResultCallback {
    public final ServerResponseHandler handler;
    public final Server server;

    public PendingConnect(ServerResponseHandler serverResponseHandler, Server server) {
        this.handler = serverResponseHandler;
        this.server = server;
    }
}
