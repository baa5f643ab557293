package app.editor.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import halloween.photo.editor.halloween.photo.frames.MyApplication;

/**
 * Registered at run time for CONNECTIVITY_CHANGE by every screen that needs the network; tells its
 * listener whether the device is connected now.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final NetworkListener listener;

    public ConnectivityReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetworkConnectionChanged(isConnected(context));
        }
    }

    /**
     * Uses the application context, so it can be asked from anywhere.
     */
    public static boolean isConnected() {
        return isConnected(MyApplication.instance);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface NetworkListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
