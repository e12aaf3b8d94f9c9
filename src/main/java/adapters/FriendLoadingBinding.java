package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewTypeRequestToJoinBinding;
import app.parcel.ToggleState;
import app.ui.delegates.FragmentItemDelegate;

/**
 * Request-to-join header of a friend tournament's ranking, kept in a ToggleState: active while
 * the request runs (progress instead of the button), selected once it is sent (button disabled).
 */
public class FriendLoadingBinding extends FragmentItemDelegate<ToggleState, ViewTypeRequestToJoinBinding, FriendLoadingBinding.ToggleViewHolder> {

    private final Callback callback;

    public FriendLoadingBinding(Fragment fragment, Callback callback) {
        super(fragment);
        this.callback = callback;
    }

    @Override
    protected Class<ToggleState> getModelClass() {
        return ToggleState.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewTypeRequestToJoinBinding.inflate(inflater, parent, false);
    }

    @Override
    public ToggleViewHolder createHolder(ViewTypeRequestToJoinBinding binding) {
        return new ToggleViewHolder(binding);
    }

    @Override
    public void bindItem(ToggleState item, ToggleViewHolder holder) {
        holder.getBinding().loading.setVisibility(item.getActive() ? View.VISIBLE : View.GONE);
        holder.getBinding().button.setVisibility(item.getActive() ? View.GONE : View.VISIBLE);
        holder.getBinding().button.setEnabled(!item.getSelected());
        holder.getBinding().button.setOnClickListener(view -> callback.onListEmpty());
    }

    static class ToggleViewHolder extends BindingHolder<ViewTypeRequestToJoinBinding> {

        ToggleViewHolder(ViewTypeRequestToJoinBinding binding) {
            super(binding);
        }
    }

    /**
     * Told when the user asks to join; GarneNiaUsersFragment passes it on unless a request was
     * already sent.
     */
    public interface Callback {

        void onListEmpty();
    }
}
