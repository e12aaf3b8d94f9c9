/*
 * Shows NavItem models as rows with a title and icon, and passes row taps to a NavListener.
 * Because the raw FragmentItemDelegate is extended, createHolder and bindHolder take untyped
 * arguments and cast them to NavItemBinding, NavItem and NavHolder before the typed bindItem fills
 * the row.
 */
package app.ui.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NavItemBinding;
import base.BindingHolder;
import items.NavItem;
import androidx.viewbinding.ViewBinding;

public class NavItemDelegate extends FragmentItemDelegate {
    private final NavListener listener;


    public interface NavListener {

        void onNavigate(NavItem item);
    }

    public NavItemDelegate(
            Fragment fragment, NavListener listener) {
        super(fragment);
        this.listener = listener;
    }

    private void onItemClick(NavItem item, View view) {
        listener.onNavigate(item);
    }


    @Override
    public BindingHolder createHolder(ViewBinding binding) {
        // Only bindings produced by this delegate's createBinding pass this cast.
        return newHolder((NavItemBinding) binding);
    }

    @Override
    public void bindHolder(Object model, RecyclerView.ViewHolder holder) {
        NavItem item = (NavItem) model;
        NavHolder h = (NavHolder) holder;
        // With NavItem and NavHolder as static types, this call reaches the typed overload, not
        // the base class's empty bindItem.
        bindItem(item, h);
    }

    @Override
    protected Class getModelClass() {
        // isInstance in the base class accepts NavItem and its subclasses.
        return NavItem.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return NavItemBinding.inflate(inflater, container, false);
    }

    public BindingHolder newHolder(NavItemBinding binding) {
        return new NavHolder(binding);
    }

    /**
     * The listener is set anew on each bind, so a reused holder taps through to its current item.
     */
    public void bindItem(final NavItem item, final NavHolder h) {
        ((NavItemBinding) h.getBinding()).title.setText(item.getLabel());
        ((NavItemBinding) h.getBinding()).icon.setImageResource(item.getIconRes());
        ((NavItemBinding) h.getBinding()).container.setOnClickListener(v -> onItemClick(item, v));
    }

    static class NavHolder extends BindingHolder {

        public NavHolder(NavItemBinding binding) {
            super(binding);
        }
    }
}
