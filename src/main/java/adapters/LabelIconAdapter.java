/*
 * Shows each NamedCount as a row with text and an icon, and passes the tapped item to
 * LabelListener. bindItem takes the text from the name and the icon from the count. The count is
 * given to setImageResource as a drawable resource id.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewTypeDrarerioErrorSearchBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.parcel.NamedCount;

public class LabelIconAdapter extends FragmentItemDelegate<NamedCount, ViewTypeDrarerioErrorSearchBinding, LabelIconAdapter.LabelViewHolder> {

    /**
     * Receives the whole NamedCount, not an index.
     */
    private final LabelListener listener;

    public LabelIconAdapter(Fragment fragment, LabelListener listener) {
        super(fragment);
        this.listener = listener;
    }


    @Override
    protected Class<NamedCount> getModelClass() {
        return NamedCount.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewTypeDrarerioErrorSearchBinding.inflate(inflater, parent, false);
    }

    @Override
    public LabelViewHolder createHolder(ViewTypeDrarerioErrorSearchBinding binding) {
        return new LabelViewHolder(binding);
    }

    @Override
    public void bindItem(NamedCount item, LabelViewHolder holder) {
        holder.getBinding().text.setText(item.getName());
        holder.getBinding().icon.setImageResource(item.getCount());
        // Set per bind on rootLayout, so the lambda's captured item is the one currently shown.
        holder.getBinding().rootLayout.setOnClickListener(view -> onLabelClick(item, view));
    }


    private void onLabelClick(NamedCount item, View view) {
        listener.onLabelSelected(item);
    }


    static class LabelViewHolder extends BindingHolder<ViewTypeDrarerioErrorSearchBinding> {

        public LabelViewHolder(ViewTypeDrarerioErrorSearchBinding binding) {
            super(binding);
        }
    }


    public interface LabelListener {

        /**
         * Called once per tap with the item bound at that moment.
         */
        void onLabelSelected(NamedCount item);
    }
}
