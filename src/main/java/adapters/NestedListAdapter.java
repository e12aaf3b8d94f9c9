/*
 * Shows each ItemList as a nested list of ReminderSlot rows. On every bind it builds a delegate
 * list holding a new ScoreAdapter that shares this adapter's ScoreListener. It then adds the
 * result decoration once per holder, sets spacing, replaces the nested items and scrolls to the
 * item's stored position.
 */
package adapters;

import app.decoration.TournamentResultDecoration;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.common.collect.Lists;
import com.dortador.norverix.R;

import java.util.List;
import java.util.Objects;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.TournamentsResultBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.parcel.ItemList;
import app.ui.BaseFragment;

public class NestedListAdapter extends FragmentItemDelegate<ItemList, TournamentsResultBinding, NestedListAdapter.NestedListViewHolder> {

    /**
     * Handed on unchanged to every nested ScoreAdapter; this adapter never calls it itself.
     */
    private final ScoreAdapter.ScoreListener listener;

    public NestedListAdapter(BaseFragment fragment, ScoreAdapter.ScoreListener listener) {
        super(fragment);
        this.listener = listener;
    }


    @Override
    protected Class<ItemList> getModelClass() {
        return ItemList.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return TournamentsResultBinding.inflate(inflater, parent, false);
    }

    @Override
    public NestedListViewHolder createHolder(TournamentsResultBinding binding) {
        return new NestedListViewHolder(binding);
    }

    @Override
    public void bindItem(ItemList item, NestedListViewHolder holder) {
        // Raw, untyped list. A new ScoreAdapter is created on every bind, and each one passes taps
        // to the same listener.
        List nestedDelegates = Lists.newArrayList();
        nestedDelegates.add(new ScoreAdapter(getHost(), listener));
        // Recycled holders already carry the decoration; add it only once.
        if (holder.getBinding().recyclerView.getRecyclerView().getItemDecorationCount() == 0) {
            holder.getBinding().recyclerView.getRecyclerView().addItemDecoration(
                    new TournamentResultDecoration(getContext())
            );
        }
        // Given the dimension resource id itself, not a resolved size.
        holder.getBinding().recyclerView.setPadding(R.dimen.tournament_result_separation_between);
        // Replaces the nested list's contents with the item's entries, which the delegates above
        // render.
        holder.getBinding().recyclerView.setItems(nestedDelegates, item.getItems());
        // Throws NullPointerException if no layout manager is set. The position is applied after
        // setItems, so it refers to the new content.
        Objects.requireNonNull(holder.getBinding().recyclerView.getRecyclerView().getLayoutManager())
                .scrollToPosition(item.getPosition());
    }

    /**
     * Casts the stored fragment back to BaseFragment, which ScoreAdapter's constructor needs; this
     * adapter's constructor only accepts a BaseFragment.
     */
    private BaseFragment getHost() {
        return (BaseFragment) getFragment();
    }


    static class NestedListViewHolder extends BindingHolder<TournamentsResultBinding> {

        NestedListViewHolder(TournamentsResultBinding binding) {
            super(binding);
        }
    }
}
