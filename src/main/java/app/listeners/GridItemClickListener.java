/*
 * Grid item handler for MyCreationActivity that opens Grid_SingleView_Activity on the tapped image
 * and finishes the grid screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvavik.facewrapphotoeditor.activity.Grid_SingleView_Activity;
import com.belvavik.facewrapphotoeditor.activity.MyCreationActivity;

public class GridItemClickListener implements AdapterView.OnItemClickListener {

    private final MyCreationActivity activity;

    public GridItemClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(activity.getApplicationContext(), Grid_SingleView_Activity.class);
        // The extra "id" carries the zero-based grid index; for example, the fourth item sends 3.
        intent.putExtra("id", position);
        activity.startActivity(intent);
        // Finishing removes the grid from the back stack, so back from the single view does not
        // land on it.
        activity.finish();
    }
}
