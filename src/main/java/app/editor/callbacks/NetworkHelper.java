/*
 * Sends Volley string requests whose response is a JSON object with code, data and message fields.
 * It also shows a dialog that restarts the app from the splash screen. postRequest reports code 1
 * as success with the data string; any other code, a parse failure or a network error is reported
 * as an error with an empty message. retryEnabled links the two: the first non-success code turns
 * it off and shows the dialog, and only the dialog's button turns it back on, so failures in
 * between show no more dialogs.
 */
package app.editor.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.SplashActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkHelper {
    public static NetworkHelper instance;

    public boolean retryEnabled = true;

    public void showNoInternetDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.no_internet_dialog);
        // It cannot be cancelled with back or an outside tap; in this code only the button
        // dismisses it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
        }

        Button retryButton = (Button) dialog.findViewById(R.id.btnretry);
        TextView txtDescription = (TextView) dialog.findViewById(R.id.txtDescription);
        txtDescription.setText(context.getResources().getString(R.string.server_error));
        retryButton.setText(context.getResources().getString(R.string.restart_app));

        retryButton.setOnTouchListener(new PressAnimListener(context));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryEnabled = true;
                dialog.dismiss();

                Intent intent = new Intent(context, SplashActivity.class);
                // CLEAR_TOP removes activities above an existing splash instance, and NEW_TASK
                // lets startActivity work when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    public void postRequest(final Context context, final int methodType, String baseUrl, final String path, final Map<String, String> params, final ResultCallback callback) {
        // Joined as they are, so any separating slash must come from baseUrl or path; path is also
        // passed back so callers can tell requests apart.
        final String url = baseUrl + path;
        com.android.volley.Request<String> jsObjRequest = new com.android.volley.toolbox.StringRequest(methodType, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        String response = (String) result;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing key makes getInt or getString throw a JSONException, which
                            // reports an error without showing the dialog.
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            if (code == 1) {
                                callback.onSuccess(data, path);
                            } else {
                                callback.onError("", path);
                                if (retryEnabled) {
                                    retryEnabled = false;
                                    showNoInternetDialog(context);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("", path);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        callback.onError("", path);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                // The header is sent only when the remote config key is non-empty; otherwise the
                // request carries no headers at all.
                String apiKey = app.config.RemoteConfig.getString("api_key", "");
                headers.put("Api-key", apiKey);
                if (!apiKey.equals("")) {
                    return headers;
                } else {
                    return Collections.emptyMap();
                }
            }

            @Override
            public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                // Body params go out only when methodType is 1, Volley's POST; for any other
                // method, null means no params.
                if (methodType == 1 && params != null) {
                    return params;
                }
                return null;
            }
        };

        // Responses are never cached, so each call reaches the server.
        jsObjRequest.setShouldCache(false);
        // Starts with a 5000 ms timeout and allows up to 2 retries; a backoff multiplier of 1.0
        // keeps every attempt at 5000 ms.
        jsObjRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 2, 1.0F));

        // Each call creates a new request queue.
        com.android.volley.toolbox.Volley.newRequestQueue(context).add(jsObjRequest);
    }

    /**
     * Both methods throw a NullPointerException unless a subclass overrides them.
     */
    public static class ResultCallback {
        public void onSuccess(String response, String requestPath) {
            throw null;
        }

        public void onError(String message, String requestPath) {
            throw null;
        }
    }
}
