/*
 * Loads photos from a content uri at a bounded size, scales bitmaps to fit a box, and logs
 * warnings and errors under one tag. The uri path first reads only the image bounds and picks a
 * power-of-two sample. It then decodes at that sample and hands the result to the bitmap scaler.
 */
package b.c.b.a.b.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap fitting for picked and captured photos, and warning and error logging.
 */
public final class d {

    private static final String TAG = "FaceWarp";

    /**
     * Decodes the image at uri, sampled down by powers of two while it is still more than twice
     * the given size, then fitted within it.
     */
    public static Bitmap a(Context context, Uri uri, float width, float height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds pass consumes the stream, so the uri is opened a second time for the real
        // decode.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // A 4000 x 3000 image for 1000 x 750 passes at samples 1 and 2 and stops at 4, since 4000
        // / 8 is below 1000. It decodes to 1000 x 750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        // Fresh options, so inJustDecodeBounds is no longer set.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        return a(bitmap, (int) width, (int) height);
    }

    /**
     * Scales bitmap, up or down, to the largest size within width x height that keeps its aspect.
     */
    public static Bitmap a(Bitmap bitmap, int width, int height) {
        // A 160 x 120 bitmap in 100 x 300 gets scale min(0.625, 2.5) = 0.625 and becomes 100 x 75.
        // The max with 1 keeps a very thin image at least one pixel wide.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int scaledWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int scaledHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }

    public static void d(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void c(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
