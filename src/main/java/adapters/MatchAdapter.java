/*
 * Shows each Tournament as a card: a name from its description, a secondary line from its
 * organizer, an image loaded from its title, an open marker, and a round count whose container the
 * listener can hide. MatchListener is consulted on every bind for score visibility and receives
 * the item on tap. On disposal the base delegate runs and then the image is hidden through
 * animateItem, as in the other image adapters.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortador.norverix.R;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewTypeGarneNiaBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.model2.Tournament;
import app.ui.BaseFragment;
import app.util2.ImageLoader;
import app.util2.RevealAnimUtils;

public class MatchAdapter extends FragmentItemDelegate<Tournament, ViewTypeGarneNiaBinding, MatchAdapter.MatchViewHolder> {

    private final MatchListener listener;

    public MatchAdapter(BaseFragment fragment, MatchListener listener) {
        super(fragment);
        this.listener = listener;
    }


    @Override
    protected Class<Tournament> getModelClass() {
        return Tournament.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewTypeGarneNiaBinding.inflate(inflater, parent, false);
    }

    @Override
    public MatchViewHolder createHolder(ViewTypeGarneNiaBinding binding) {
        return new MatchViewHolder(binding);
    }

    @Override
    public void bindItem(Tournament item, MatchViewHolder holder) {
        holder.getBinding().name.setText(item.getDescription());
        holder.getBinding().description.setText(item.getOrganizer());
        // Each visibility is set both ways on every bind, because a reused card would otherwise
        // keep the previous tournament's state.
        holder.getBinding().description.setVisibility(
                item.hasOrganizer() ? View.VISIBLE : View.GONE
        );
        ImageLoader.loadImageWithPlaceholderMode(
                ImageLoader.withFragment(getFragment()),
                item.getTitle(),
                holder.getBinding().image,
                R.drawable.ui_nav_header_background,
                ImageLoader.AnimMode.ONCE
        );
        holder.getBinding().requestedInvitations.setVisibility(
                item.isOpen() ? View.VISIBLE : View.GONE
        );
        // Read from the listener at bind time, so a changed answer only takes effect for rows
        // bound afterwards.
        holder.getBinding().usersContainer.setVisibility(
                listener.isScoreVisible() ? View.VISIBLE : View.GONE
        );
        // Converted with String.valueOf so the number shows as text; setText with a bare int would
        // look it up as a string resource instead.
        holder.getBinding().users.setText(String.valueOf(item.getRoundCount()));
        holder.getBinding().cardView.setOnClickListener(view -> onMatchClick(item, view));
    }

    @Override
    public void onViewDisposed(Tournament item, MatchViewHolder holder) {
        animateItem(item, holder);
    }


    private void onMatchClick(Tournament item, View view) {
        listener.onMatchSelect(item);
    }

    public void animateItem(Tournament item, MatchViewHolder holder) {
        // Base disposal runs before the image is hidden.
        super.onViewDisposed(item, holder);
        RevealAnimUtils.makeInvisible(holder.getBinding().image);
    }


    static class MatchViewHolder extends BindingHolder<ViewTypeGarneNiaBinding> {

        MatchViewHolder(ViewTypeGarneNiaBinding binding) {
            super(binding);
        }
    }


    public interface MatchListener {

        boolean isScoreVisible();

        void onMatchSelect(Tournament item);
    }
}
