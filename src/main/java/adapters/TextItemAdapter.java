/*
 * Shows each TitleItem as a single title line. The base delegate receives TitleItem.class, an
 * inflated ViewTypeTitleBinding and a holder, and binding copies the item's text into the title
 * view. No listener is attached, so the row does not respond to taps.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewTypeTitleBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.parcel.TitleItem;
import app.ui.BaseFragment;

public class TextItemAdapter extends FragmentItemDelegate<TitleItem, ViewTypeTitleBinding, TextItemAdapter.TextViewHolder> {


    public TextItemAdapter(BaseFragment fragment) {
        super(fragment);
    }


    @Override
    protected Class<TitleItem> getModelClass() {
        return TitleItem.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewTypeTitleBinding.inflate(inflater, parent, false);
    }

    @Override
    public TextViewHolder createHolder(ViewTypeTitleBinding binding) {
        return new TextViewHolder(binding);
    }

    @Override
    public void bindItem(TitleItem item, TextViewHolder holder) {
        // This is the only per-item state; nothing else on the row changes between binds.
        holder.getBinding().title.setText(item.getText());
    }


    static class TextViewHolder extends BindingHolder<ViewTypeTitleBinding> {

        TextViewHolder(ViewTypeTitleBinding binding) {
            super(binding);
        }
    }
}
