/*
 * Background task that writes MainActivity.mergedBitmap as a PNG into a folder named by APP_TITLE
 * under the public DCIM directory, then dismisses savingDialog. The new file's path is stored in
 * the static MainActivity.savedPath. If the folder cannot be created or the write fails, the task
 * posts SaveFailedRunnable with a message to the UI thread and returns early.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageRunnable implements Runnable {

    private final MainActivity activity;

    public SaveImageRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), MainActivity.APP_TITLE);
            if (!file.exists()) {
                // mkdirs returns false when the folder could not be made, so nothing can be saved.
                // The message goes to the UI thread because views may only be touched there.
                if (!file.mkdirs()) {
                    activity.runOnUiThread(new SaveFailedRunnable(activity, "Can't create directory to save image."));
                    return;
                }
            }
            // The millisecond timestamp gives each save its own name of the form
            // Photo_<millis>.png.
            String imageFileName = "Photo_" + System.currentTimeMillis() + ".png";
            // savedPath is set before writing; a failed write removes the file and stays in the
            // editor.
            MainActivity.savedPath = file.getPath() + File.separator + imageFileName;
            File dest = new File(MainActivity.savedPath);
            try {
                if (!dest.exists()) {
                    dest.createNewFile();
                }
                try (FileOutputStream out = new FileOutputStream(dest)) {
                    // PNG is lossless, so the quality of 100 has no effect. A false result from
                    // compress is turned into an IOException, so the catch below runs the cleanup.
                    if (!MainActivity.mergedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException("The image could not be written.");
                    }
                    out.flush();
                }
                // Lets the gallery pick up the new file
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
            } catch (Exception exception) {
                exception.printStackTrace();
                // Deleting the partial file keeps a broken image out of the folder and the
                // gallery.
                dest.delete();
                activity.runOnUiThread(new SaveFailedRunnable(activity, "Can't save image."));
                return;
            }
            // The one-second pause keeps savingDialog on screen briefly before it is dismissed,
            // even after a fast save.
            Thread.sleep(1000);
            MainActivity.savingDialog.dismiss();
        } catch (Exception e) {

        }
    }
}
