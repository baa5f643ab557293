package vpn.connect;

import com.custom.model.Server;

import ui.result.LaunchResult;
import ui.result.ResultListener;

/**
 * Receives the permission activity's result and, on success, imports the server held by the
 * launcher's pending callback.
 */
public final class ResultHandler implements ResultListener {
    public final ResultLauncher launcher;

    public ResultHandler(ResultLauncher resultLauncher) {
        this.launcher = resultLauncher;
    }

    @Override
    public final void onResult(Object obj) {
        // The callback is read when the result arrives, so it must be set before launching. A null
        // callback drops the result.
        ResultLauncher.ResultCallback callback = this.launcher.callback;
        if (callback != null) {
            // Assumes the only callback ever stored is a PendingConnect.
            PendingConnect pendingConnect = (PendingConnect) callback;
            ServerResponseHandler serverResponseHandler = pendingConnect.handler;
            Server server = pendingConnect.server;
            LaunchResult result = (LaunchResult) obj;
            // -1 is Activity.RESULT_OK
            if (result.resultCode == -1) {
                serverResponseHandler.owner.importServer(server);
            }
        }
    }
}
