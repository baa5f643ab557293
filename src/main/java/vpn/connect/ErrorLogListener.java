/*
 * Volley error callback for the server request; the connector argument is ignored and each failure
 * is only written to the debug log.
 */
package vpn.connect;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorLogListener implements Response.ErrorListener {
    public ErrorLogListener(ServerConnector serverConnector) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("", "onErrorResponse: " + error);
    }
}
