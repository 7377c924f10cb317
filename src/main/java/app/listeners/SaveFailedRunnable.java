/*
 * Reports a failed save as a long toast and closes MainActivity's shared saving dialog.
 */
package app.listeners;

import android.widget.Toast;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;

/**
 * Runs on the main thread when a save fails: tells the user, and closes the saving dialog without
 * its dismiss listener, so the editor stays open instead of going on to the share screen.
 */
public class SaveFailedRunnable implements Runnable {

    private final MainActivity activity;
    private final String message;

    public SaveFailedRunnable(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        // The listener is cleared before dismiss, because dismiss would otherwise fire it.
        MainActivity.savingDialog.setOnDismissListener(null);
        MainActivity.savingDialog.dismiss();
    }
}
