/*
 * Shows each ReminderBase as a selectable option with a label and an icon, and hands the whole
 * item to a SelectItemDelegate.SelectListener on tap. Each bind also sets the row's background to
 * the touch_item drawable, resolved from the fragment's context without a theme.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.dortador.norverix.R;

import base.BindingHolder;
import items.ReminderBase;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewTypeChoiceOptionBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.ui.delegates.SelectItemDelegate;

public class ImageItemAdapter extends FragmentItemDelegate<ReminderBase, ViewTypeChoiceOptionBinding, ImageItemAdapter.ImageViewHolder> {

    /**
     * Shared listener type from SelectItemDelegate; it gets the tapped ReminderBase itself rather
     * than an index.
     */
    private final SelectItemDelegate.SelectListener listener;

    public ImageItemAdapter(Fragment fragment, SelectItemDelegate.SelectListener listener) {
        super(fragment);
        this.listener = listener;
    }


    @Override
    protected Class<ReminderBase> getModelClass() {
        return ReminderBase.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewTypeChoiceOptionBinding.inflate(inflater, parent, false);
    }

    @Override
    public ImageViewHolder createHolder(ViewTypeChoiceOptionBinding binding) {
        return new ImageViewHolder(binding);
    }

    @Override
    public void bindItem(ReminderBase item, ImageViewHolder holder) {
        holder.getBinding().text.setText(item.getLabel());
        holder.getBinding().icon.setImageResource(item.getIconRes());
        // Captures the current item, so a reused row reports the item it now shows.
        holder.getBinding().itemLayout.setOnClickListener(view -> onItemClick(item, view));
        // Reapplied on every bind, so any background set elsewhere on itemLayout is overwritten
        // whenever the row is rebound.
        ViewCompat.setBackground(
                holder.getBinding().itemLayout,
                ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.touch_item, null)
        );
    }


    private void onItemClick(ReminderBase item, View view) {
        listener.onSelect(item);
    }


    static class ImageViewHolder extends BindingHolder<ViewTypeChoiceOptionBinding> {

        public ImageViewHolder(ViewTypeChoiceOptionBinding binding) {
            super(binding);
        }
    }
}
