/*
 * Home screen offering camera, gallery, saved creations, rate, share and privacy actions, and
 * hosting interstitialAd, a native ad slot and a grid of promoted apps. onCreate records the
 * screen size and passes the APP_ID string to mja.b().a. It then creates interstitialAd once,
 * attaches a listener object to each action layout, builds and starts the native ad loader, and
 * fills the promo grid from RandomUtils.getAdList. Picked pictures return through
 * onActivityResult, which stores a resized bitmap in the static sourceBitmap. It then either calls
 * the interstitial when that reports ready or opens MainActivity directly. The static helpers let
 * listener classes read and store nativeAd and run populateNativeAd.
 */
package com.belvavik.facewrapphotoeditor.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b.a.a.b.c_2;
import b.c.b.a.a.b.i;
import b.c.b.a.a.d_2;
import b.c.b.a.a.i_2;
import b.c.b.a.a.n;
import b.c.b.a.a.o;
import b.c.b.a.b.d.d;
import b.c.b.a.e.a.Kb;
import b.c.b.a.e.a.Ke;
import b.c.b.a.e.a.Lha;
import b.c.b.a.e.a.Vb;
import b.c.b.a.e.a.fia;
import b.c.b.a.e.a.mja;
import b.c.b.a.e.a.nia;
import app.listeners.EmptyOptionAction;
import app.listeners.OptionNavigator;
import app.listeners.CameraClickListener;
import app.listeners.GalleryClickListener;
import app.listeners.CreationClickListener;
import app.listeners.ActionClickListener;
import app.listeners.ShareAppClickListener;
import app.face.editor.listeners.PrivacyClickListener;
import app.listeners.PlayStoreItemListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.OptionAdListener;
import app.photo.editor.adapters.AppAdapter;
import app.photo.editor.models.AdItem;
import app.utils.RandomUtils;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzadj;
import com.belvavik.facewrapphotoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class OptionActivity extends Activity {

    public LinearLayout startLayout, creationLayout, shareLayout, rateLayout,
            camLayout, privacyLayout, topLayout1, topLayout2;

    public i_2 interstitialAd;

    /**
     * Static, so the picture outlives this instance and can be reached without a reference to it;
     * each accepted pick overwrites it.
     */
    public static Bitmap sourceBitmap;

    /**
     * Screen size in pixels, read in onCreate; onActivityResult passes these as the target size
     * for a picked picture.
     */
    public float displayWidth, displayHeight;

    /**
     * The only request codes onActivityResult acts on; results with any other code pass both
     * checks untouched.
     */
    public final int REQUEST_CAMERA = 9062, SELECT_FILE = 9072;

    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Reset to 0 after every accepted pick, from either source.
     */
    public int selectionIndex = 0;

    public static int screenWidth = 0;
    public i nativeAd;
    public RecyclerView recyclerAds;
    public ArrayList<AdItem> serviceList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);

        // The same metrics are read twice: once into the float fields and once into the static
        // screenWidth.
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        this.displayWidth = localDisplayMetrics.widthPixels;
        this.displayHeight = localDisplayMetrics.heightPixels;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;


        String appId = getResources().getString(R.string.APP_ID);
        mja adsInitializer = mja.b();
        adsInitializer.a(this, appId, null);

        startLayout = findViewById(R.id.lin_start);
        creationLayout = findViewById(R.id.lin_creration);
        shareLayout = findViewById(R.id.lin_share);
        rateLayout = findViewById(R.id.lin_rate);
        camLayout = findViewById(R.id.lin_cam);
        privacyLayout = findViewById(R.id.lin_privacy);

        // interstitialAd is built once per instance, given its ad unit string, sent a request, and
        // given an OptionNavigator bound to this activity.
        if (interstitialAd == null) {
            interstitialAd = new i_2(this);
            interstitialAd.a(getString(R.string.admob_interestial_ads));
            d_2 adRequest = new d_2.a_2().a();
            interstitialAd.a_5.a(adRequest.a);
            interstitialAd.a(new OptionNavigator(this));
        }


        camLayout.setOnClickListener(new CameraClickListener(this));


        startLayout.setOnClickListener(new GalleryClickListener(this));


        creationLayout.setOnClickListener(new CreationClickListener(this));


        rateLayout.setOnClickListener(new ActionClickListener(this));


        shareLayout.setOnClickListener(new ShareAppClickListener(this));


        privacyLayout.setOnClickListener(new PrivacyClickListener(this));

        String id = getResources().getString(R.string.admob_ad_unit_id);


        Objects.requireNonNull(this, "context cannot be null");
        // Each builder step has its own try, so a RemoteException in one is logged and the later
        // steps still run. If building fails, adLoader stays null and no request is sent.
        nia adLoaderBuilder = fia.a.c.a(this, id, new Ke());
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
        try {
            adLoaderBuilder.a(new Vb(nativeAdListener));
        } catch (RemoteException e) {
            d.d("Failed to add google native ad listener", e);
        }
        // Video options come from a default builder and are wrapped into the native ad options
        // passed to the loader.
        o.a_2 videoOptionsBuilder = new o.a_2();
        o videoOptions = new o(videoOptionsBuilder, null);
        c_2.a_2 nativeAdOptionsBuilder = new c_2.a_2();
        nativeAdOptionsBuilder.a(videoOptions);
        c_2 nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            adLoaderBuilder.a(new zzadj(nativeAdOptions));
        } catch (RemoteException e) {
            d.d("Failed to specify native ad options", e);
        }
        OptionAdListener optionAdListener = new OptionAdListener(this);
        try {
            adLoaderBuilder.a(new Lha(optionAdListener));
        } catch (RemoteException e) {
            d.d("Failed to set AdListener.", e);
        }
        b.c.b.a.a.c_2 adLoader = null;
        try {
            adLoader = new b.c.b.a.a.c_2(this, adLoaderBuilder.Pa());
        } catch (RemoteException e) {
            d.c("Failed to build AdLoader.", e);
        }

        if (adLoader != null) {
            adLoader.a(new d_2.a_2().a());
        }


        topLayout1 = findViewById(R.id.linTop1);
        topLayout2 = findViewById(R.id.linTop2);


        recyclerAds = findViewById(R.id.m_recAds);
        recyclerAds.setLayoutManager(new GridLayoutManager(OptionActivity.this, 3));
        serviceList = RandomUtils.getAdList(OptionActivity.this, "service");

        // A null list leaves both top layouts as the layout file sets them. A non-empty list is
        // shuffled, so the promo order changes per launch, and shown in linTop1 as a 3-column
        // grid; an empty list shows linTop2 instead.
        if (serviceList != null) {
            if (serviceList.size() > 0) {
                Collections.shuffle(serviceList);
                topLayout1.setVisibility(View.VISIBLE);
                topLayout2.setVisibility(View.GONE);
                AppAdapter adapter = new AppAdapter(OptionActivity.this, serviceList, new PlayStoreItemListener(OptionActivity.this));
                recyclerAds.setAdapter(adapter);
            } else {
                topLayout1.setVisibility(View.GONE);
                topLayout2.setVisibility(View.VISIBLE);
            }
        }
        // Keeps the RecyclerView from taking focus and hands focus to linFocus, so the screen does
        // not open focused on the promo grid.
        recyclerAds.setFocusable(false);
        findViewById(R.id.linFocus).requestFocus();
    }

    /**
     * Static accessors let classes outside this one read and replace the nativeAd field.
     * setNativeAd returns the value it stored, so a caller can use it inside an expression.
     */
    public static i getNativeAd(OptionActivity activity) {
        return activity.nativeAd;
    }

    public static i setNativeAd(OptionActivity activity, i nativeAd) {
        activity.nativeAd = nativeAd;
        return nativeAd;
    }

    /**
     * Forwards to populateNativeAd for callers that hold only the activity.
     */
    public static void showNativeAd(OptionActivity activity, i nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAd(nativeAd, adView);
    }

    /**
     * First binds each child view of adView to its slot, then fills the slots, and only then hands
     * the ad to adView through setNativeAd. The headline is always set; every other slot is hidden
     * when its value is null. Missing text, button and rating slots use INVISIBLE, so they keep
     * their space and the layout does not shift; a missing icon uses GONE and frees its space.
     */
    public final void populateNativeAd(i nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));


        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }
        if (((Kb) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((Kb) nativeAd).c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }
        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);


        n vc = nativeAd.i();

        if (vc.a()) {
            vc.a(new EmptyOptionAction(OptionActivity.this));
        }
    }

    /**
     * Opens the store listing for this app's own package name. When no installed app handles the
     * VIEW intent, startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    public void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            // Gallery result: d.a is called on the picked Uri with the float screen size, then
            // again on that bitmap with the size cast to int, and the result replaces
            // sourceBitmap. Any exception in these steps or in the navigation after them is caught
            // and reported with a toast.
            if (requestCode == this.SELECT_FILE) {
                try {
                    this.sourceBitmap = d.a(this, data.getData(), this.displayWidth, this.displayHeight);
                    this.sourceBitmap = d.a(this.sourceBitmap, (int) this.displayWidth, (int) this.displayHeight);
                    selectionIndex = 0;

                    // When interstitialAd reports ready through a(), its a_5.c() is called instead
                    // of starting MainActivity here; otherwise MainActivity opens at once.
                    if (interstitialAd != null && interstitialAd.a()) {
                        this.interstitialAd.a_5.c();
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Can't open this image", Toast.LENGTH_SHORT).show();
                }
            }

            // Camera result: takes the Bitmap stored under the data extra of the returned intent
            // and runs it through the same int-size d.a call and navigation as the gallery path.
            if (requestCode == this.REQUEST_CAMERA) {
                System.out.println("DD->Intent");
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                Toast.makeText(this, "Try", Toast.LENGTH_SHORT).show();

                this.sourceBitmap = d.a(thumbnail, (int) this.displayWidth, (int) this.displayHeight);
                selectionIndex = 0;
                if (interstitialAd != null && interstitialAd.a()) {
                    this.interstitialAd.a_5.c();
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
        }
    }

    /**
     * Replaces the default back behaviour: it opens ExitActivity and finishes this screen, so back
     * from home always goes through the exit screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
