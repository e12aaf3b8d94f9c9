/*
 * Dialog that lists PointSystem items in a RecyclerView with one ClickableItemDelegate. The static
 * show copies the title and list from the builder into a new instance. getContentView inflates the
 * binding and then builds the adapter from the stored list. onItemSelected calls the host's
 * PointSystemListener and dismisses. The list and title are saved to the bundle and restored from
 * it.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.collect.Lists;
import com.dortador.norverix.R;

import java.util.List;
import java.util.Objects;

import app.adapter.DelegateAdapter;
import adapters.ClickableItemDelegate;
import app.databinding.RecyclerListBinding;
import dialogs.AttachingDialogFragment;
import app.model2.PointSystem;
import app.util2.CollectionUtils;

/**
 * Lists point systems. Tapping one reports it to the host and then dismisses the dialog. The title
 * appears in the custom app bar through getTitle().
 */
public class PointSystemDialog extends AttachingDialogFragment<PointSystemDialog.PointSystemListener> implements ClickableItemDelegate.ClickableItemListener {

    public interface PointSystemListener {
        void onPointSystemSelected(PointSystem pointSystem);
    }

    /**
     * Plain builder that starts with an empty list and a null title. The setters return this so
     * calls can be chained.
     */
    public static class PointSystemDialogBuilder {
        private List<PointSystem> pointSystems = CollectionUtils.newArrayList();
        private String title;

        public List<PointSystem> getPointSystems() {
            return this.pointSystems;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * Stores the list reference it is given. The dialog later receives that same reference
         * through setPointSystems.
         */
        public PointSystemDialogBuilder setPointSystems(List<PointSystem> pointSystems_) {
            this.pointSystems = pointSystems_;
            return this;
        }

        public PointSystemDialogBuilder setTitle(String title_) {
            this.title = title_;
            return this;
        }

        public void show(FragmentManager manager_, int requestCode_) {
            PointSystemDialog.show(this, manager_, requestCode_);
        }
    }

    private RecyclerListBinding binding;
    private List<PointSystem> pointSystems = CollectionUtils.newArrayList();
    private String title;

    /**
     * Copies the point systems into a fresh list and uses one delegate. updateAdapter reads
     * binding, so this call must follow inflation.
     */
    private void loadAdapter() {
        List delegates_ = CollectionUtils.newArrayList();
        List objects_ = CollectionUtils.newArrayList();
        delegates_.add(new ClickableItemDelegate(this, this));
        objects_.addAll(pointSystems);
        updateAdapter(new DelegateAdapter(delegates_, objects_));
    }

    private static String getDialogTag() {
        return PointSystemDialog.class.getName();
    }

    private void dismissDialog(View v_) {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    public static void show(PointSystemDialogBuilder builder_, FragmentManager manager_, int requestCode_) {
        PointSystemDialog dialog_ = new PointSystemDialog();
        dialog_.setTitle(builder_.getTitle());
        dialog_.setPointSystems(builder_.getPointSystems());
        dialog_.setRequestCode(requestCode_);
        // Shows only when no fragment with the class-name tag is attached, which prevents
        // duplicate dialogs.
        if (manager_.findFragmentByTag(getDialogTag()) == null) {
            dialog_.show(manager_, getDialogTag());
        }
    }

    @Override
    protected View getCustomView() {
        View view_ = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_bar, null);
        TextView title_ = view_.findViewById(R.id.title);
        ImageView icon_ = view_.findViewById(R.id.icon);
        title_.setText(getTitle());
        // The close icon dismisses through requireNonNull, which throws if no Dialog is attached.
        icon_.setOnClickListener(v_ -> dismissDialog(v_));
        return view_;
    }

    @Override
    protected View getContentView() {
        binding = RecyclerListBinding.inflate(LayoutInflater.from(getContext()), null, false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs after the RecyclerView gets its layout manager and fixed-size flag, so the adapter
        // is set on a configured view.
        loadAdapter();
        return binding.getRoot();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean useCustomView() {
        return true;
    }

    @Override
    protected boolean showContentView() {
        return true;
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        super.configureDialog(dialog);
        // Removes the default window title so that the only title shown is the custom app bar's.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onItemSelected(PointSystem item) {
        ((PointSystemListener) getCallbackHost()).onPointSystemSelected(item);
        dismiss();
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // Reads the keys that onSaveInstanceState writes.
        this.pointSystems = bundle.getParcelableArrayList("pointSystems");
        this.title = bundle.getString("title");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // putParcelableArrayList requires an ArrayList, so the list is copied into one with
        // Lists.newArrayList.
        bundle.putParcelableArrayList("pointSystems", Lists.newArrayList(pointSystems));
        bundle.putString("title", title);
    }

    @Override
    protected Class getHostClass() {
        return PointSystemListener.class;
    }

    // GETTERS - SETTERS

    public void setPointSystems(List<PointSystem> pointSystems) {
        this.pointSystems = pointSystems;
    }

    /**
     * On the first load there is no adapter yet, so setAdapter is used. Later loads use
     * swapAdapter with true, which removes and recycles the existing item views.
     */
    protected void updateAdapter(DelegateAdapter adapter_) {
        if (binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.swapAdapter(adapter_, true);
        } else {
            binding.recyclerView.setAdapter(adapter_);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
