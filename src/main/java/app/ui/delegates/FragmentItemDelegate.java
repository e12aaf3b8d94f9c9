package app.ui.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ItemEvent;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one model class to one item layout for a RecyclerView inside a fragment.
 * M is the model, B the row's binding and VH its holder; delegates used without type arguments
 * override the untyped createHolder and bindHolder themselves.
 */
public abstract class FragmentItemDelegate<M, B extends ViewBinding,
        VH extends RecyclerView.ViewHolder> {
    private final Fragment fragment;

    public FragmentItemDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Null while the fragment is not attached to a context.
     */
    protected Context getContext() {
        return fragment.getContext();
    }

    protected Fragment getFragment() {
        return fragment;
    }

    // Optional hooks, empty by default.
    public void onViewAttached(Object item, RecyclerView.ViewHolder holder) {
    }

    public void onViewDetached(Object item, RecyclerView.ViewHolder holder) {
    }

    public void onViewRecycled(Object item, RecyclerView.ViewHolder holder) {
    }

    public void onViewDisposed(M item, VH holder) {
    }

    public void onEvent(ItemEvent event, RecyclerView.ViewHolder holder) {
    }

    /**
     * True when the value's class or any superclass equals getModelClass(). Interfaces are not
     * checked, and the value must not be null.
     */
    public boolean isInstance(Object value) {
        Class<?> c = value.getClass();
        for (; c != null; c = c.getSuperclass()) {
            if (getModelClass().equals(c)) return true;
        }
        return false;
    }

    public abstract VH createHolder(B binding);

    public void bindHolder(M model, VH holder) {
        bindItem(model, holder);
    }

    /**
     * Typed hook that bindHolder calls; empty for delegates that override bindHolder.
     */
    public void bindItem(M item, VH holder) {
    }

    /**
     * Match target for isInstance; its subclasses match too.
     */
    protected abstract Class<M> getModelClass();

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent);
}
