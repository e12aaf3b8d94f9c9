/*
 * Shows ActionItem models as rows with a title and icon, and reports row taps to an
 * ActionListener. It extends the raw FragmentItemDelegate, so the overrides take Object and
 * ViewBinding. createBinding inflates the row, createHolder wraps it in an ActionHolder, and
 * bindHolder casts the model and holder before calling the typed bindItem.
 */
package app.ui.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActionItemBinding;
import items.ActionItem;
import base.BindingHolder;
import androidx.viewbinding.ViewBinding;

public class ActionItemDelegate extends FragmentItemDelegate {
    private final ActionListener listener;


    public interface ActionListener {

        void onActionClick(ActionItem item);
    }

    public ActionItemDelegate(
            Fragment fragment, ActionListener listener) {
        super(fragment);
        this.listener = listener;
    }

    private void onItemClick(ActionItem item, View view) {
        listener.onActionClick(item);
    }


    @Override
    public BindingHolder createHolder(ViewBinding binding) {
        // The binding must come from this delegate's createBinding; any other binding type fails
        // the cast.
        return newHolder((ActionItemBinding) binding);
    }

    @Override
    public void bindHolder(Object model, RecyclerView.ViewHolder holder) {
        ActionItem item = (ActionItem) model;
        ActionHolder h = (ActionHolder) holder;
        // The cast static types select the typed bindItem overload instead of the base class's
        // empty one.
        bindItem(item, h);
    }

    @Override
    protected Class getModelClass() {
        // The base isInstance matches a model whose class is ActionItem or extends it.
        return ActionItem.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the row to the RecyclerView.
        return ActionItemBinding.inflate(inflater, container, false);
    }

    public BindingHolder newHolder(ActionItemBinding binding) {
        return new ActionHolder(binding);
    }

    /**
     * The click listener is replaced on every bind, so a recycled holder reports the item it
     * currently shows.
     */
    public void bindItem(final ActionItem item, final ActionHolder h) {
        ((ActionItemBinding) h.getBinding()).title.setText(item.getLabel());
        ((ActionItemBinding) h.getBinding()).icon.setImageResource(item.getIconRes());
        ((ActionItemBinding) h.getBinding()).container.setOnClickListener(v -> onItemClick(item, v));
    }

    static class ActionHolder extends BindingHolder {

        public ActionHolder(ActionItemBinding binding) {
            super(binding);
        }
    }
}
