/*
 * Checks the saved-images grid and its single-image view under Robolectric, using real files
 * written to the creations folder. It covers which files are listed, the empty state, opening an
 * image by tap, sharing it, and deleting with confirmation. MyCreationActivity keeps its path list
 * and views in static fields, so the tests read them there after each build.
 */
package com.belvavik.facewrapphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvavik.facewrapphotoeditor.activity.Grid_SingleView_Activity;
import com.belvavik.facewrapphotoeditor.activity.MyCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    private File folder;

    @Before
    public void makeFolder() {
        // Made before each test, under TestSupport.dcim() and the activity's folder name.
        folder = new File(TestSupport.dcim(), MyCreationActivity.folderName);
        folder.mkdirs();
    }

    private File write(String name, int size) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Content is zero bytes of the given size; the listing checks depend only on name and
            // length.
            out.write(new byte[size]);
        }
        return file;
    }

    private static MyCreationActivity creations() {
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Idling the main looper lets work the activity posted during setup finish before its
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the single view as a tap on grid item position does. */
    private static Grid_SingleView_Activity tapItem(MyCreationActivity activity, int position) {
        // No view is passed, and position doubles as the id.
        MyCreationActivity.creationGrid.performItemClick(null, position, position);
        Intent open = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(Grid_SingleView_Activity.class, open).setup().get();
    }

    private static void answerDelete(Grid_SingleView_Activity view, int button) {
        view.findViewById(R.id.del_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsOnlyImagesOverOneKilobyteWithTheBannerAndShowsTheEmptyState() throws Exception {
        File png = write("a.png", 2000);
        File jpg = write("b.jpg", 2000);
        // 2000 bytes passes the size filter, while tiny.png at exactly 1024 bytes is left out, so
        // the limit is strictly above one kilobyte. notes.txt is dropped for its extension.
        write("tiny.png", 1024);
        write("notes.txt", 2000);
        MyCreationActivity activity = creations();
        // Compared as sets, as this test does not fix the listing order.
        assertEquals(new HashSet<>(Arrays.asList(png.getPath(), jpg.getPath())), new HashSet<>(MyCreationActivity.imagePaths));
        assertEquals(2, MyCreationActivity.creationGrid.getAdapter().getCount());
        assertEquals(View.GONE, MyCreationActivity.emptyVideoLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dAdPlacement).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dLoading).getVisibility());

        png.delete();
        jpg.delete();
        // Rebuilding after both deletions rereads the folder, which now holds only the excluded
        // files.
        creations();
        assertTrue(MyCreationActivity.imagePaths.isEmpty());
        assertEquals(View.VISIBLE, MyCreationActivity.emptyVideoLayout.getVisibility());
    }

    @Test
    public void aTapOpensTheSingleViewWhoseShareCarriesTheImageShown() throws Exception {
        write("a.png", 2000);
        write("b.png", 2000);
        write("c.png", 2000);
        MyCreationActivity activity = creations();
        Grid_SingleView_Activity view = tapItem(activity, 1);
        // Tapping an item finishes the grid, and the pager starts on the tapped position.
        assertTrue(activity.isFinishing());
        assertEquals(1, view.pager.getCurrentItem());

        view.findViewById(R.id.share_btn).performClick();
        // The share goes through a chooser, whose EXTRA_INTENT holds the actual send intent.
        Intent share = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(view.getPackageName() + ".provider", stream.getAuthority());
        // The expected name comes from imagePaths rather than a fixed name, since index 1 follows
        // the listing order.
        assertEquals(new File(MyCreationActivity.imagePaths.get(1)).getName(), stream.getLastPathSegment());
    }

    @Test
    public void deleteAsksFirstAndClosesTheViewWithTheLastImage() throws Exception {
        write("a.png", 2000);
        write("b.png", 2000);
        Grid_SingleView_Activity view = tapItem(creations(), 0);
        String first = MyCreationActivity.imagePaths.get(0);

        // Cancelling leaves both the file and the list as they were.
        answerDelete(view, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(first).exists());
        assertEquals(2, MyCreationActivity.imagePaths.size());

        answerDelete(view, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(first).exists());
        assertFalse(MyCreationActivity.imagePaths.contains(first));
        // One adapter entry and one pager child show that the deleted page was not kept.
        assertEquals(1, view.pager.getAdapter().getCount());
        assertEquals(1, view.pager.getChildCount());
        assertFalse(view.isFinishing());

        answerDelete(view, DialogInterface.BUTTON_POSITIVE);
        assertTrue(MyCreationActivity.imagePaths.isEmpty());
        assertEquals(0, folder.list().length);
        // Deleting the last image empties the folder and closes the view.
        assertTrue(view.isFinishing());
    }
}
