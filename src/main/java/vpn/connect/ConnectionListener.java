package vpn.connect;

/**
 * Who hears of the VPN connection state through ServerConnector. HomeConnectionListener is the one
 * ServerConnector acts for on "CONNECTED".
 */
public interface ConnectionListener {
}
