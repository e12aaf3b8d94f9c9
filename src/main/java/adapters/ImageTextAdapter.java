/*
 * Shows each FeaturedItem as the user's own chat message: the body text and a timestamp formatted
 * by ChatHelper against the fragment's context. A tap on the message container toggles the
 * timestamp's visibility. The handler is attached once in the holder's constructor, so bindItem
 * sets no listeners and the tap needs no item data.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.common.ChatHelper;
import app.databinding.ChatMyMessageBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.parcel.FeaturedItem;

public class ImageTextAdapter extends FragmentItemDelegate<FeaturedItem, ChatMyMessageBinding, ImageTextAdapter.ImageTextViewHolder> {


    public ImageTextAdapter(Fragment fragment) {
        super(fragment);
    }


    @Override
    protected Class<FeaturedItem> getModelClass() {
        return FeaturedItem.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ChatMyMessageBinding.inflate(inflater, parent, false);
    }

    @Override
    public ImageTextViewHolder createHolder(ChatMyMessageBinding binding) {
        return new ImageTextViewHolder(binding);
    }

    @Override
    public void bindItem(FeaturedItem item, ImageTextViewHolder holder) {
        holder.getBinding().messageText.setText(item.getItem().getBody());
        // Formatting is left to ChatHelper.setDateText, the same helper ExpandableCardAdapter
        // calls, so both message styles show times from one routine.
        ChatHelper.setDateText(holder.getBinding().timeText, item.getItem().getTimestamp(), getContext());
    }


    static class ImageTextViewHolder extends BindingHolder<ChatMyMessageBinding> {

        public ImageTextViewHolder(ChatMyMessageBinding binding) {
            super(binding);
            // Bound to the holder rather than the item, so it stays in place across rebinds.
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
