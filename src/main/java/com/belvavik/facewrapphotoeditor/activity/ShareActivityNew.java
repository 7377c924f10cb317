/*
 * Result screen shown after an edit is saved. It dismisses MainActivity's saving dialog, shows
 * MainActivity.mergedBitmap and the saved path, and offers sharing to any app or to three fixed
 * packages, plus home and back. Every button and the image send clicks to onClick, which builds a
 * share intent for the file at MainActivity.savedPath before choosing by view id. onCreate posts a
 * runnable to the ad container that ends in loadBannerAd.
 */
package com.belvavik.facewrapphotoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import b.c.b.a.a.b.i;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e_2;
import b.c.b.a.a.f_2;
import app.listeners.ShareActivityRunnable;
import app.listeners.ShareAdListener;

import com.belvavik.facewrapphotoeditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ShareActivityNew extends Activity implements View.OnClickListener {

    public LinearLayout shareButton, facebookButton, whatsappButton, instagramButton;
    public ImageView backButton, homeButton;
    public CircleImageView finalImage;
    public TextView imagePathText;
    public FrameLayout adContainer;
    public f_2 adView;
    public i nativeAd;
    public String appName = "Face Warp";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // MainActivity.savingDialog must already be set when this screen starts, since it is
        // dismissed here without a check.
        MainActivity.savingDialog.dismiss();

        finalImage = findViewById(R.id.ivFinalImage);
        finalImage.setImageBitmap(MainActivity.mergedBitmap);
        finalImage.setOnClickListener(this);

        backButton = findViewById(R.id.imageBack);
        backButton.setOnClickListener(this);

        shareButton = findViewById(R.id.sharebtn);
        shareButton.setOnClickListener(this);

        imagePathText = findViewById(R.id.img_path);

        imagePathText.setText(MainActivity.savedPath);


        facebookButton = findViewById(R.id.share_fb);
        facebookButton.setOnClickListener(this);

        whatsappButton = findViewById(R.id.share_wp);
        whatsappButton.setOnClickListener(this);

        instagramButton = findViewById(R.id.share_insta);
        instagramButton.setOnClickListener(this);

        homeButton = findViewById(R.id.img_home);
        homeButton.setOnClickListener(this);


        adContainer = findViewById(R.id.ad_view_container);

        adContainer.post(new ShareActivityRunnable(this));
    }

    // Entry point for the runnable posted to the ad container.
    public static void requestBannerAd(ShareActivityNew activity) {
        activity.loadBannerAd();
    }


    /**
     * Replaces any child of adContainer with a new banner view and sizes it to the container width
     * in density-independent pixels. A width of 0 before layout falls back to the screen width;
     * for example, 720 px at density 2.0 gives 360.
     */
    public final void loadBannerAd() {
        adView = new f_2(this);
        adView.setAdUnitId(getString(R.string.admob_banner_ads));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        e_2 adSize = e_2.a(this, (int) (adWidthPixels / density));
        adView.setAdSize(adSize);
        d_2 loadAdRequest = new d_2.a_2().a();
        adView.a(loadAdRequest);

        // Set AdListener for the AdView.
        adView.setAdListener(new ShareAdListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Every click, including home, back and the image, first builds a default ACTION_SEND intent.
     * Its stream is a content Uri from the FileProvider authority packageName + .provider, so
     * savedPath must name a file that provider covers. The image's id matches no case, so clicking
     * it only builds the intent.
     */
    @Override
    public void onClick(View v) {

        File shareImage = new File(MainActivity.savedPath);

        String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, appName + " Created By : " + storeLink);
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivityNew.this, getPackageName() + ".provider", shareImage));


        switch (v.getId()) {

            // The general share button builds its own intent, adds NEW_TASK and the read-URI
            // grant, and wraps it in a chooser so the user picks the target app.
            case R.id.sharebtn:
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");

                shareIntent.putExtra(Intent.EXTRA_TEXT, appName + " Created By : " + storeLink);
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivityNew.this, getPackageName() + ".provider", shareImage));
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                break;

            // Each app-specific case pins the default intent to one package; if that package is
            // not installed, startActivity throws and the catch shows a toast. This case also
            // swaps the stream extra for a file Uri.
            case R.id.share_fb:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareImage));
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(ShareActivityNew.this, "Facebook doesn't installed",
                            Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.share_wp:
                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(ShareActivityNew.this, "WhatsApp doesn't installed",
                            Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.share_insta:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(ShareActivityNew.this, "Instagram doesn't installed",
                            Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.img_home:

                // CLEAR_TOP closes the activities above an existing OptionActivity in the task
                // rather than stacking another home screen on top.
                Intent intentHome = new Intent(ShareActivityNew.this, OptionActivity.class);
                intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentHome);
                // falls through: going home also closes this screen
            case R.id.imageBack:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {

        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

}
