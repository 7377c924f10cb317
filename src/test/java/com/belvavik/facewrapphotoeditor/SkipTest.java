/*
 * Runs SkipActivity against a local HTTP server that serves the promo catalog on app_list_url's
 * port, started before and stopped after each test. The screen fetches the catalog, fills its grid
 * and category list and saves the list under the "service" preference; OptionActivity and
 * ExitActivity built later in the same test are expected to show it too. The reply arrives
 * asynchronously, so loadedSkipScreen() polls the main looper until topLayout1 shows, and
 * tapStoreItem() lays a grid out before tapping one of its items.
 */
package com.belvavik.facewrapphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AppListResponseListener;

import com.belvavik.facewrapphotoeditor.activity.ExitActivity;
import com.belvavik.facewrapphotoeditor.activity.OptionActivity;
import com.belvavik.facewrapphotoeditor.activity.SkipActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SkipTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The lists are static and can outlive a test, so they are emptied first; otherwise
        // categoryItems.size() could count an earlier test's items.
        SkipActivity.adItems.clear();
        SkipActivity.categoryItems.clear();
        server = TestSupport.startPromoServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private SkipActivity loadedSkipScreen() throws Exception {
        SkipActivity activity = Robolectric.buildActivity(SkipActivity.class).setup().get();
        TestSupport.idleUntil(() -> activity.topLayout1.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void listsTheCatalogsOtherAppsSavesThemAndOpensTheirStorePage() throws Exception {
        SkipActivity activity = loadedSkipScreen();
        assertEquals(View.GONE, activity.topLayout2.getVisibility());
        assertEquals(3, activity.serviceRecycler.getAdapter().getItemCount());
        // The saved string must name catalog apps such as com.example.skynotes but never this
        // app's own package.
        String saved = PreferenceManager.getDefaultSharedPreferences(activity).getString("service", "");
        assertTrue(saved.contains("com.example.skynotes"));
        assertFalse(saved.contains(activity.getPackageName()));
        assertEquals(1, SkipActivity.categoryItems.size());
        assertEquals("com.example.sunalarm", SkipActivity.categoryItems.get(0).packageName);
        assertEquals("Install", SkipActivity.categoryItems.get(0).buttonText);
        assertTrue(SkipActivity.categoryItems.get(0).bannerUrl.endsWith("/icons/sun.png"));

        // Tapping position 1 must open the store page whose id parameter is the package of
        // serviceItems entry 1.
        assertEquals(SkipActivity.serviceItems.get(1).appPackage, tapStoreItem(activity, activity.serviceRecycler, 1));
    }

    /** Lays out the grid and taps item position, returning the store page it opened. */
    private static String tapStoreItem(Activity activity, RecyclerView grid, int position) {
        // measure(0, 0) passes UNSPECIFIED specs and layout() gives a 480 by 800 frame; without a
        // layout pass the RecyclerView has no child views to tap.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        // Child index matches adapter position only while the grid is unscrolled and every item up
        // to position fits in the frame.
        grid.getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("id");
    }

    @Test
    public void theSavedListFillsTheOptionAndExitGrids() throws Exception {
        loadedSkipScreen();
        // The order matters: this screen is built only after the skip screen has saved its list.
        OptionActivity option = Robolectric.buildActivity(OptionActivity.class).setup().get();
        RecyclerView optionGrid = option.findViewById(R.id.m_recAds);
        assertEquals(3, optionGrid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, option.topLayout1.getVisibility());
        assertEquals(option.serviceList.get(2).appPackage, tapStoreItem(option, optionGrid, 2));

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        RecyclerView exitGrid = exit.findViewById(R.id.recAds);
        assertEquals(3, exitGrid.getAdapter().getItemCount());
        assertEquals(exit.adList.get(0).appPackage, tapStoreItem(exit, exitGrid, 0));
    }

    @Test
    public void offlineGoesStraightToTheOptionScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen hands over to OptionActivity during setup and
        // finishes, so no server reply is awaited.
        shadowOf(cm).setActiveNetworkInfo(null);
        SkipActivity activity = Robolectric.buildActivity(SkipActivity.class).setup().get();
        assertEquals(OptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReplyThatIsNotTheExpectedJsonShowsNoList() throws Exception {
        // Stopping the server first keeps the screen's own request from bringing a valid catalog
        // and filling the list.
        server.stop(0);
        SkipActivity activity = Robolectric.buildActivity(SkipActivity.class).setup().get();
        // The reply is handed straight to the listener: an empty data array must leave topLayout1
        // hidden and show topLayout2.
        new AppListResponseListener(activity).onResponse("{\"data\": []}");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.topLayout1.getVisibility());
        assertEquals(View.VISIBLE, activity.topLayout2.getVisibility());
    }

    @Test
    public void backShowsTheQuitDialogWithASmallAd() throws Exception {
        SkipActivity activity = loadedSkipScreen();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.dAppTitle)).getText().toString();
        // Either of the two catalog apps may be shown, so the button text and store id checked
        // next are matched to whichever title appeared.
        assertTrue(title.equals("Plum Puzzle") || title.equals("Sky Notes"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dAdLayout).getVisibility());

        String button = ((Button) dialog.findViewById(R.id.dAppButton)).getText().toString();
        assertEquals(title.equals("Plum Puzzle") ? "Install" : "Get it", button);
        dialog.findViewById(R.id.dAppButton).performClick();
        assertEquals(title.equals("Plum Puzzle") ? "com.example.plumpuzzle" : "com.example.skynotes",
                shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("id"));

        // btn_no only dismisses the dialog; it takes a second back press and btn_yes to finish the
        // screen.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes)).performClick();
        assertTrue(activity.isFinishing());
    }
}
