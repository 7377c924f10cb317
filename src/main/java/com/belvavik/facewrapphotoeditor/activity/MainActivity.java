/*
 * Editing screen for the warp effect. It shows OptionActivity.sourceBitmap in a WarpView whose
 * container is sized to that bitmap. The four tool buttons switch the view's mode, blink to show
 * which tool is active and change the hint text. Save asks PermissionRequester for camera and
 * storage permissions, with a PermissionResultCallback. saveImage flattens the warp view and a
 * logo into the static mergedBitmap, then runs SaveImageRunnable on a new thread behind a progress
 * dialog. Back opens the shared exit dialog with one random entry from SkipActivity.adItems.
 */
package com.belvavik.facewrapphotoeditor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.AdCloseListener;
import app.listeners.AdVisibilityListener;
import app.listeners.AfterAdDismissListener;
import app.listeners.ApplyWarpRunnable;
import app.listeners.CompareTouchListener;
import app.listeners.DismissMainDialogClickListener;
import app.listeners.MainCloseClickListener;
import app.listeners.MainRateButtonListener;
import app.listeners.MainRateClickListener;
import app.listeners.MainTaskRunnable;
import app.listeners.PermissionResultCallback;
import app.listeners.SaveImageRunnable;

import app.utils.RandomUtils;

import com.bumptech.glide.Glide;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e_2;
import b.c.b.a.a.f_2;
import b.c.b.a.a.i_2;

import permissions.handler.PermissionRequester;

import com.belvavik.facewrapphotoeditor.R;
import com.belvavik.facewrapphotoeditor.view.WarpView;

public class MainActivity extends Activity implements View.OnClickListener {

    public static String savedPath;
    public ImageView imageView;
    public RelativeLayout warpContainer;
    public WarpView warpView;
    public Bitmap sourceBitmap;
    public LinearLayout logoLayout;
    public Button compareButton;
    public FrameLayout adContainer;
    public TextView adText;
    public static String APP_TITLE = "Funny Face Creator";
    public int selectedMode = 0;
    public f_2 bannerAd;
    public i_2 interstitialAd;
    /**
     * These three are requested together when save is tapped.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Holds the four tool views in the order pull, move, push, erase. highlightTool matches them
     * by id, so the order does not matter to it.
     */
    public View toolButtons[] = new View[4];
    /**
     * Static; saveImage replaces it each time it runs.
     */
    public static ProgressDialog savingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        imageView = findViewById(R.id.image1);
        warpContainer = findViewById(R.id.lay_reltv);
        warpView = findViewById(R.id.signature_canvas);
        // Static and set by OptionActivity. It must be non-null here, because its size is read on
        // the next line.
        sourceBitmap = OptionActivity.sourceBitmap;
        // The container is sized in pixels to the bitmap before layout, so the area holding the
        // warp view has the bitmap's exact size.
        warpContainer.getLayoutParams().height = sourceBitmap.getHeight();
        warpContainer.getLayoutParams().width = sourceBitmap.getWidth();
        logoLayout = findViewById(R.id.logo_ll);
        compareButton = findViewById(R.id.compare);
        (findViewById(R.id.lay_pull)).setOnClickListener(this);
        (findViewById(R.id.lay_push)).setOnClickListener(this);
        (findViewById(R.id.lay_erase)).setOnClickListener(this);
        (findViewById(R.id.lay_move)).setOnClickListener(this);
        (findViewById(R.id.btn_restore)).setOnClickListener(this);
        (findViewById(R.id.back)).setOnClickListener(this);
        (findViewById(R.id.save)).setOnClickListener(this);
        // The screen opens in move mode, as lay_move sets it in onClick, in step with the highlight
        // and text below.
        warpView.setMode(WarpView.SMOOTHING_MODE);
        compareButton.setOnTouchListener(new CompareTouchListener(this));
        adText = findViewById(R.id.adtext);

        toolButtons[0] = findViewById(R.id.lay_pull);
        toolButtons[1] = findViewById(R.id.lay_move);
        toolButtons[2] = findViewById(R.id.lay_push);
        toolButtons[3] = findViewById(R.id.lay_erase);
        highlightTool(R.id.lay_move);
        adText.setText(R.string.txt2);

