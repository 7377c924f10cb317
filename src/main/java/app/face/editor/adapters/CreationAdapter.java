/*
 * Feeds a grid with one thumbnail per file path, reusing recycled cells and loading each file
 * through Glide into the cell's creation_image view. The path list is the caller's own, so its
 * size and order are read anew on every call.
 */
package app.face.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvavik.facewrapphotoeditor.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Square thumbnails of the saved images, one per path.
 */
public class CreationAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<String> paths;

    public CreationAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when an earlier path is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false);
        ImageView image = view.findViewById(R.id.creation_image);
        Glide.with(context).load(new File(paths.get(position))).into(image);
        return view;
    }
}
