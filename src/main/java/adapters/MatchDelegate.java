/*
 * Binds Match items into a MatchView row and turns the view's callbacks into MatchListener calls.
 * createBinding inflates the row, createHolder wraps it, and bindHolder casts the model and holder
 * before bindMatch attaches the callbacks and the match.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortador.norverix.ui.MatchView;

import app.databinding.ViewTypeMatchBinding;

import app.ui.delegates.FragmentItemDelegate;

import androidx.fragment.app.Fragment;

import app.model2.Address;
import app.model2.Match;

import base.BindingHolder;

import androidx.viewbinding.ViewBinding;

public class MatchDelegate extends FragmentItemDelegate {

    private final MatchListener listener;

    public MatchDelegate(Fragment fragment, MatchListener listener) {
        super(fragment);
        this.listener = listener;
    }

    @Override
    public BindingHolder createHolder(ViewBinding binding) {
        return newHolder((ViewTypeMatchBinding) binding);
    }

    @Override
    public void bindHolder(Object model, RecyclerView.ViewHolder holder) {
        bindMatch((Match) model, (MatchHolder) holder);
    }

    @Override
    protected Class getModelClass() {
        return Match.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewTypeMatchBinding.inflate(inflater, parent, false);
    }

    public BindingHolder newHolder(ViewTypeMatchBinding binding) {
        return new MatchHolder(binding);
    }

    public void bindMatch(final Match match, MatchHolder holder) {
        // A fresh MatchView.MatchListener is built on each bind, so every callback closes over the
        // match this recycled row currently shows. It is attached before setMatch hands the view
        // its data.
        holder.getBinding().match.setMatchListener(new MatchView.MatchListener() {
            @Override
            public void onUserResultClick() {
                listener.onAcceptClicked(match);
            }

            @Override
            public void onFirstTeamClick() {
                // Both team taps go to the same onDetailsClicked. The listener can tell the sides
                // apart only by the home or away Address it receives.
                listener.onDetailsClicked(match.getHomeTeam());
            }

            @Override
            public boolean isLive() {
                // The view's isLive query is answered by the listener's onLongClicked, and that
                // boolean is returned to MatchView unchanged.
                return listener.onLongClicked(match);
            }

            @Override
            public void onSecondTeamClick() {
                listener.onDetailsClicked(match.getAwayTeam());
            }
        });
        holder.getBinding().match.setMatch(match);
    }

    public interface MatchListener {

        void onDetailsClicked(Address item);

        void onAcceptClicked(Match item);

        boolean onLongClicked(Match item);
    }

    static class MatchHolder extends BindingHolder<ViewTypeMatchBinding> {

        public MatchHolder(ViewTypeMatchBinding binding) {
            super(binding);
        }
    }
}
