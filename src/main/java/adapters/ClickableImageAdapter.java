/*
 * Shows each PageRange as a card with an icon and a label, and reports taps through
 * ItemSelectListener. bindItem fills the SettingItemBinding views and installs a click listener.
 * That listener forwards the range's start value, not the item itself, to the listener given at
 * construction.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.SettingItemBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.parcel.PageRange;

public class ClickableImageAdapter extends FragmentItemDelegate<PageRange, SettingItemBinding, ClickableImageAdapter.ClickableViewHolder> {

    /**
     * Receives only the int start value of the tapped range, never the PageRange itself.
     */
    private final ItemSelectListener listener;

    public ClickableImageAdapter(Fragment fragment, ItemSelectListener listener) {
        super(fragment);
        this.listener = listener;
    }


    @Override
    protected Class<PageRange> getModelClass() {
        return PageRange.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return SettingItemBinding.inflate(inflater, parent, false);
    }

    @Override
    public ClickableViewHolder createHolder(SettingItemBinding binding) {
        return new ClickableViewHolder(binding);
    }

    @Override
    public void bindItem(PageRange item, ClickableViewHolder holder) {
        // The range's end value is passed to setImageResource as a drawable resource id.
        holder.getBinding().iconImage.setImageResource(item.getEnd());
        holder.getBinding().textView.setText(item.getLabel());
        // The listener is replaced on every bind, so a reused card reports the item it currently
        // shows rather than an earlier one.
        holder.getBinding().cardView.setOnClickListener(view -> onItemClick(item, view));
    }


    private void onItemClick(PageRange item, View view) {
        listener.onSelect(item.getStart());
    }


    static class ClickableViewHolder extends BindingHolder<SettingItemBinding> {

        ClickableViewHolder(SettingItemBinding binding) {
            super(binding);
        }
    }

    public interface ItemSelectListener {

        void onSelect(int index);
    }
}
