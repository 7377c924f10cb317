/*
 * Shared helpers for the Robolectric screen tests: starting the catalog server, making a DCIM
 * folder that FileProvider can serve, and idling the main looper until asynchronous work lands.
 */
package com.belvavik.facewrapphotoeditor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import promo.PromoServer;

/** Shared steps of the screen tests. */
public final class TestSupport {

    /** Starts the promo stand-in on the port that the app's app_list_url names. */
    public static HttpServer startPromoServer(Context context) throws IOException {
        // getPort() gives -1 when the URL names no port, so app_list_url must carry an explicit
        // one.
        int port = Uri.parse(context.getString(R.string.app_list_url)).getPort();
        return PromoServer.start(new File("stubs/promo/catalog.json"), port);
    }

    /**
     * The DCIM folder, made. Robolectric keeps the public folders apart from the external storage
     * root that FileProvider reads, where a device nests them: this nests them again, and drops
     * the root that FileProvider kept from an earlier test's folders.
     */
    public static File dcim() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        ShadowEnvironment.setExternalStorageDirectory(dcim.getParentFile().toPath());
        // sCache is FileProvider's private static cache of path strategies per authority; clearing
        // it makes the next getUriForFile read its roots from the directory just set.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        dcim.mkdirs();
        return dcim;
    }

    /** Runs the main looper until condition holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms sleeps make the ten seconds; the condition is checked right after
        // each idle, so it returns without sleeping once it holds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not reached");
    }
}
