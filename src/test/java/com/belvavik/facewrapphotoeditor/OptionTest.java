/*
 * Drives OptionActivity under Robolectric by feeding it activity results and clicks, then checks
 * which intent each one starts. Each test builds a fresh screen with optionScreen(), and
 * startedClass() consumes the next started intent to read its target class. Results go straight to
 * onActivityResult, so no picker or camera runs, and the fitted picture is read back from the
 * static OptionActivity.sourceBitmap. Camera permission requests run through PermissionsActivity
 * and are answered by hand in answerCameraRequest.
 */
package com.belvavik.facewrapphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.belvavik.facewrapphotoeditor.activity.ExitActivity;
import com.belvavik.facewrapphotoeditor.activity.MainActivity;
import com.belvavik.facewrapphotoeditor.activity.MyCreationActivity;
import com.belvavik.facewrapphotoeditor.activity.OptionActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nabinbhandari.android.permissions.PermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionTest {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private OptionActivity optionScreen() {
        return Robolectric.buildActivity(OptionActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity gives null once no started intent is left, and this helper then
     * throws a NullPointerException instead of failing an assertion.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aPickedImageOpensTheEditorFittedToTheDisplay() throws Exception {
        OptionActivity activity = optionScreen();
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // dcim() points the external storage root at DCIM's parent, so FileProvider can map this
        // file to a content URI under the .provider authority.
        File file = new File(TestSupport.dcim(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);

        // The 640 by 480 picture is fitted to the display width with its 4:3 shape kept: a
        // 480-wide display gives 480 by 360, which the checks compute as displayWidth and
        // displayWidth * 3 / 4, truncated by the cast.
        activity.onActivityResult(9072, Activity.RESULT_OK, new Intent().setData(uri));

        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertEquals((int) activity.displayWidth, OptionActivity.sourceBitmap.getWidth());
        assertEquals((int) (activity.displayWidth * 3 / 4), OptionActivity.sourceBitmap.getHeight());
    }

    @Test
    public void aCameraPhotoOpensTheEditorFittedToTheDisplay() {
        OptionActivity activity = optionScreen();
        // This 100 by 200 thumbnail is taller than wide and is fitted to the display height
        // instead: a display 800 high gives 400 by 800.
        Bitmap thumbnail = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        assertTrue(activity.interstitialAd.a());

        activity.onActivityResult(9062, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));

        // Shown and closed: OptionNavigator opened the editor.
        assertFalse(activity.interstitialAd.a());
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertEquals((int) activity.displayHeight, OptionActivity.sourceBitmap.getHeight());
        assertEquals((int) (activity.displayHeight / 2), OptionActivity.sourceBitmap.getWidth());
    }

    @Test
    public void withThePermissionsTheButtonsOpenPickerCameraAndCreations() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        OptionActivity activity = optionScreen();

        // The pick goes out inside a chooser, so the GET_CONTENT intent is read from the chooser's
        // EXTRA_INTENT.
        activity.findViewById(R.id.lin_start).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        activity.findViewById(R.id.lin_cam).performClick();
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(activity).getNextStartedActivity().getAction());

        // Idling runs the main-thread work posted during setup, after which the interstitial
        // reports a() true; the creations tap must turn it false before MyCreationActivity starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitialAd.a());
        activity.findViewById(R.id.lin_creration).performClick();
        assertFalse(activity.interstitialAd.a());
        assertEquals(MyCreationActivity.class.getName(), startedClass(activity));
    }

    /** Taps the camera without the permissions and answers the request that it starts. */
    private static PermissionsActivity answerCameraRequest(OptionActivity activity, boolean grant) {
        // No camera permission is held here, so the tap must start PermissionsActivity, not the
        // capture intent.
        activity.findViewById(R.id.lin_cam).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), request.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, request).setup().get();
        if (grant) {
            // This grant alone decides the outcome, since both calls pass the same all-zero
            // results array below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        permissions.onRequestPermissionsResult(6937, PERMISSIONS, new int[3]);
        // PermissionsActivity must finish after answering, whether the permissions were granted or
        // not.
        assertTrue(permissions.isFinishing());
        return permissions;
    }

    @Test
    public void aDeniedPermissionShowsTheToastAndOpensNothingWhileAGrantOpensTheCamera() {
        OptionActivity activity = optionScreen();
        answerCameraRequest(activity, false);
        assertEquals("Allow Permission First !", ShadowToast.getTextOfLatestToast());
        // The helper already consumed the request and the dialog, so any intent left here would
        // come from the denied answer.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The deny granted nothing, so this second tap starts a new request before the grant opens
        // the camera.
        answerCameraRequest(activity, true);
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theNativeAdLandsInItsSlotWithItsNullAssetsHidden() {
        OptionActivity activity = optionScreen();
        LinearLayout slot = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, slot.getChildCount());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) slot.getChildAt(0);
        // The blank ad has no body, call to action, icon or rating; the icon is GONE while the
        // others stay INVISIBLE and keep their space.
        assertEquals(View.INVISIBLE, adView.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getCallToActionView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getStarRatingView().getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.dLoading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lin1).getVisibility());
    }

    @Test
    public void rateShareAndPrivacySendTheirIntents() {
        OptionActivity activity = optionScreen();
        activity.findViewById(R.id.lin_rate).performClick();
        // The expected store page is built from getPackageName(), so the test follows the package
        // it runs under.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.lin_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Face Warp\nDownload at : "));

        activity.findViewById(R.id.lin_privacy).performClick();
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensTheExitScreenWhoseDialogReturnsOrFinishes() {
        OptionActivity activity = optionScreen();
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertEquals(OptionActivity.class.getName(), startedClass(exit));
        assertTrue(exit.isFinishing());

        // A second exit screen is needed because the first is already finishing; btn_yes must
        // finish it and start nothing.
        ExitActivity other = Robolectric.buildActivity(ExitActivity.class).setup().get();
        other.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
