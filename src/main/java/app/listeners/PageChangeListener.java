package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.belvavik.facewrapphotoeditor.activity.Grid_SingleView_Activity;

/**
 * Both overrides have empty bodies, so page movement in the pager causes no action here.
 */
public class PageChangeListener implements ViewPager.f {

    private final Grid_SingleView_Activity activity;

    public PageChangeListener(Grid_SingleView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i, float v, int i1) {

    }

    @Override
    public void a(int position) {

    }

}
