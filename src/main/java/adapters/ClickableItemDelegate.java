/*
 * Renders PointSystem items as tappable rows in a delegate-driven RecyclerView list and reports
 * the tapped item to a ClickableItemListener. createBinding inflates the row, and createHolder
 * wraps it in a ClickableItemHolder. bindHolder casts the model and holder back to their concrete
 * types before bindItem fills the views.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewTypePointSystemBinding;

import app.ui.delegates.FragmentItemDelegate;

import app.model2.PointSystem;

import base.BindingHolder;

import androidx.viewbinding.ViewBinding;

public class ClickableItemDelegate extends FragmentItemDelegate {

    private final ClickableItemListener listener;

    public ClickableItemDelegate(Fragment fragment, ClickableItemListener listener) {
        super(fragment);
        this.listener = listener;
    }

    private void onItemClicked(final PointSystem model, View view) {
        listener.onItemSelected(model);
    }

    @Override
    public BindingHolder createHolder(ViewBinding binding) {
        return newHolder((ViewTypePointSystemBinding) binding);
    }

    @Override
    public void bindHolder(Object model, RecyclerView.ViewHolder holder) {
        // Both casts throw ClassCastException if this delegate is handed anything other than a
        // PointSystem and a ClickableItemHolder.
        bindItem((PointSystem) model, (ClickableItemHolder) holder);
    }

    @Override
    protected Class getModelClass() {
        return PointSystem.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewTypePointSystemBinding.inflate(inflater, parent, false);
    }

    public BindingHolder newHolder(ViewTypePointSystemBinding binding) {
        return new ClickableItemHolder(binding);
    }

    public void bindItem(final PointSystem model, ClickableItemHolder holder) {
        // An explanation of exactly "-" hides the field. For example, "-" gives GONE, while any
        // other text, including empty text, gives VISIBLE. The text is set either way.
        holder.getBinding().explanation
                .setVisibility("-".equals(model.getExplanation()) ? View.GONE : View.VISIBLE);
        holder.getBinding().explanation.setText(model.getExplanation());
        holder.getBinding().title.setText(model.getName());
        // Each bind replaces the root layout's click listener, so a recycled row reports the model
        // most recently bound to it.
        holder.getBinding().rootLayout.setOnClickListener(view -> onItemClicked(model, view));
    }

    public interface ClickableItemListener {

        void onItemSelected(PointSystem item);
    }

    static class ClickableItemHolder extends BindingHolder<ViewTypePointSystemBinding> {

        ClickableItemHolder(ViewTypePointSystemBinding binding) {
            super(binding);
        }
    }
}
