package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import media.tool.alwaysondisplay.developer.R;
import model.AdItem;

/**
 * The cross-promotion row of SecondSplashActivity. A tap opens the item's link.
 */
public class AdAdapter extends RecyclerView.Adapter<AdAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<AdItem> items;

    /**
     * The list is kept, not copied; after changing it the caller must notify the adapter.
     */
    public AdAdapter(Context context, ArrayList<AdItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the row take the parent's layout parameters while RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.ad_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AdItem item = this.items.get(position);
        holder.name.setText(item.name);
        // The listener is set on every bind, so a recycled row opens the link of the item it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.tvAdName);
        }
    }
}
