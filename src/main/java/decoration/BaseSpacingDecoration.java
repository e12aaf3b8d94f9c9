/*
 * Base for RecyclerView item decorations, giving subclasses checks for whether a child view sits
 * at the first, last or a given adapter position.
 */
package decoration;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSpacingDecoration
extends RecyclerView.ItemDecoration {
    private final Context context;

    public BaseSpacingDecoration(Context context) {
        this.context = context;
    }

    protected int getChildPosition(RecyclerView recyclerView, View view) {
        return recyclerView.getChildAdapterPosition(view);
    }

    protected boolean isFirstItem(RecyclerView recyclerView, View view) {
        return this.isPosition(recyclerView, view, 0);
    }

    protected boolean isLastItem(RecyclerView recyclerView, View view, RecyclerView.State state) {
        // With an empty adapter the target is -1, which equals RecyclerView.NO_POSITION, the value
        // reported for a view with no adapter position.
        return this.isPosition(recyclerView, view, state.getItemCount() - 1);
    }

    protected boolean isPosition(RecyclerView recyclerView, View view, int position) {
        int childPosition = this.getChildPosition(recyclerView, view);
        boolean matches = childPosition == position;
        return matches;
    }
}
