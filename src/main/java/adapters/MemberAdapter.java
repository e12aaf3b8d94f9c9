/*
 * Shows each TournamentEntry as an invitation row with accept and reject buttons that hand the
 * entry to MemberListener. The name and image come from the entry's tournament. A loading bar
 * shows while the entry is confirmed, and an "invited by" line appears only when the tournament
 * has an admin name. As in the other image adapters, disposal runs the base step and then hides
 * the image.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dortador.norverix.R;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewTypeInvitationBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.model2.TournamentEntry;
import app.util2.ImageLoader;
import app.util2.RevealAnimUtils;

public class MemberAdapter extends FragmentItemDelegate<TournamentEntry, ViewTypeInvitationBinding, MemberAdapter.MemberViewHolder> {

    private final MemberListener listener;

    public MemberAdapter(Fragment fragment, MemberListener listener) {
        super(fragment);
        this.listener = listener;
    }


    @Override
    protected Class<TournamentEntry> getModelClass() {
        return TournamentEntry.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewTypeInvitationBinding.inflate(inflater, parent, false);
    }

    @Override
    public MemberViewHolder createHolder(ViewTypeInvitationBinding binding) {
        return new MemberViewHolder(binding);
    }

    @Override
    public void bindItem(TournamentEntry item, MemberViewHolder holder) {
        // Both buttons are rewired on every bind, so the captured entry always matches the row.
        holder.getBinding().accept.setOnClickListener(view -> onAcceptClick(item, view));
        holder.getBinding().reject.setOnClickListener(view -> onDeclineClick(item, view));
        holder.getBinding().name.setText(
                item.getTournament().getDescription()
        );
        holder.getBinding().loadingBar.setVisibility(
                item.isConfirmed() ? View.VISIBLE : View.GONE
        );
        // Both branches set visibility, so a reused row doesn't keep a stale line. With an admin
        // name set, the line becomes VISIBLE with text formatted from R.string.invited_by. With
        // null it becomes GONE; the old text stays but is not shown.
        if (item.getTournament().getAdminName() != null) {
            holder.getBinding().invitedBy.setVisibility(View.VISIBLE);
            holder.getBinding().invitedBy.setText(
                    getContext().getString(R.string.invited_by, item.getTournament().getAdminName())
            );
        } else {
            holder.getBinding().invitedBy.setVisibility(View.GONE);
        }
        ImageLoader.loadImageWithPlaceholderMode(
                ImageLoader.withFragment(getFragment()),
                item.getTournament().getTitle(),
                holder.getBinding().image,
                R.drawable.ui_nav_header_background,
                ImageLoader.AnimMode.ONCE
        );
    }

    @Override
    public void onViewDisposed(TournamentEntry item, MemberViewHolder holder) {
        animateItem(item, holder);
    }


    /**
     * Accept and decline are separate listener calls, and neither one changes the row itself.
     */
    private void onAcceptClick(TournamentEntry item, View view) {
        listener.onAccept(item);
    }

    private void onDeclineClick(TournamentEntry item, View view) {
        listener.onDecline(item);
    }

    public void animateItem(TournamentEntry item, MemberViewHolder holder) {
        // Base disposal runs first, then the image is hidden.
        super.onViewDisposed(item, holder);
        RevealAnimUtils.makeInvisible(holder.getBinding().image);
    }


    static class MemberViewHolder extends BindingHolder<ViewTypeInvitationBinding> {

        MemberViewHolder(ViewTypeInvitationBinding binding) {
            super(binding);
        }
    }


    public interface MemberListener {

        void onAccept(TournamentEntry item);

        void onDecline(TournamentEntry item);
    }
}
