/*
 * Toggles two views on ShareActivityNew from the listener callbacks. d() reveals dAdPlacement and
 * hides dLoading, while a(int) hides both.
 */
package app.listeners;

import android.view.View;

import com.belvavik.facewrapphotoeditor.R;
import com.belvavik.facewrapphotoeditor.activity.ShareActivityNew;

public class ShareAdListener extends b.c.b.a.a.b_2 {

    public final ShareActivityNew activity;

    public ShareAdListener(ShareActivityNew activity){
        this.activity = activity;
    }

    @Override
    public void d(){
        // findViewById returns null for an id that is not in the current layout; the exception
        // that follows is caught and printed instead of crashing.
        try{
            activity.findViewById(R.id.dAdPlacement).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.dLoading).setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void a(int errorcode){
        try{
            activity.findViewById(R.id.dAdPlacement).setVisibility(View.GONE);
            activity.findViewById(R.id.dLoading).setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
