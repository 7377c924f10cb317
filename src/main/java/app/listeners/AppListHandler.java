/*
 * Acts on the parser's messages on the handler's thread. When code 1 arrives and SkipActivity's
 * static serviceItems list is non-empty, it saves that list as JSON in default shared preferences.
 * It then switches the top layouts and binds the list to the recycler through an AppAdapter whose
 * clicks go to a SkipItemListener.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;

import app.photo.editor.adapters.AppAdapter;
import app.photo.editor.models.AdItem;

import com.google.gson.Gson;

import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

import java.util.ArrayList;

public class AppListHandler implements Handler.Callback {
    public final SkipActivity activity;

    public AppListHandler(SkipActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Any other code, or an empty list, leaves the preferences and the layouts as they are.
        if (message.what == 1 && SkipActivity.serviceItems.size() > 0) {

            ArrayList<AdItem> items = SkipActivity.serviceItems;
            SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            // Serialize the list to JSON.
            Gson gson = new Gson();
            String json = gson.toJson(items);
            preferencesEditor.putString("service", json);
            // commit writes synchronously, so the list is stored before the layout switch below.
            preferencesEditor.commit();

            this.activity.topLayout1.setVisibility(View.VISIBLE);
            this.activity.topLayout2.setVisibility(View.GONE);
            this.activity.serviceRecycler
                    .setAdapter(new AppAdapter(this.activity, SkipActivity.serviceItems, new SkipItemListener(this)));
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
