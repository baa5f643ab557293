/*
 * Receives the outcome of the activity started through ResultLauncher. It reads the launcher's
 * callback only when the result arrives, so ServerResponseHandler must store it before launching;
 * while the callback is null the result is dropped. Only RESULT_OK leads to importServer.
 */
package vpn.connect;

import android.app.Activity;

import com.custom.model.Server;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultHandler implements ActivityResultCallback {
    public final ResultLauncher launcher;

    public ResultHandler(ResultLauncher resultLauncher) {
        this.launcher = resultLauncher;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ResultLauncher.ResultCallback callback = this.launcher.callback;
        if (callback != null) {
            // The cast assumes the callback is a PendingConnect, the only callback type
            // ServerResponseHandler stores.
            PendingConnect pendingConnect = (PendingConnect) callback;
            ServerResponseHandler serverResponseHandler = pendingConnect.handler;
            Server server = pendingConnect.server;
            ActivityResult result = (ActivityResult) obj;
            if (result.getResultCode() == Activity.RESULT_OK) {
                serverResponseHandler.owner.importServer(server);
            }
        }
    }
}
