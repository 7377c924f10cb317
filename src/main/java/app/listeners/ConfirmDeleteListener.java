/*
 * Dialog button handler that deletes the image at the stored position through the activity's
 * deleteImage. It then notifies imagePagerAdapter so the pager rebuilds its pages.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belvavik.facewrapphotoeditor.activity.Grid_SingleView_Activity;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    private final Grid_SingleView_Activity activity;
    private final int position;

    public ConfirmDeleteListener(Grid_SingleView_Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteImage(position);
        // The notify must come after the deletion, or the adapter would report the old item set.
        activity.imagePagerAdapter.notifyDataSetChanged();
    }
}
