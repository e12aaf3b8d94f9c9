/*
 * Bottom sheet that lists choices in a RecyclerView and reports the tapped one to the host as
 * ChoiceListener. Subclasses fill the list and title through setChoiceItems and setTitle;
 * onViewCreated restores list, title and data bundle after recreation, shows or hides the title,
 * and builds a DelegateAdapter with one SelectItemDelegate. A selection calls onChoiceResult with
 * the request code and an intent carrying the data bundle, then dismisses the sheet.
 */
package dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DelegateAdapter;
import app.ui.delegates.SelectItemDelegate;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import items.ReminderBase;

import java.util.List;

public abstract class ChoiceListFragment<V extends ViewBinding> extends AttachingBottomSheetFragment<ChoiceListFragment.ChoiceListener, V>
        implements SelectItemDelegate.SelectListener {

    public interface ChoiceListener {
        void onChoiceResult(int requestCode, ReminderBase choice, Intent dataBack);
    }

    /**
     * Reads back the bundle that buildResultIntent stores under "dataBack"; gives null when no
     * bundle was set.
     */
    public static Bundle extractDataBack(Intent dataBack) {
        return dataBack.getBundleExtra("dataBack");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The choice items must be Parcelable, since they are stored as a parcelable list.
        outState.putParcelableArrayList("choiceItems", CollectionUtils.toArrayList(choiceItems));
        outState.putString("title", title);
        outState.putBundle("dataBack", dataBundle);
    }

    protected List createChoiceItems() {
        List viewItems = CollectionUtils.newArrayList();
        viewItems.add(new SelectItemDelegate(this, this));
        return viewItems;
    }

    protected void setDataBundle(Bundle dataBundle) {
        this.dataBundle = dataBundle;
    }

    protected abstract RecyclerView getRecyclerView();

    protected abstract TextView getTitleView();

    @Override
    public void onSelect(ReminderBase selectedItem) {
        ((ChoiceListener) getCallbackHost()).onChoiceResult(getRequestCode(), selectedItem, buildResultIntent());
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            choiceItems = savedInstanceState.getParcelableArrayList("choiceItems");
            dataBundle = savedInstanceState.getBundle("dataBack");
        }
        // Runs after the restore above, so a recreated sheet shows the saved title and items.
        updateTitle();
        loadChoices();
    }

    protected void onListReady() {
    }

    protected void setupLayoutManager() {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    protected void setChoiceItems(List choiceItems) {
        this.choiceItems = choiceItems;
    }

    @Override
    protected Class getHostClass() {
        return ChoiceListener.class;
    }

    private void loadChoices() {
        setupLayoutManager();
        onListReady();
        List viewChoices = CollectionUtils.newArrayList();
        // The adapter receives a new list holding the same items, so the stored choiceItems list
        // is not the adapter's list.
        viewChoices.addAll(choiceItems);
        updateAdapter(new DelegateAdapter(createChoiceItems(), viewChoices));
    }

    protected void updateAdapter(DelegateAdapter adapter) {
        this.adapter = adapter;
        // With an adapter already attached, swapAdapter replaces it and, with true, drops the old
        // adapter's views; a first call just sets it.
        if (getRecyclerView().getAdapter() != null) {
            getRecyclerView().swapAdapter(adapter, true);
        } else {
            getRecyclerView().setAdapter(this.adapter);
        }
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    protected Intent buildResultIntent() {
        Intent resultIntent = new Intent();
        if (dataBundle != null) {
            resultIntent.putExtra("dataBack", dataBundle);
        }
        return resultIntent;
    }

    private void updateTitle() {
        // An empty title hides the title view instead of showing blank text; getTitle() is public
        // and can be overridden.
        if (StringUtils.isEmptyString(getTitle()))
            getTitleView().setVisibility(View.GONE);
        else
            getTitleView().setText(getTitle());
    }

    private DelegateAdapter adapter;
    private List choiceItems = CollectionUtils.newArrayList();
    private String title;
    private Bundle dataBundle;

    public String getTitle() {
        return title;
    }
}
