/*
 * Renders Boolean items in a list as a loading row. The FragmentItemDelegate base is given
 * Boolean.class as the model type, an inflated ViewTypeLoadingBinding, and a holder wrapping it.
 * Binding does nothing, so whether the item is true or false never changes what is shown.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewTypeLoadingBinding;
import app.ui.delegates.FragmentItemDelegate;

public class BooleanAdapter extends FragmentItemDelegate<Boolean, ViewTypeLoadingBinding, BooleanAdapter.BooleanViewHolder> {

    public BooleanAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected Class<Boolean> getModelClass() {
        return Boolean.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The false argument keeps the inflater from attaching the view to parent here; the
        // container adds it later.
        return ViewTypeLoadingBinding.inflate(inflater, parent, false);
    }

    @Override
    public BooleanAdapter.BooleanViewHolder createHolder(ViewTypeLoadingBinding binding) {
        return new BooleanAdapter.BooleanViewHolder(binding);
    }

    @Override
    public void bindItem(Boolean item, BooleanAdapter.BooleanViewHolder holder) {

    }

    static class BooleanViewHolder extends BindingHolder<ViewTypeLoadingBinding> {

        BooleanViewHolder(ViewTypeLoadingBinding binding) {
            super(binding);
        }
    }
}
