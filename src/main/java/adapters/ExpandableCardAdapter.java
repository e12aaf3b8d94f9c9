/*
 * Shows each PickedItem as an incoming chat message: the body, a sender name coloured per sender,
 * and a timestamp that a tap on the message shows or hides. The caller-supplied ResponseCallback
 * maps the sender object to a colour index. ChatHelper turns that index into a colour resource,
 * which is resolved against the fragment's context on each bind. The tap handler lives in the
 * holder, so it only touches that holder's views.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import callback.ResponseCallback;
import app.common.ChatHelper;
import app.databinding.ChatMessageBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.parcel.PickedItem;

public class ExpandableCardAdapter extends FragmentItemDelegate<PickedItem, ChatMessageBinding, ExpandableCardAdapter.ExpandableViewHolder> {

    /**
     * Maps the sender object, item.getItem().getItem(), to an int colour index; it is called once
     * per bind.
     */
    private final ResponseCallback colorResolver;

    public ExpandableCardAdapter(Fragment fragment, ResponseCallback colorResolver) {
        super(fragment);
        this.colorResolver = colorResolver;
    }

    @Override
    protected Class<PickedItem> getModelClass() {
        return PickedItem.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ChatMessageBinding.inflate(inflater, parent, false);
    }

    @Override
    public ExpandableViewHolder createHolder(ChatMessageBinding binding) {
        return new ExpandableViewHolder(binding);
    }

    @Override
    public void bindItem(PickedItem item, ExpandableViewHolder holder) {
        holder.getBinding().messageText.setText(item.getItem().getBody());
        holder.getBinding().userNameText.setText(item.getItem().getItem().getName());
        // The index goes through ChatHelper.getChatHeaderColor to a colour resource id.
        // ResourcesCompat.getColor then resolves that id with no theme, which is the null
        // argument.
        int colorIndex = colorResolver.handleResponse(item.getItem().getItem());
        holder.getBinding().userNameText.setTextColor(
                ResourcesCompat.getColor(
                        getContext().getResources(),
                        ChatHelper.getChatHeaderColor(colorIndex, getContext()),
                        null
                )
        );
        ChatHelper.setDateText(holder.getBinding().timeText, item.getItem().getTimestamp(), getContext());
    }

    static class ExpandableViewHolder extends BindingHolder<ChatMessageBinding> {

        public ExpandableViewHolder(ChatMessageBinding binding) {
            super(binding);
            // Registered once per holder in the constructor, not in bindItem, because the toggle
            // needs no item data. The listener stays in place across rebinds.
            binding.messageContainer.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            toggleDetails();
        }

        // Tapping the message shows or hides its time.
        public void toggleDetails() {
            getBinding().timeText.setVisibility(
                    getBinding().timeText.getVisibility() ==  View.VISIBLE ? View.GONE : View.VISIBLE
            );
        }
    }
}
