/*
 * Follows the same flow as ClickableImageAdapter, but for PageSpan items in a horizontal setting
 * row. The icon comes from the span's end value and the text from its label. A tap forwards the
 * span's start value through the shared ClickableImageAdapter.ItemSelectListener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewTypeSettingItemHorizontalBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.parcel.PageSpan;

public class IconTextAdapter extends FragmentItemDelegate<PageSpan, ViewTypeSettingItemHorizontalBinding, IconTextAdapter.IconTextViewHolder> {

    /**
     * Reuses the ClickableImageAdapter listener type, so one listener can serve both adapters; it
     * receives only an int.
     */
    private final ClickableImageAdapter.ItemSelectListener listener;

    public IconTextAdapter(Fragment fragment, ClickableImageAdapter.ItemSelectListener listener) {
        super(fragment);
        this.listener = listener;
    }


    @Override
    protected Class<PageSpan> getModelClass() {
        return PageSpan.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewTypeSettingItemHorizontalBinding.inflate(inflater, parent, false);
    }

    @Override
    public IconTextViewHolder createHolder(ViewTypeSettingItemHorizontalBinding binding) {
        return new IconTextViewHolder(binding);
    }

    @Override
    public void bindItem(PageSpan item, IconTextViewHolder holder) {
        // The span's end value is used directly as a drawable resource id.
        holder.getBinding().icon.setImageResource(item.getEnd());
        holder.getBinding().text.setText(item.getLabel());
        // Set on every bind, so the captured item matches what the recycled row now shows.
        holder.getBinding().container.setOnClickListener(view -> onIconClick(item, view));
    }


    private void onIconClick(PageSpan item, View view) {
        listener.onSelect(item.getStart());
    }


    static class IconTextViewHolder extends BindingHolder<ViewTypeSettingItemHorizontalBinding> {

        IconTextViewHolder(ViewTypeSettingItemHorizontalBinding binding) {
            super(binding);
        }
    }
}
