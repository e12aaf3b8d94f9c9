/*
 * Shows ReminderBase models as selectable rows with a title and icon, and reports taps to a
 * SelectListener. It extends the raw FragmentItemDelegate: createBinding inflates a
 * SelectItemBinding, createHolder wraps it in a SelectHolder, and bindHolder casts the model and
 * holder so that the typed bindItem can fill the row.
 */
package app.ui.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SelectItemBinding;
import base.BindingHolder;
import items.ReminderBase;
import androidx.viewbinding.ViewBinding;

public class SelectItemDelegate extends FragmentItemDelegate {
    private final SelectListener listener;


    public interface SelectListener {

        void onSelect(ReminderBase item);
    }

    public SelectItemDelegate(
            Fragment fragment, SelectListener listener) {
        super(fragment);
        this.listener = listener;
    }

    private void onItemClick(ReminderBase item, View view) {
        listener.onSelect(item);
    }


    @Override
    public BindingHolder createHolder(ViewBinding binding) {
        // A binding not created by this delegate's createBinding fails this cast.
        return newHolder((SelectItemBinding) binding);
    }

    @Override
    public void bindHolder(Object model, RecyclerView.ViewHolder holder) {
        ReminderBase item = (ReminderBase) model;
        SelectHolder h = (SelectHolder) holder;
        // The casts give the arguments static types that pick the typed bindItem, not the base
        // class's empty overload.
        bindItem(item, h);
    }

    @Override
    protected Class getModelClass() {
        // Any subclass of ReminderBase also matches, because the base isInstance walks the model's
        // superclass chain.
        return ReminderBase.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the row to the RecyclerView.
        return SelectItemBinding.inflate(inflater, container, false);
    }

    public BindingHolder newHolder(SelectItemBinding binding) {
        return new SelectHolder(binding);
    }

    /**
     * Rebinding replaces the click listener, so a recycled holder reports the item it now shows.
     */
    public void bindItem(final ReminderBase item, final SelectHolder h) {
        ((SelectItemBinding) h.getBinding()).title.setText(item.getLabel());
        ((SelectItemBinding) h.getBinding()).icon.setImageResource(item.getIconRes());
        ((SelectItemBinding) h.getBinding()).container.setOnClickListener(v -> onItemClick(item, v));
    }

    static class SelectHolder extends BindingHolder {

        public SelectHolder(SelectItemBinding binding) {
            super(binding);
        }
    }
}
