/*
 * Choice sheet built on ChoiceListFragment with a ChoiceDialogBinding. The static show copies the
 * request code, title, choice items and extras from the builder into a new instance. It attaches
 * the instance only when no fragment with the class-name tag exists. The subclass supplies the
 * binding, its RecyclerView and title view, and the list that createChoiceItems returns.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;

import java.util.List;

import adapters.ImageItemAdapter;
import app.databinding.ChoiceDialogBinding;
import dialogs.ChoiceListFragment;
import dialogs.DialogBuilder;

public class RecyclerSheet extends ChoiceListFragment<ChoiceDialogBinding> {

    public static class RecyclerSheetBuilder extends DialogBuilder {

        /**
         * Sends the builder back to the static show, which builds and attaches the sheet.
         */
        @Override
        public void show(FragmentManager manager_, int requestCode_) {
            RecyclerSheet.show(this, manager_, requestCode_);
        }

    }

    private static String getDialogTag() {
        return RecyclerSheet.class.getName();
    }

    public static void show(RecyclerSheetBuilder builder_, FragmentManager manager_, int requestCode_) {
        RecyclerSheet sheet_ = new RecyclerSheet();
        sheet_.setRequestCode(requestCode_);
        sheet_.setTitle(builder_.getTitle());
        sheet_.setChoiceItems(builder_.getItems());
        sheet_.setDataBundle(builder_.getExtras());
        if (manager_.findFragmentByTag(getDialogTag()) == null) {
            sheet_.show(manager_, getDialogTag());
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Both view getters read from getBinding(), so they can only be used after createBinding
        // has run.
        return getBinding().recyclerView;
    }

    @Override
    protected TextView getTitleView() {
        return getBinding().titleText;
    }

    @Override
    protected List createChoiceItems() {
        List items_ = Lists.newArrayList();
        items_.add(new ImageItemAdapter(this, this));
        return items_;
    }

    @Override
    protected ChoiceDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false so the inflated layout is not attached to the container here.
        return ChoiceDialogBinding.inflate(inflater, container, false);
    }
}
