/*
 * Binds a RecyclerView of promoted apps: each row shows an AdItem's name, and its icon is loaded
 * by Glide from the icon string. A tap is passed to the ItemClickListener as a position, which
 * indexes the same list the adapter reads.
 */
package app.photo.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.photo.editor.models.AdItem;

import com.belvavik.facewrapphotoeditor.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The grid of promoted apps: icon and name, a tap reported as openPlayStore(position).
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {

    public interface ItemClickListener {
        void openPlayStore(int position);
    }

    public final Context context;
    public final List<AdItem> items;
    public final ItemClickListener listener;

    public AppAdapter(Context context, List<AdItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AdItem item = items.get(position);
        holder.name.setText(item.name);
        Glide.with(context).load(item.icon).into(holder.icon);
        // A new listener is set at each bind, replacing the one a recycled row carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not captured at bind, so a row shifted by
                // later inserts or removals reports where it now sits.
                listener.openPlayStore(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            name = view.findViewById(R.id.item_name);
        }
    }
}
