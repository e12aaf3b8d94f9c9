/*
 * Shows MessageItem rows: getModelClass names the model type, createBinding inflates the row
 * layout, createHolder wraps that binding in a MessageViewHolder, and bindItem copies the item's
 * label into the text view and its icon resource into the image view.
 */
package delegates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewTypeDrarerioErrorSearchBinding;
import app.ui.delegates.FragmentItemDelegate;
import items.MessageItem;

/**
 * Message row of a search, such as the start prompt or "nothing found": icon and text, no taps.
 */
public class SearchMessageDelegate extends FragmentItemDelegate<MessageItem, ViewTypeDrarerioErrorSearchBinding, SearchMessageDelegate.MessageViewHolder> {

    public SearchMessageDelegate(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected Class<MessageItem> getModelClass() {
        return MessageItem.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false so the list adds the view itself, while the parent still
        // supplies the layout parameters.
        return ViewTypeDrarerioErrorSearchBinding.inflate(inflater, parent, false);
    }

    @Override
    public MessageViewHolder createHolder(ViewTypeDrarerioErrorSearchBinding binding) {
        return new MessageViewHolder(binding);
    }

    @Override
    public void bindItem(MessageItem item, MessageViewHolder holder) {
        // Both views are set on every bind, so a reused holder never keeps the previous item's
        // label or icon.
        holder.getBinding().text.setText(item.getLabel());
        holder.getBinding().icon.setImageResource(item.getIconRes());
    }

    static class MessageViewHolder extends BindingHolder<ViewTypeDrarerioErrorSearchBinding> {

        MessageViewHolder(ViewTypeDrarerioErrorSearchBinding binding) {
            super(binding);
        }
    }
}
