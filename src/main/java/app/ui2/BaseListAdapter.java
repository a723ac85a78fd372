/*
 * Feeds a list to RecyclerView and hands each item to BaseViewHolder.bind. The item count reads
 * the list live, so changes to the list need a notify call on the adapter.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<?> items;

    public BaseListAdapter(Context context, List<?> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        Glide.with(context);
        this.items = items;
    }

    public String getString(int resId) {
        return this.context.getString(resId);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // The position goes in the row's tag, so code that holds only the view can tell its row;
        // the tag is refreshed on every rebind.
        baseViewHolder.itemView.setTag(position);
        baseViewHolder.bind(this.items.get(position));
    }
}
