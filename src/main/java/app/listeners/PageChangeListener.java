package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.belvavik.facewrapphotoeditor.activity.Grid_SingleView_Activity;

/**
 * All three overrides have empty bodies, so page movement in the pager causes no action here.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final Grid_SingleView_Activity activity;

    public PageChangeListener(Grid_SingleView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
