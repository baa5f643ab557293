package app.editor.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;

/**
 * Reports connectivity changes (CONNECTIVITY_ACTION) to its listener.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static Context appContext;
    public NetworkListener listener;

    public ConnectivityReceiver(NetworkListener listener) {
        this.listener = listener;
        if (listener instanceof Context) {
            appContext = ((Context) listener).getApplicationContext();
        } else if (listener instanceof Fragment && ((Fragment) listener).getContext() != null) {
            appContext = ((Fragment) listener).getContext().getApplicationContext();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        appContext = context.getApplicationContext();
        if (listener != null) {
            listener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        if (appContext == null) return false;
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public interface NetworkListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
