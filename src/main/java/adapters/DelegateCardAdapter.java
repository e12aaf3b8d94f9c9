/*
 * Fills a chat_image row for a picture that another user sent, taking the sender from the
 * InboxMessage's item and the picture URL from its body. FragmentItemDelegate creates the binding
 * and holder through createBinding and createHolder and passes each SelectedItem to bindItem. The
 * ResponseCallback given at construction does two jobs: it picks the name colour and it takes
 * picture taps.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.dortador.norverix.R;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import callback.ResponseCallback;
import app.common.ChatHelper;
import app.databinding.ChatImageBinding;
import app.model2.InboxMessage;
import app.parcel.SelectedItem;
import app.ui.delegates.FragmentItemDelegate;
import app.util2.ImageLoader;

/**
 * Row for a SelectedItem, a picture another user sent to the chat: sender name in its colour,
 * the picture and the time. A tap on the picture hands its URL to the callback's onFailure.
 */
public class DelegateCardAdapter extends FragmentItemDelegate<SelectedItem, ChatImageBinding, DelegateCardAdapter.CardViewHolder> {

    /**
     * handleResponse maps a sender to an index that ChatHelper.getChatHeaderColor turns into a
     * colour resource, and onFailure receives the picture URL.
     */
    private final ResponseCallback colorResolver;

    public DelegateCardAdapter(Fragment fragment, ResponseCallback colorResolver) {
        super(fragment);
        this.colorResolver = colorResolver;
    }

    @Override
    protected Class<SelectedItem> getModelClass() {
        return SelectedItem.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ChatImageBinding.inflate(inflater, parent, false);
    }

    @Override
    public CardViewHolder createHolder(ChatImageBinding binding) {
        return new CardViewHolder(binding);
    }

    @Override
    public void bindItem(SelectedItem item, CardViewHolder holder) {
        // The message's own item is the sender: it supplies the shown name and is what the colour
        // index is computed from.
        InboxMessage message = item.getItem();
        holder.getBinding().userNameText.setText(message.getItem().getName());
        // Same name colour as ExpandableCardAdapter gives this sender's text messages.
        int colorIndex = colorResolver.handleResponse(message.getItem());
        holder.getBinding().userNameText.setTextColor(ResourcesCompat.getColor(
                getContext().getResources(), ChatHelper.getChatHeaderColor(colorIndex, getContext()), null));
        ImageLoader.loadImageWithAnimation(ImageLoader.withFragment(getFragment()), message.getBody(),
                holder.getBinding().image, R.drawable.ic_image);
        // The listener is set again on every bind, so a recycled row opens the picture it now
        // shows rather than the one it showed before.
        holder.getBinding().image.setOnClickListener(view -> colorResolver.onFailure(message.getBody()));
        ChatHelper.setDateText(holder.getBinding().timeText, message.getTimestamp(), getContext());
    }

    /**
     * Unlike ProfileCardAdapter's holder, this one keeps the name visible and the container's
     * layout gravity as inflated.
     */
    static class CardViewHolder extends BindingHolder<ChatImageBinding> {

        CardViewHolder(ChatImageBinding binding) {
            super(binding);
        }
    }
}
