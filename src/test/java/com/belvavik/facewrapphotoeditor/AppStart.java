/*
 * Starts the app under Robolectric against a local promo server, waits out the splash, and opens
 * the screen the splash starts next. It then prints that screen's list of promoted apps. It
 * asserts nothing; its output shows what the server's catalog produced.
 */
package com.belvavik.facewrapphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.photo.editor.models.AdItem;

import com.belvavik.facewrapphotoeditor.activity.SkipActivity;
import com.belvavik.facewrapphotoeditor.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import promo.PromoServer;

/**
 * The app's start under Robolectric, its host here (README: mvn -q test -Dtest=AppStart): the
 * promo server stand-in runs, the splash is waited out, and the Skip screen's list is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server listens on the port of the app's own app_list_url, so the app's fetch reaches
        // it.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.app_list_url)).getPort();
        PromoServer.main(new String[]{"stubs/promo/catalog.json", String.valueOf(port)});

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash: " + splash.getString(R.string.app_name));
        // Advances the main looper's clock by 2.5 seconds so tasks posted with delays up to that
        // long run. The intent started next is then used to build SkipActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();

        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class, next).setup().get();
        TestSupport.idleUntil(() -> skip.topLayout1.getVisibility() == View.VISIBLE);
        System.out.println("Skip screen lists " + SkipActivity.serviceItems.size() + " apps:");
        for (AdItem item : SkipActivity.serviceItems) {
            System.out.println("  " + item.name + " (" + item.appPackage + ") " + item.icon);
        }
    }
}
