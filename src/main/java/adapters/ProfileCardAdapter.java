package adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.dortador.norverix.R;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import callback.ResponseCallback;
import app.common.ChatHelper;
import app.databinding.ChatImageBinding;
import app.model2.InboxMessage;
import app.parcel.ChosenItem;
import app.ui.delegates.FragmentItemDelegate;
import app.util2.ImageLoader;

/**
 * Row for a ChosenItem, a picture the user sent to the chat: picture and time at the end side,
 * no sender name. A tap on the picture hands its URL to the callback's onFailure.
 */
public class ProfileCardAdapter extends FragmentItemDelegate<ChosenItem, ChatImageBinding, ProfileCardAdapter.ProfileViewHolder> {

    private final ResponseCallback callback;

    public ProfileCardAdapter(Fragment fragment, ResponseCallback callback) {
        super(fragment);
        this.callback = callback;
    }

    @Override
    protected Class<ChosenItem> getModelClass() {
        return ChosenItem.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ChatImageBinding.inflate(inflater, parent, false);
    }

    @Override
    public ProfileViewHolder createHolder(ChatImageBinding binding) {
        return new ProfileViewHolder(binding);
    }

    @Override
    public void bindItem(ChosenItem item, ProfileViewHolder holder) {
        InboxMessage message = item.getItem();
        ImageLoader.loadImageWithAnimation(ImageLoader.withFragment(getFragment()), message.getBody(),
                holder.getBinding().image, R.drawable.ic_image);
        holder.getBinding().image.setOnClickListener(view -> callback.onFailure(message.getBody()));
        ChatHelper.setDateText(holder.getBinding().timeText, message.getTimestamp(), getContext());
    }

    static class ProfileViewHolder extends BindingHolder<ChatImageBinding> {

        ProfileViewHolder(ChatImageBinding binding) {
            super(binding);
            // The user's own pictures need no name and sit at the end side, like their texts.
            binding.userNameText.setVisibility(View.GONE);
            ((FrameLayout.LayoutParams) binding.messageContainer.getLayoutParams()).gravity =
                    Gravity.END;
        }
    }
}
