/*
 * Drives the face-warp editor under Robolectric with native graphics. Each test first opens the
 * editor as the option screen does with a camera photo. The tests check the tool buttons, how
 * pull, push and erase move the mesh, and how a photo is fitted to the view. They also cover the
 * compare button, saving with and without a writable folder or permissions, and the quit dialog on
 * back. Mesh checks read WarpView's public fields directly and touch it in bitmap coordinates
 * through the view's own scale and offsets.
 */
package com.belvavik.facewrapphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.photo.editor.models.AdItem2;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;
import com.belvavik.facewrapphotoeditor.activity.OptionActivity;
import com.belvavik.facewrapphotoeditor.activity.ShareActivityNew;
import com.belvavik.facewrapphotoeditor.activity.SkipActivity;
import com.belvavik.facewrapphotoeditor.view.WarpView;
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
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /** Opens the editor as the option screen does after a camera photo. */
    private static MainActivity editor() {
        OptionActivity option = Robolectric.buildActivity(OptionActivity.class).setup().get();
        // A 160 x 120 landscape photo with a colour pattern, so distinct points differ and a saved
        // image can be told from a blank one.
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) {
                photo.setPixel(x, y, Color.rgb(x * 37 % 256, y * 53 % 256, x * y % 256));
            }
        }
        // The photo arrives as the data extra, and the intent the option screen then starts is
        // used to build the editor.
        option.onActivityResult(9062, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Intent open = shadowOf(option).getNextStartedActivity();
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** A touch at bitmap point (x, y), through the view's own scale and offset. */
    private static void touch(WarpView view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                view.offsetX + x * view.scale, view.offsetY + y * view.scale, 0));
    }

    /** The x of mesh vertex (column, row). */
    private static float meshX(WarpView view, int column, int row) {
        // Points are stored as x, y pairs, row by row, with gridColumns + 1 vertices per row. With
        // 10 columns, vertex (3, 2) starts at index (2 x 11 + 3) x 2 = 50.
        return view.meshPoints[(row * (view.gridColumns + 1) + column) * 2];
    }

    @Test
    public void eachToolSetsItsModeAndBlinksOnlyItsOwnButton() {
        MainActivity editor = editor();
        // The tools' ids, hint strings and mode numbers 0 to 3 share one order: pull, push, move,
        // erase.
        int[] ids = {R.id.lay_pull, R.id.lay_push, R.id.lay_move, R.id.lay_erase};
        int[] hints = {R.string.txt1, R.string.txt3, R.string.txt2, R.string.txt4};
        // Before any tap, the mode is 2, the move tool.
        assertEquals(2, editor.warpView.mode);
        for (int tool = 0; tool < 4; tool++) {
            editor.findViewById(ids[tool]).performClick();
            assertEquals(tool, editor.warpView.mode);
            assertEquals(editor.getString(hints[tool]), editor.adText.getText().toString());
            for (int other = 0; other < 4; other++) {
                // Only the tapped tool's button has an animation, and the button tapped before has
                // lost it.
                assertEquals(other == tool, editor.findViewById(ids[other]).getAnimation() != null);
            }
        }
    }

    @Test
    public void pullDrawsNearbyPointsInPushSendsThemAwayAndTheBorderStays() {
        MainActivity editor = editor();
        WarpView warp = editor.warpView;
        int columns = warp.gridColumns;
        float width = warp.sourceBitmap.getWidth(), height = warp.sourceBitmap.getHeight();
        float centreX = width / 2, centreY = height / 2;
        // The vertex four columns right of centre, in row columns / 2, is the probe for every
        // step.
        float near = meshX(warp, columns / 2 + 4, columns / 2);

        editor.findViewById(R.id.lay_pull).performClick();
        touch(warp, MotionEvent.ACTION_DOWN, centreX, centreY);
        float pulled = meshX(warp, columns / 2 + 4, columns / 2);
        // A pull at the centre moves that vertex left, toward the touch.
        assertTrue(pulled < near);

        editor.findViewById(R.id.lay_push).performClick();
        touch(warp, MotionEvent.ACTION_DOWN, centreX, centreY);
        // Push gets a down and a move, and leaves the vertex right of where the pull put it.
        touch(warp, MotionEvent.ACTION_MOVE, centreX, centreY);
        assertTrue(meshX(warp, columns / 2 + 4, columns / 2) > pulled);

        // At the left edge the first column stays while the second column moves.
        float second = meshX(warp, 2, columns / 2);
        editor.findViewById(R.id.lay_pull).performClick();
        // The touch sits one column width in from the left edge.
        touch(warp, MotionEvent.ACTION_DOWN, width / columns, centreY);
        // Zero delta: the border vertex must not move at all.
        assertEquals(0f, meshX(warp, 0, columns / 2), 0f);
        assertTrue(meshX(warp, 2, columns / 2) < second);
    }

    @Test
    public void eraseBringsMovedPointsBackAndRestoreResetsTheMesh() {
        MainActivity editor = editor();
        WarpView warp = editor.warpView;
        int middle = warp.gridColumns / 2;
        float original = meshX(warp, middle + 4, middle);
        float x = warp.sourceBitmap.getWidth() / 2f, y = warp.sourceBitmap.getHeight() / 2f;
        editor.findViewById(R.id.lay_pull).performClick();
        for (int i = 0; i < 5; i++) {
            touch(warp, MotionEvent.ACTION_MOVE, x, y);
        }
        float moved = meshX(warp, middle + 4, middle);

        editor.findViewById(R.id.lay_erase).performClick();
        touch(warp, MotionEvent.ACTION_DOWN, x, y);
        float erased = meshX(warp, middle + 4, middle);
        // Erase need not reach the original position; it only has to bring the vertex closer than
        // the pull left it.
        assertTrue(Math.abs(erased - original) < Math.abs(moved - original));

        editor.findViewById(R.id.lay_pull).performClick();
        touch(warp, MotionEvent.ACTION_DOWN, x, y);
        // Restore follows a fresh pull and must bring every coordinate back to originalPoints
        // exactly.
        editor.findViewById(R.id.btn_restore).performClick();
        for (int i = 0; i < warp.meshPoints.length; i++) {
            assertEquals(warp.originalPoints[i], warp.meshPoints[i], 0f);
        }
    }

    @Test
    public void aLandscapePhotoInAPortraitViewIsFittedWhole() {
        WarpView warp = editor().warpView;
        assertTrue(warp.sourceBitmap.getWidth() > warp.sourceBitmap.getHeight());
        // Laying out at 100 x 300 and drawing once makes the view fit the bitmap to that size
        // before scale and offsets are read.
        warp.layout(0, 0, 100, 300);
        warp.draw(new Canvas(Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888)));
        // Width is the limiting side: for a 160-pixel-wide bitmap the scale is 100 / 160 = 0.625,
        // so the image is 75 tall and leaves room above it, hence offsetY > 0.
        assertEquals(100f / warp.sourceBitmap.getWidth(), warp.scale, 1e-4f);
        assertEquals(0f, warp.offsetX, 1e-3f);
        assertTrue(warp.offsetY > 0);
    }

    @Test
    public void holdingCompareShowsTheOriginal() {
        MainActivity editor = editor();
        editor.compareButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, editor.imageView.getVisibility());
        assertEquals(View.GONE, editor.warpView.getVisibility());
        editor.compareButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // Release brings back the warp view; the original turns INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, editor.imageView.getVisibility());
        assertEquals(View.VISIBLE, editor.warpView.getVisibility());
    }

    @Test
    public void saveWritesThePngAndGoesOnToTheShareScreen() throws Exception {
        // All three permissions are granted up front so the save is not held up by a permission
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // savedPath is static, so it is cleared to stop a path from an earlier test passing the
        // checks.
        MainActivity.savedPath = null;
        MainActivity editor = editor();
        assertTrue(editor.interstitialAd.a());
        editor.findViewById(R.id.save).performClick();
        assertTrue(MainActivity.savingDialog.isShowing());
        TestSupport.idleUntil(() -> !MainActivity.savingDialog.isShowing());

        File saved = new File(MainActivity.savedPath);
        assertEquals(new File(TestSupport.dcim(), MainActivity.APP_TITLE), saved.getParentFile());
        assertTrue(saved.getName().matches("Photo_\\d+\\.png"));
        assertTrue(saved.length() > 1024);
        Bitmap png = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        // The saved image has the warp view's width, so it is rendered at view size rather than at
        // the photo's size.
        assertEquals(editor.warpView.getWidth(), png.getWidth());
        // Two differing pixels show the image is not blank.
        assertNotEquals(png.getPixel(10, 10), png.getPixel(60, 40));
        // The interstitial was shown and closed, and AdCloseListener opened the share screen.
        assertFalse(editor.interstitialAd.a());
        assertEquals(ShareActivityNew.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWithNoFolderToWriteInSaysSoAndStaysInTheEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity.savedPath = null;
        // A stale link where the folder belongs: it does not exist, and mkdirs cannot make it.
        Files.createSymbolicLink(new File(TestSupport.dcim(), MainActivity.APP_TITLE).toPath(), Paths.get("unmounted"));
        MainActivity editor = editor();
        editor.findViewById(R.id.save).performClick();
        TestSupport.idleUntil(() -> !MainActivity.savingDialog.isShowing());
        // The toast, the null savedPath and no started activity show that the dialog closed
        // without its dismiss listener, as in SaveFailedRunnable.
        assertEquals("Can't create directory to save image.", ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.savedPath);
        assertTrue(editor.interstitialAd.a());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void saveWithThePermissionsDeniedWritesNothing() {
        MainActivity.savedPath = null;
        MainActivity editor = editor();
        editor.findViewById(R.id.save).performClick();
        // Without granted permissions, save starts PermissionsActivity. The test builds it from
        // that intent and gives it an all-denied result, -1 being PERMISSION_DENIED, under its
        // REQUEST_CODE 6937.
        Intent request = shadowOf(editor).getNextStartedActivity();
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, request).setup().get();
        permissions.onRequestPermissionsResult(6937, editor.permissions, new int[]{-1, -1, -1});
        assertNull(MainActivity.savedPath);
        // Nothing was written, and the save folder was never made.
        assertFalse(new File(TestSupport.dcim(), MainActivity.APP_TITLE).exists());
    }

    @Test
    public void backAsksWithAPromotedAppBeforeLeaving() {
        AdItem2 item = new AdItem2();
        item.title = "Plum Puzzle";
        // adItems is static and shared, so it is reset to one known entry whose title the quit
        // dialog must show.
        SkipActivity.adItems.clear();
        SkipActivity.adItems.add(item);
        MainActivity editor = editor();
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Plum Puzzle", ((TextView) dialog.findViewById(R.id.dAppTitle)).getText().toString());
        dialog.findViewById(R.id.btn_no).performClick();
        // No closes the dialog and keeps the editor; a second back followed by Yes finishes it.
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(editor.isFinishing());
    }
}
