/*
 * Receives the raw app-list response, casts it to String and hands it to an AppListParser on a new
 * thread, so that parsing stays off the main thread.
 */
package app.listeners;

import com.android.volley.Response;
import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class AppListResponseListener implements Response.Listener {
    public final SkipActivity activity;

    public AppListResponseListener(SkipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        new Thread(new AppListParser(this, (String) response)).start();
    }
}
