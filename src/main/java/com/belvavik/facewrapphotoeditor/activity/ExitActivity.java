/*
 * Closing screen that lists entries in a three-column grid and asks for confirmation when back is
 * pressed. onCreate loads the list from RandomUtils.getAdList with the key "service", shuffles it
 * and gives it to AppAdapter with a RateItemClickListener. onBackPressed builds a dialog whose yes
 * and no buttons go to ExitCloseClickListener and OptionsNavigateClickListener. The dialog also
 * shows one entry picked at random from the static SkipActivity.adItems; when that list is null or
 * empty, the entry panel stays hidden.
 */
package com.belvavik.facewrapphotoeditor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ExitCloseClickListener;
import app.listeners.ExitRateButtonListener;
import app.listeners.ExitRateClickListener;
import app.listeners.OptionsNavigateClickListener;
import app.listeners.RateItemClickListener;

import app.photo.editor.adapters.AppAdapter;
import app.photo.editor.models.AdItem;
import app.utils.RandomUtils;

import com.bumptech.glide.Glide;
import com.belvavik.facewrapphotoeditor.R;

import java.util.ArrayList;
import java.util.Collections;

public class ExitActivity extends Activity {

    public RecyclerView adRecycler;
    public ArrayList<AdItem> adList = new ArrayList<>();
    public LinearLayout topLayout;

    @Override
    public void onBackPressed() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and outside taps leave the dialog open until one of its
        // own click listeners acts.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        TextView txtExit = dialog.findViewById(R.id.txt_exit);
        TextView txtBack = dialog.findViewById(R.id.txt_back);
        // The shared exit_dialog layout carries both texts, and this screen shows only the exit
        // one.
        txtBack.setVisibility(View.GONE);
        txtExit.setVisibility(View.VISIBLE);
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(new ExitCloseClickListener(this));
        Button btnNo = dialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(new OptionsNavigateClickListener(this, dialog));

        LinearLayout lay_ad = dialog.findViewById(R.id.dAdLayout);
        // The panel is hidden first and made visible below only once an entry has been chosen.
        lay_ad.setVisibility(View.GONE);

        TextView txtappTitle = dialog.findViewById(R.id.dAppTitle);
        TextView txtappdesc = dialog.findViewById(R.id.dAppDesc);
        Button btnappBtn = dialog.findViewById(R.id.dAppButton);
        ImageView imgIcon = dialog.findViewById(R.id.dImgIcon);
        ImageView bgIcon = dialog.findViewById(R.id.dImgBanner);
        bgIcon.setVisibility(View.GONE);

        dialog.show();
        if (SkipActivity.adItems != null && SkipActivity.adItems.size() > 0) {
            // One index is drawn and reused for every field and for both listeners, so the title,
            // text, icon and click targets all refer to the same entry.
            int randomIndex = RandomUtils.randomBetween(0, SkipActivity.adItems.size() - 1);
            lay_ad.setVisibility(View.VISIBLE);
            txtappTitle.setText(SkipActivity.adItems.get(randomIndex).title);
            txtappdesc.setText(SkipActivity.adItems.get(randomIndex).description);
            btnappBtn.setText(SkipActivity.adItems.get(randomIndex).buttonText);
            Glide.with(this).load(SkipActivity.adItems.get(randomIndex).iconUrl).into(imgIcon);
            lay_ad.setOnClickListener(new ExitRateClickListener(this,randomIndex));
            btnappBtn.setOnClickListener(new ExitRateButtonListener(this,randomIndex));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        topLayout = findViewById(R.id.linTop);

        adRecycler = findViewById(R.id.recAds);
        adRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // This replaces the empty list the field started with.
        adList = RandomUtils.getAdList(this, "service");
        // A null list sets no adapter and leaves topLayout with whatever visibility the layout
        // file gives it.
        if (adList != null) {
            if (adList.size() > 0) {
                Collections.shuffle(adList);
                topLayout.setVisibility(View.VISIBLE);
                AppAdapter adListAdapter = new AppAdapter(this, adList, new RateItemClickListener(this));
                adRecycler.setAdapter(adListAdapter);
            } else {
                // INVISIBLE rather than GONE, so the header keeps its space in the layout.
                topLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
