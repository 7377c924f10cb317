/*
 * Sends any click on its view to the Grid_SingleView_Activity's onBackPressed, so the view behaves
 * the same as the system back key.
 */
package app.listeners;

import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.Grid_SingleView_Activity;

public class BackClickListener implements View.OnClickListener {

    private final Grid_SingleView_Activity activity;

    public BackClickListener(Grid_SingleView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
