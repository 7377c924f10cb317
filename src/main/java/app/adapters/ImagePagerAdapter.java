/*
 * Supplies a ViewPager with one full-page ImageView per file path, loading each file through Glide
 * as its page is built. Each page is keyed by its own view, and every page is rebuilt after
 * notifyDataSetChanged. So removing a path from the shared list and notifying is enough to drop
 * its page.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.belvavik.facewrapphotoeditor.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * One page per saved image, over the caller's list itself.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public final Context context;
    public final ArrayList<String> paths;

    public ImagePagerAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout's root must be an ImageView, as it is cast. It is inflated unattached and
        // added here, and the same view is returned as the page's key.
        ImageView image = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_pager, container, false);
        Glide.with(context).load(new File(paths.get(position))).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Every page is built again after a change, so a deleted image leaves no stale page.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
