/*
 * Toggles OptionActivity views from the listener callbacks. Both callbacks hide dLoading; d()
 * hides lin1 and a(int) shows it.
 */
package app.listeners;

import android.view.View;

import com.belvavik.facewrapphotoeditor.R;
import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class OptionAdListener extends b.c.b.a.a.b_2 {

    public final OptionActivity activity;

    public OptionAdListener(OptionActivity activity){
        this.activity = activity;
    }

    @Override
    public void d(){
        try{
            // INVISIBLE keeps dLoading's layout space, unlike GONE, so the surrounding views do
            // not shift.
            activity.findViewById(R.id.dLoading).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.lin1).setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void a(int errorcode){
        // findViewById returns null for a missing id; the exception that follows is caught and
        // printed.
        try{
            activity.findViewById(R.id.dLoading).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.lin1).setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
