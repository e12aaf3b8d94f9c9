/*
 * Shows MemberBase models as rows with a title and icon, and reports taps to a ToggleListener. It
 * extends the raw FragmentItemDelegate: createBinding inflates a ToggleItemBinding, createHolder
 * wraps it in a ToggleHolder, and bindHolder casts the model and holder so that the typed bindItem
 * can fill the row.
 */
package app.ui.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToggleItemBinding;
import base.BindingHolder;
import items.MemberBase;
import androidx.viewbinding.ViewBinding;

public class ToggleItemDelegate extends FragmentItemDelegate {
    private final ToggleListener listener;


    public interface ToggleListener {

        void onToggle(MemberBase item);
    }

    public ToggleItemDelegate(
            Fragment fragment, ToggleListener listener) {
        super(fragment);
        this.listener = listener;
    }

    private void onItemClick(MemberBase item, View view) {
        listener.onToggle(item);
    }


    @Override
    public BindingHolder createHolder(ViewBinding binding) {
        // A binding not created by this delegate's createBinding fails this cast.
        return newHolder((ToggleItemBinding) binding);
    }

    @Override
    public void bindHolder(Object model, RecyclerView.ViewHolder holder) {
        MemberBase item = (MemberBase) model;
        ToggleHolder h = (ToggleHolder) holder;
        // The casts give the arguments static types that pick the typed bindItem, not the base
        // class's empty overload.
        bindItem(item, h);
    }

    @Override
    protected Class getModelClass() {
        // Any subclass of MemberBase also matches, because the base isInstance walks the model's
        // superclass chain.
        return MemberBase.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the row to the RecyclerView.
        return ToggleItemBinding.inflate(inflater, container, false);
    }

    public BindingHolder newHolder(ToggleItemBinding binding) {
        return new ToggleHolder(binding);
    }

    /**
     * Rebinding replaces the click listener, so a recycled holder reports the item it now shows.
     */
    public void bindItem(final MemberBase item, final ToggleHolder h) {
        ((ToggleItemBinding) h.getBinding()).title.setText(item.getLabel());
        ((ToggleItemBinding) h.getBinding()).icon.setImageResource(item.getIconRes());
        ((ToggleItemBinding) h.getBinding()).container.setOnClickListener(v -> onItemClick(item, v));
    }

    static class ToggleHolder extends BindingHolder {

        public ToggleHolder(ToggleItemBinding binding) {
            super(binding);
        }
    }
}
