/*
 * Click listener that reads the pager's current page index and passes it to
 * Grid_SingleView_Activity.showDeleteDialog.
 */
package app.listeners;

import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.Grid_SingleView_Activity;

public class ItemActionClickListener implements View.OnClickListener {

    private final Grid_SingleView_Activity activity;

    public ItemActionClickListener(Grid_SingleView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The index is read at click time, so it always matches the page on screen at that moment.
        int position = activity.pager.getCurrentItem();
        Grid_SingleView_Activity.showDeleteDialog(activity, position);
    }
}
