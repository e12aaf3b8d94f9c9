/*
 * Shows each Session2 join request as an invitation card in a fragment's list and forwards the
 * card's taps to one RequestListener. createBinding inflates the card, createHolder wraps that
 * binding, and bindItem fills the holder for each item. A holder is filled again for later items,
 * so bindItem sets every varying view on each call.
 */
package delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dortador.norverix.R;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewTypeInvitationBinding;
import app.model2.Member;
import app.model2.Session2;
import app.ui.delegates.FragmentItemDelegate;
import app.util2.ImageLoader;

/**
 * Join request card for a Session2: the requesting member's picture and name with accept and
 * reject buttons. A request being answered (active) shows the loading bar.
 */
public class RequestAdapter extends FragmentItemDelegate<Session2, ViewTypeInvitationBinding, RequestAdapter.RequestViewHolder> {

    /**
     * Gets the accept, reject and profile taps of every card this adapter binds.
     */
    private final RequestListener listener;

    public RequestAdapter(Fragment fragment, RequestListener listener) {
        super(fragment);
        this.listener = listener;
    }

    @Override
    protected Class<Session2> getModelClass() {
        return Session2.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // False leaves adding the card to the list, while parent still supplies the layout params.
        return ViewTypeInvitationBinding.inflate(inflater, parent, false);
    }

    @Override
    public RequestViewHolder createHolder(ViewTypeInvitationBinding binding) {
        return new RequestViewHolder(binding);
    }

    @Override
    public void bindItem(Session2 item, RequestViewHolder holder) {
        // The listeners are rebound on every bind because each lambda captures this request.
        holder.getBinding().accept.setOnClickListener(view -> listener.onRequestAccept(item));
        holder.getBinding().reject.setOnClickListener(view -> listener.onRequestDecline(item));
        // Only the picture opens a profile, and it passes the requesting account rather than the
        // request.
        holder.getBinding().image.setOnClickListener(
                view -> listener.onProfileClick(item.getAccount()));
        holder.getBinding().name.setText(item.getAccount().getName());
        // The invitation layout has an invited-by line that a join request never fills.
        holder.getBinding().invitedBy.setVisibility(View.GONE);
        // Both states are set on each bind, so a reused card never keeps the bar of an earlier
        // request.
        holder.getBinding().loadingBar.setVisibility(
                item.isActive() ? View.VISIBLE : View.GONE);
        ImageLoader.loadImageWithAnimation(ImageLoader.withFragment(getFragment()),
                item.getAccount().getBadge(), holder.getBinding().image, R.drawable.ic_default_user);
    }

    static class RequestViewHolder extends BindingHolder<ViewTypeInvitationBinding> {

        RequestViewHolder(ViewTypeInvitationBinding binding) {
            super(binding);
        }
    }

    public interface RequestListener {

        void onRequestAccept(Session2 request);

        void onRequestDecline(Session2 request);

        void onProfileClick(Member member);
    }
}
