package app.listeners;

import android.content.Intent;
import android.net.Uri;

import app.adapters.AdListAdapter;

import com.belvavik.facewrapphotoeditor.activity.ExitActivity;

public class RateItemClickListener implements AdListAdapter.RateItemListener {

    private final ExitActivity activity;

    public RateItemClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openPlayStore(int position) {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.adList.get(position).appId);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
