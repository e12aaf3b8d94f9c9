/*
 * Shows each Reminder as a tile with its title and an image loaded from the reminder's body value,
 * and reports taps to GroupListener. When the base delegate disposes a view, the override routes
 * through animateItem. animateItem first runs the base disposal and then hides the image with
 * RevealAnimUtils, so a reused tile starts with its image invisible.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortador.norverix.R;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewTypeTournamentBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.model2.Reminder;
import app.ui.BaseFragment;
import app.util2.ImageLoader;
import app.util2.RevealAnimUtils;

public class GroupAdapter extends FragmentItemDelegate<Reminder, ViewTypeTournamentBinding, GroupAdapter.GroupViewHolder> {

    private final GroupListener listener;

    public GroupAdapter(BaseFragment fragment, GroupListener listener) {
        super(fragment);
        this.listener = listener;
    }

    @Override
    protected Class<Reminder> getModelClass() {
        return Reminder.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewTypeTournamentBinding.inflate(inflater, parent, false);
    }

    @Override
    public GroupViewHolder createHolder(ViewTypeTournamentBinding binding) {
        return new GroupViewHolder(binding);
    }

    @Override
    public void bindItem(Reminder item, GroupViewHolder holder) {
        holder.getBinding().name.setText(
                item.getTitle()
        );
        // The body string is the image source and the navigation header drawable is the
        // placeholder. withFragment ties the load to the fragment.
        ImageLoader.loadImageWithPlaceholderMode(
                ImageLoader.withFragment(getFragment()),
                item.getBody(),
                holder.getBinding().image,
                R.drawable.ui_nav_header_background,
                ImageLoader.AnimMode.ONCE
        );
        holder.getBinding().container.setOnClickListener(view -> onGroupClick(item, view));
    }

    @Override
    public void onViewDisposed(Reminder item, GroupViewHolder holder) {
        // Delegates to animateItem, so base disposal and hiding the image stay in one place.
        animateItem(item, holder);
    }


    private void onGroupClick(Reminder item, View view) {
        listener.onGroupSelect(item);
    }

    public void animateItem(Reminder item, GroupViewHolder holder) {
        // The base disposal runs first, and any caller of animateItem gets it too. Calling both
        // onViewDisposed and animateItem would therefore run it twice.
        super.onViewDisposed(item, holder);
        RevealAnimUtils.makeInvisible(holder.getBinding().image);
    }


    static class GroupViewHolder extends BindingHolder<ViewTypeTournamentBinding> {

        GroupViewHolder(ViewTypeTournamentBinding binding) {
            super(binding);
        }
    }


    public interface GroupListener {

        void onGroupSelect(Reminder item);
    }
}
