package vpn.connect;

import android.util.Log;

import net.http.RequestError;
import net.http.Response;

/**
 * Only logs the failed request at debug level. The connector argument is not kept.
 */
public class ErrorLogListener implements Response.ErrorListener {
    public ErrorLogListener(ServerConnector serverConnector) {
    }

    @Override
    public void onErrorResponse(RequestError error) {
        Log.d("", "onErrorResponse: " + error);
    }
}