        // Posted, so ApplyWarpRunnable runs later on the UI thread, after onCreate has returned.
        warpView.post(new ApplyWarpRunnable(this));

        // The field starts null on each new instance, so this block runs on every onCreate.
        if (interstitialAd == null) {
            interstitialAd = new i_2(MainActivity.this);
            //ad unit id
            interstitialAd.a(getString(R.string.admob_interestial_ads));
            // request for ads
            d_2 adRequest = new d_2.a_2().a();
            //load ads
            interstitialAd.a_5.a(adRequest.a);
            //add event
            interstitialAd.a(new AdCloseListener(this));
        }

        adContainer = findViewById(R.id.ad_view_container);
        // Deferred to the UI thread's queue, so MainTaskRunnable runs after onCreate returns.
        adContainer.post(new MainTaskRunnable(this));
    }

    /**
     * Replaces whatever adContainer holds with a new f_2 view whose size is based on the container
     * width in density-independent pixels. It then passes the view a d_2 built by d_2.a_2 and
     * attaches an AdVisibilityListener.
     */
    public final void loadBannerAd() {
        // Create a new ad view.
        bannerAd = new f_2(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_ads));

        // Cleared first, so calling this more than once leaves a single child.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width in pixels; it reads zero when the container has not been laid out yet.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels to dp: a 1080-pixel width at density 3.0 gives 360, which e_2.a receives along
        // with this activity.
        int adWidth = (int) (adWidthPixels / density);
        e_2 adSize = e_2.a(this, adWidth);
        bannerAd.setAdSize(adSize);

        d_2.a_2 builder = new d_2.a_2();
        builder.a("YOUR_TEST_DEVICE_ID");
        d_2 addrequest = builder.a();
        bannerAd.a(addrequest);

        bannerAd.setAdListener(new AdVisibilityListener(this));
    }

    /**
     * Starts the blink animation on the tool whose id matches and clears it from the rest, so at
     * most one tool blinks. An id not in toolButtons clears all four. A fresh Animation is loaded
     * on each call.
     */
    public void highlightTool(int id) {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        for (int i = 0; i < toolButtons.length; i++) {
            if (toolButtons[i].getId() == id) {
                toolButtons[i].startAnimation(anim);
            } else
                toolButtons[i].clearAnimation();
        }
    }

    @Override
    public void onBackPressed() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the dialog's own listeners can close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);

        Button btnYes = dialog.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(new MainCloseClickListener(this));
        Button btnNo = dialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(new DismissMainDialogClickListener(this, dialog));

        LinearLayout lay_ad = dialog.findViewById(R.id.dAdLayout);
        lay_ad.setVisibility(View.GONE);

        TextView txtappTitle = dialog.findViewById(R.id.dAppTitle);
        TextView txtappdesc = dialog.findViewById(R.id.dAppDesc);
        Button btnappBtn = dialog.findViewById(R.id.dAppButton);
        ImageView imgIcon = dialog.findViewById(R.id.dImgIcon);
        ImageView bgIcon = dialog.findViewById(R.id.dImgBanner);
        bgIcon.setVisibility(View.GONE);

        dialog.show();
        // The same random pick as on the closing screen: one index is shared by every field and by
        // MainRateClickListener and MainRateButtonListener.
        if (SkipActivity.adItems != null && SkipActivity.adItems.size() > 0) {
            int randomIndex = RandomUtils.randomBetween(0, SkipActivity.adItems.size() - 1);
            lay_ad.setVisibility(View.VISIBLE);
            txtappTitle.setText(SkipActivity.adItems.get(randomIndex).title);
            txtappdesc.setText(SkipActivity.adItems.get(randomIndex).description);
            btnappBtn.setText(SkipActivity.adItems.get(randomIndex).buttonText);
            Glide.with(this).load(SkipActivity.adItems.get(randomIndex).iconUrl).into(imgIcon);
            lay_ad.setOnClickListener(new MainRateClickListener(this, randomIndex));
            btnappBtn.setOnClickListener(new MainRateButtonListener(this, randomIndex));
        }
    }

    /**
     * Static wrapper for callers that only hold the activity.
     */
    public static void loadBannerAd(final MainActivity context) {
        context.loadBannerAd();
    }

    /**
     * Flattens the edit into one bitmap and hands it to a background save. It must run on the UI
     * thread, because it reads view drawing caches and shows a dialog.
     */
    public static void saveImage(MainActivity context) {
        context.warpView.setDrawingCacheEnabled(true);
        // Captures the warp view as it is currently drawn, edits included.
        Bitmap warpBitmap = Bitmap.createBitmap(context.warpView.getDrawingCache());
        context.warpView.setDrawingCacheEnabled(false);
        // The logo row is made visible only long enough to capture its drawing cache, then hidden
        // again.
        context.logoLayout.setVisibility(View.VISIBLE);
        context.logoLayout.setDrawingCacheEnabled(true);
        Bitmap logoBitmap = Bitmap.createBitmap(context.logoLayout.getDrawingCache());
        context.logoLayout.setDrawingCacheEnabled(false);
        context.logoLayout.setVisibility(View.GONE);
        // The output has the warp capture's size and config.
        Bitmap result = Bitmap.createBitmap(warpBitmap.getWidth(), warpBitmap.getHeight(), warpBitmap.getConfig());
        float imageWidth = warpBitmap.getWidth();
        float imageHeight = warpBitmap.getHeight();
        float logoWidth = logoBitmap.getWidth();
        float logoHeight = logoBitmap.getHeight();
        float logoAspect = logoWidth / logoHeight;
        float logoInverseAspect = logoHeight / logoWidth;
        // The logo is shrunk to fit while keeping its aspect ratio. On a 500x800 capture, a
        // 600x150 logo is too wide, so it becomes 500 by 500*0.25, which is 500x125. The height
        // branch runs only when the width already fits.
        if (logoWidth > imageWidth) {
            logoBitmap = Bitmap.createScaledBitmap(logoBitmap, (int) (imageWidth), (int) (imageWidth * logoInverseAspect), false);
        } else if (logoHeight > imageHeight) {
            logoBitmap = Bitmap.createScaledBitmap(logoBitmap, (int) (imageHeight * logoAspect), (int) (imageHeight), false);
        }
        int margins = 10;
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(warpBitmap, 0f, 0f, null);
        // Places the logo 10 pixels in from the right and bottom edges: a 200x50 logo on a 500x800
        // capture lands at (290, 740).
        canvas.drawBitmap(logoBitmap, warpBitmap.getWidth() - logoBitmap.getWidth() - margins, warpBitmap.getHeight() - logoBitmap.getHeight() - margins, null);

        // Set before the thread starts, so it is already in place when SaveImageRunnable runs.
        MainActivity.mergedBitmap = result;
        savingDialog = ProgressDialog.show(context, "", context.getString(R.string.saving_image), true);
        // Not cancelable, so the dialog stays until code dismisses it, and that dismissal triggers
        // AfterAdDismissListener.
        savingDialog.setCancelable(false);
        new Thread(new SaveImageRunnable(context)).start();
        savingDialog.setOnDismissListener(new AfterAdDismissListener(context));
    }

    public static Bitmap mergedBitmap;


    @Override
    public void onClick(View v) {

        // Each tool case also sets the matching highlight and hint text.
        switch (v.getId()) {
            case R.id.lay_move:
                highlightTool(R.id.lay_move);
                adText.setText(R.string.txt2);
                warpView.setMode(WarpView.SMOOTHING_MODE);
                break;
            case R.id.lay_push:
                highlightTool(R.id.lay_push);
                adText.setText(R.string.txt3);
                warpView.setMode(WarpView.PUSHING_MODE);
                break;
            case R.id.lay_pull:
                highlightTool(R.id.lay_pull);
                adText.setText(R.string.txt1);
                warpView.setMode(WarpView.PULLING_MODE);
                break;
            case R.id.lay_erase:
                highlightTool(R.id.lay_erase);
                adText.setText(R.string.txt4);
                warpView.setMode(WarpView.RESETTING_MODE);
                break;
            case R.id.btn_restore:
                // Clears the warp without changing the current mode, highlight or hint.
                warpView.reset();
                break;
            case R.id.save:
                // Nothing is saved here; the outcome of the request goes to
                // PermissionResultCallback.
                PermissionRequester.request(this, permissions, null, null, new PermissionResultCallback(this));
                break;
            case R.id.back:
                // Takes the same path as the system back key, so both show the exit dialog.
                onBackPressed();
                break;
        }
    }
}
