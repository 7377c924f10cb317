/*
 * Handles a failed app-list request by printing the Volley error's stack trace and nothing more.
 * The activity passed to the constructor is not kept.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class AppListErrorListener implements Response.ErrorListener {
    public AppListErrorListener(SkipActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
