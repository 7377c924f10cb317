/*
 * Start screen that, when a network connection is active, shows a three-column grid and posts a
 * Volley request for an app list; otherwise it jumps straight to OptionActivity and closes itself.
 * The request's results and errors go to listener objects built on this activity. The three lists
 * are static, so they belong to the class and any code can reach them without an instance.
 * Pressing back opens an exit dialog with its yes and no buttons wired to listeners, and the
 * dialog shows one entry from adItems when that list is not empty.
 */
package com.belvavik.facewrapphotoeditor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AppListHandler;
import app.listeners.SkipToOptionClickListener;
import app.listeners.AppListResponseListener;
import app.listeners.AppListErrorListener;
import app.listeners.AppListRequest;
import app.listeners.SkipFinishClickListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.SkipRateClickListener;
import app.listeners.SkipRateButtonListener;
import app.photo.editor.models.AdItem;
import app.photo.editor.models.AdItem2;
import app.photo.editor.models.CategoryItem;
import app.utils.RandomUtils;
import com.bumptech.glide.Glide;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belvavik.facewrapphotoeditor.R;

import java.util.ArrayList;

public class SkipActivity extends Activity {

    /**
     * Its callback is an AppListHandler built on this activity; getMessageHandler hands it out for
     * a given instance.
     */
    public Handler messageHandler = new Handler(new AppListHandler(this));
    /**
     * Static, so it outlives any one SkipActivity; loadServices empties it before each request.
     */
    public static ArrayList<AdItem> serviceItems = new ArrayList<AdItem>();

    public static ArrayList<AdItem2> adItems = new ArrayList<AdItem2>();

    public static ArrayList<CategoryItem> categoryItems = new ArrayList<CategoryItem>();

    public LinearLayout startButton;
    public LinearLayout topLayout1, topLayout2;

    public RecyclerView serviceRecycler;
    public RequestQueue requestQueue;

    @Override
    public void onBackPressed() {
        // Built fresh on every back press, and cancelable, so the back key also closes it.
        final Dialog quitDialog = new Dialog(SkipActivity.this);
        quitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quitDialog.setCancelable(true);
        quitDialog.setContentView(R.layout.exit_dialog);

        TextView txtExit = quitDialog.findViewById(R.id.txt_exit);
        TextView txtBack = quitDialog.findViewById(R.id.txt_back);

        // Only the exit message is shown in this dialog.
        txtBack.setVisibility(View.GONE);
        txtExit.setVisibility(View.VISIBLE);

        Button yesButton = quitDialog.findViewById(R.id.btn_yes);
        yesButton.setOnClickListener(new SkipFinishClickListener(this));
        Button noButton = quitDialog.findViewById(R.id.btn_no);
        noButton.setOnClickListener(new DismissDialogClickListener(this, quitDialog));

        final LinearLayout adLayout = quitDialog.findViewById(R.id.dAdLayout);
        // The ad area and the banner start hidden, so the dialog is complete even when adItems is
        // empty.
        adLayout.setVisibility(View.GONE);

        final TextView appTitle = quitDialog.findViewById(R.id.dAppTitle);
        final TextView appDesc = quitDialog.findViewById(R.id.dAppDesc);
        Button appButton = quitDialog.findViewById(R.id.dAppButton);
        ImageView appIcon = quitDialog.findViewById(R.id.dImgIcon);
        ImageView adBanner = quitDialog.findViewById(R.id.dImgBanner);
        adBanner.setVisibility(View.GONE);
        quitDialog.show();


        // show a randomly picked app in the exit dialog
        if(adItems != null && adItems.size() > 0) {

            // Passes 0 and size - 1, so with three items the bounds are 0 and 2. The same index
            // goes to both click listeners below.
            int randomId = RandomUtils.randomBetween(0, adItems.size() - 1);
            adLayout.setVisibility(View.VISIBLE);
            appTitle.setText(adItems.get(randomId).title);
            appDesc.setText(adItems.get(randomId).description);
            appButton.setText(adItems.get(randomId).buttonText);
            Glide.with(this).load(adItems.get(randomId).iconUrl).into(appIcon);
            adLayout.setOnClickListener(new SkipRateClickListener(this, randomId));
            appButton.setOnClickListener(new SkipRateButtonListener(this, randomId));
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        topLayout1 = findViewById(R.id.linTop1);
        topLayout2 = findViewById(R.id.linTop2);

        startButton = findViewById(R.id.btnStart);
        startButton.setOnClickListener(new SkipToOptionClickListener(this));

        serviceRecycler = findViewById(R.id.recService);
        // Three columns per row.
        serviceRecycler.setLayoutManager(new GridLayoutManager(SkipActivity.this, 3));


        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Null network info means no active network, so it counts as offline.
        final boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        if(isConnected) {
            loadServices();
        } else {
            Intent i = new Intent(this, OptionActivity.class);
            // With no connection the app list is skipped. OptionActivity is started and this
            // screen is finished, so back will not return here.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }

    }

    /**
     * Static accessor that returns the handler of the given instance.
     */
    public static Handler getMessageHandler(SkipActivity skipActivity) {
        return skipActivity.messageHandler;
    }

    public void loadServices() {
        topLayout1.setVisibility(View.GONE);
        topLayout2.setVisibility(View.VISIBLE);
        // Cleared before every request, so a repeated load starts from an empty list.
        serviceItems.clear();
        AppListRequest appListRequest = new AppListRequest(this, Request.Method.POST, getString(R.string.app_list_url), new AppListResponseListener(this), new AppListErrorListener(this));
        // A 90-second timeout with one retry, using Volley's default backoff multiplier.
        appListRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new queue is created on each call and kept in requestQueue so that onDestroy can stop
        // it.
        requestQueue = Volley.newRequestQueue(SkipActivity.this);
        requestQueue.add(appListRequest);
    }

    @Override
    public void onDestroy() {
        // The queue's dispatcher threads end with this screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
