/*
 * Checks ShareActivityNew against what the editor's save leaves behind: a real file in the app's
 * DCIM subfolder and the static MainActivity fields that point at it. The @Before step writes the
 * file and sets those statics before the screen is built, since the screen reads them as it
 * starts; the tests then tap its buttons and read the intents or toasts that follow.
 */
package com.belvavik.facewrapphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;
import com.belvavik.facewrapphotoeditor.activity.OptionActivity;
import com.belvavik.facewrapphotoeditor.activity.ShareActivityNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private ShareActivityNew share;

    /** The state that the editor's save leaves for this screen. */
    @Before
    public void saveAndOpen() throws Exception {
        // dcim() also moves FileProvider's root here, which the content URI check below relies on.
        File saved = new File(new File(TestSupport.dcim(), MainActivity.APP_TITLE), "Photo_1.png");
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[2000]);
        }
        MainActivity.savedPath = saved.getPath();
        MainActivity.mergedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        MainActivity.savingDialog = new ProgressDialog(RuntimeEnvironment.getApplication());
        share = Robolectric.buildActivity(ShareActivityNew.class).setup().get();
    }

    @Test
    public void theChooserCarriesAContentUriOfTheSavedFile() {
        assertEquals(MainActivity.savedPath, ((TextView) share.findViewById(R.id.img_path)).getText().toString());
        share.findViewById(R.id.sharebtn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file travels as EXTRA_STREAM of the intent inside the chooser, as a content URI
        // under the .provider authority rather than a file path.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(share.getPackageName() + ".provider", stream.getAuthority());
        assertEquals("Photo_1.png", stream.getLastPathSegment());
    }

    @Test
    public void aMissingTargetAppGivesItsToast() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, as on a device without the target app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.share_wp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeReturnsToTheOptionScreen() {
        share.findViewById(R.id.img_home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(OptionActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP reuses an OptionActivity already in the task and removes the screens above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());
    }
}
