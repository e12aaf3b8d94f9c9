/*
 * Feeds a RecyclerView from a mutable item list by handing each item to a registered delegate.
 * Each delegate's registration index becomes its view type, and getItemViewType picks the delegate
 * whose isInstance accepts the item. onCreateViewHolder and onBindViewHolder then use that same
 * delegate to create the binding and holder and to bind them. While binding, the adapter tracks
 * the lowest and highest bound positions and wraps the bind in extra delegate callbacks when a
 * position goes past either bound.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ItemCallback;
import app.recycler.ItemEvent;
import app.ui.delegates.FragmentItemDelegate;
import app.util2.CollectionUtils;
import app.util2.LogUtils;
import app.util2.MapUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter that hands view creation and binding to the registered item delegates.
 */
public class DelegateAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the add and remove methods change the caller's list; clearItems swaps
     * in a new empty list instead.
     */
    @NonNull
    private List items;
    /**
     * Keys are view types, consecutive integers from 0 in registration order.
     */
    @NonNull
    private final Map delegates = MapUtils.newHashMap();
    private ItemEvent listener;
    private ItemCallback stableIdProvider;
    private int minLoadedPosition;
    private int maxLoadedPosition;

    public DelegateAdapter(@NonNull List delegates, @NonNull List items) {
        super();
        // Starting one past the size, with the upper bound at -1, makes the first bind of any
        // position go past both bounds.
        minLoadedPosition = items.size() + 1;
        maxLoadedPosition = -1;
        this.items = items;
        for (FragmentItemDelegate delegate : (List<FragmentItemDelegate>) delegates) {
            registerDelegate(delegate);
        }
    }

    private List getItems() {
        return items;
    }

    private FragmentItemDelegate getDelegate(int index) {
        return (FragmentItemDelegate) delegates.get(index);
    }

    public void addItem(@NonNull Object item) {
        getItems().add(item);
        // After the append the new item is at the last index, count minus one.
        notifyItemInserted(getItemCount() - 1);
    }


    public void addItemAt(@NonNull Object item, int position) {
        getItems().add(position, item);
        notifyItemInserted(position);
    }

    public void addAll(@NonNull List items) {
        getItems().addAll(items);
        // The range starts where the old list ended: with 3 items and 2 added, the count is 5 and
        // positions 3 and 4 are announced.
        notifyItemRangeInserted(getItemCount() - items.size(), items.size());
    }

    public void registerDelegate(@NonNull FragmentItemDelegate delegate) {
        // The next view type is the current map size, so registering the same delegate twice gives
        // it a second type.
        int viewType = delegates.size();
        delegates.put(viewType, delegate);
    }

    public void clearItems() {
        items = CollectionUtils.newArrayList();
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return getItems().get(position);
    }

    public int indexOfItem(@NonNull Object item) {
        return getItems().indexOf(item);
    }

    public void logError(@NonNull String methodName, @NonNull String message) {
        LogUtils.logErrorForObject(this, methodName, message);
    }

    public void removeItem(final int position) {
        Object item = getItem(position);
        getItems().remove(item);
        notifyItemRemoved(position);
    }

    public void removeRange(final int start, final int end) {
        // End is inclusive, and each pass removes at start because later items shift down: start
        // 2, end 4 removes three items, each at index 2.
        for (int i = start; i <= end; i++) {
            removeItem(start);
        }
    }

    public void setListener(@Nullable ItemEvent listener) {
        this.listener = listener;
    }

    public void setStableIdProvider(@Nullable ItemCallback provider) {
        this.stableIdProvider = provider;
    }

    /**
     * Returns true when the position is below the bound seen so far. By default the bound keeps
     * the lowest position bound; if isLowerBoundEnabled returns true it follows every bind.
     * Example, 10 items, default: binds at 5, 3, 4 fire, fire, then not, leaving 3.
     */
    protected boolean updateLowerBound(int position) {
        boolean fireEvent = false;
        if (minLoadedPosition > position) {
            if (!isLowerBoundEnabled()) {
                minLoadedPosition = position;
            }
            fireEvent = true;
        }
        if (isLowerBoundEnabled()) {
            minLoadedPosition = position;
        }
        return fireEvent;
    }

    /**
     * Mirror of updateLowerBound for the highest position: from -1, binds at 2, 6, 4 fire, fire,
     * then not, leaving 6 in the default mode.
     */
    protected boolean updateUpperBound(int position) {
        boolean fireEvent = false;
        if (maxLoadedPosition < position) {
            if (!isUpperBoundEnabled()) {
                maxLoadedPosition = position;
            }
            fireEvent = true;
        }
        if (isUpperBoundEnabled()) {
            maxLoadedPosition = position;
        }
        return fireEvent;
    }

    /**
     * Both hooks return false here, so each bound only widens unless a subclass overrides them.
     */
    protected boolean isLowerBoundEnabled() {
        return false;
    }

    protected boolean isUpperBoundEnabled() {
        return false;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Taking the type from the holder means the delegate that binds is the one that created
        // it.
        int viewType = holder.getItemViewType();
        // Both bounds are updated first. A lower crossing wraps the bind in onViewDetached and
        // onViewAttached; an upper crossing wraps it in onViewDisposed and onViewRecycled.
        boolean lowerFired = updateLowerBound(position);
        boolean upperFired = updateUpperBound(position);
        FragmentItemDelegate delegate = getDelegate(viewType);
        if (lowerFired) {
            delegate.onViewDetached(getItem(position), holder);
        }
        if (upperFired) {
            delegate.onViewDisposed(getItem(position), holder);
        }
        delegate.onEvent(listener, holder);
        delegate.bindHolder(getItem(position), holder);
        if (lowerFired) {
            delegate.onViewAttached(getItem(position), holder);
        }
        if (upperFired) {
            delegate.onViewRecycled(getItem(position), holder);
        }
    }

    @Override
    public long getItemId(int position) {
        // Only positions the provider reports as visible take its getViewType result as id; the
        // rest get the base adapter's id.
        if (stableIdProvider != null && stableIdProvider.isVisible(position)) {
            return stableIdProvider.getViewType(position);
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the key of the first delegate in the map's iteration order that accepts the
        // item; if none does, it logs and returns -1.
        Set entries = delegates.entrySet();
        for (Object temp : entries) {
            Map.Entry<Integer, FragmentItemDelegate> entry = (Map.Entry<Integer, FragmentItemDelegate>) temp;
            if (entry.getValue().isInstance(getItem(position))) {
                return entry.getKey();
            }
        }
        logError("getItemViewType", "Item view type not found");
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FragmentItemDelegate delegate = getDelegate(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewBinding binding = delegate.createBinding(inflater, parent);
        return delegate.createHolder(binding);
    }
}
