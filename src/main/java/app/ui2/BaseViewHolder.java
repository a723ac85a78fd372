/*
 * Holds a list row and receives its item as a plain Object from BaseListAdapter.onBindViewHolder.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Object item);
}
