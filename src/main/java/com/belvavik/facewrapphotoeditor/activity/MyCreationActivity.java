/*
 * Shows a grid of saved images found in the DCIM subfolder named by folderName, with a banner ad
 * under it. onCreate scans that folder into the static imagePaths list and gives the list to a
 * CreationAdapter. It also wires grid item clicks and the back button, and posts a runnable to the
 * ad container that ends in loadBannerAd. onResume clears and rescans the same list, notifies the
 * adapter and shows or hides the empty layout, so files added or removed while the screen was away
 * appear on return. imagePaths, creationGrid and emptyVideoLayout are static, so every instance of
 * this activity shares them.
 */
package com.belvavik.facewrapphotoeditor.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.c.b.a.a.d_2;
import b.c.b.a.a.e_2;
import b.c.b.a.a.f_2;
import app.face.editor.adapters.CreationAdapter;
import app.listeners.MyCreationAdListener;
import app.listeners.GridItemClickListener;
import app.listeners.MyCreationCloseListener;
import app.listeners.MyCreationRunnable;

import com.belvavik.facewrapphotoeditor.R;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivity extends AppCompatActivity {

    public static GridView creationGrid;

    public static LinearLayout emptyVideoLayout;

    public ImageView backButton;

    /**
     * Subfolder of the public DCIM directory that both onCreate and onResume scan; changing it
     * changes which folder is listed.
     */
    public static String folderName = "Funny Face Creator";

    /**
     * Filled only by loadImages and cleared before each scan, so entries never pile up across
     * rescans.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();

    public File[] files;

    public CreationAdapter adapter;

    public f_2 adView;

    public FrameLayout adContainer;


    /**
     * Builds a new banner view on each call and makes it the only child of adContainer, since
     * removeAllViews drops any earlier one. It then sizes the view to the container width in
     * density-independent pixels and requests an ad.
     */
    public final void loadBannerAd() {
        adView = new f_2(this);
        adView.setAdUnitId(getString(R.string.admob_banner_ads));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // getWidth is 0 until the container has been laid out, and the screen width is used then.
        // Example: 1080 px at density 2.75 gives (int) 392.7 = 392 as the width passed to e_2.a.
        float width = adContainer.getWidth();
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        e_2 adSize = e_2.a(this, (int) (width / density));
        adView.setAdSize(adSize);
        d_2 adRequest = new d_2.a_2().a();
        adView.a(adRequest);
        adView.setAdListener(new MyCreationAdListener(this));
    }

    // Entry point for the runnable posted to the ad container.
    public static void requestBannerAd(MyCreationActivity activity) {
        activity.loadBannerAd();
    }


    /**
     * Replaces imagePaths with the image files directly inside fileRef. It walks the listing from
     * the last index down to 0, so paths are added in reverse listing order: files at 0, 1, 2 end
     * up as 2, 1, 0. When listFiles returns null (folder missing or unreadable) a toast is shown
     * and the list stays empty; an existing empty folder gives an empty array and no toast.
     */
    public final void loadImages(File fileRef) {
        imagePaths.clear();
        File[] listFiles = fileRef.listFiles();
        this.files = listFiles;
        if (listFiles != null) {
            int length = this.files.length;
            while (true) {
                length--;
                if (length < 0) {
                    break;
                }
                String path = this.files[length].toString();
                File file = new File(path);
                Log.d("" + file.length(), "" + file.length());
                // Files of 1 KB or less are treated as broken images and skipped.
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                    continue;
                }
                // The extension test is a substring match on the whole path, so a path containing
                // .jpg, .png or .jpeg anywhere passes.
                if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    imagePaths.add(path);
                }
            }
        } else {
            Toast.makeText(this, "Empty Folder", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.my_creation);

        imagePaths.clear();
        // onResume runs right after onCreate and scans again; this first scan only makes sure the
        // adapter is created with data.
        loadImages(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folderName));

        creationGrid = findViewById(R.id.cre_grid);
        this.adapter = new CreationAdapter(this, imagePaths);
        creationGrid.setAdapter(this.adapter);

        creationGrid.setOnItemClickListener(new GridItemClickListener(this));


        backButton = findViewById(R.id.btn_back);

        backButton.setOnClickListener(new MyCreationCloseListener(this));


        emptyVideoLayout = findViewById(R.id.empty_video);

        adContainer = findViewById(R.id.ad_view_container);

        // post runs the runnable after the current UI-thread work, by which time the first layout
        // pass has normally happened, so loadBannerAd can read a measured container width.
        adContainer.post(new MyCreationRunnable(this));

        // onResume sets this again after each rescan.
        if (imagePaths.isEmpty()) {
            emptyVideoLayout.setVisibility(View.VISIBLE);
        } else {
            emptyVideoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception from the rescan or the adapter update is printed and swallowed, so the
            // screen still resumes with whatever the list holds at that point.
            imagePaths.clear();
            loadImages(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folderName));
            this.adapter.notifyDataSetChanged();
            emptyVideoLayout.setVisibility(imagePaths.isEmpty() ? View.VISIBLE : View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
