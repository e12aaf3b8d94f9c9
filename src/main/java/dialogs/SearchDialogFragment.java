/*
 * Full-screen search dialog that lists items, filters them by label as the user types and reports
 * taps to the host as SearchListener. The base onCreateDialog restores saved state through
 * restoreState, then calls getContentView, which inflates the binding and runs setupSearchView to
 * wire the search box, layout manager and adapter; since usesCustomDialog returns true, the
 * content goes into a plain Dialog styled with searchDialogTheme, which configureDialog sizes and
 * shows. Action, nav and toggle rows map to onAddItemSelected, onRemoveItemSelected and
 * onSearchItemSelected, each sent with the request code and an intent carrying the extras bundle.
 */
package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DelegateAdapter;
import app.databinding.SearchDialogBinding;
import app.ui.delegates.ActionItemDelegate;
import app.ui.delegates.NavItemDelegate;
import app.ui.delegates.ToggleItemDelegate;
import app.util2.CollectionUtils;
import app.util2.LogUtils;

import com.dortador.norverix.R;

import items.ActionItem;
import items.MemberBase;
import items.NavItem;

import java.util.List;

public class SearchDialogFragment extends AttachingDialogFragment<SearchDialogFragment.SearchListener>
        implements ActionItemDelegate.ActionListener,
        NavItemDelegate.NavListener, ToggleItemDelegate.ToggleListener {


    public interface SearchListener {
        void onSearchItemSelected(MemberBase selectedItem, int requestCode, Intent dataBack);

        void onAddItemSelected(ActionItem actionItem, int requestCode, Intent dataBack);

        void onRemoveItemSelected(NavItem actionItem, int requestCode, Intent dataBack);
    }

    /**
     * Fluent title and secondary-item holder; subclasses decide in show how these values reach a
     * dialog.
     */
    public abstract static class SearchBuilder {

        public SearchBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SearchBuilder setSecondaryItems(List secondaryItems) {
            this.secondaryItems = secondaryItems;
            return this;
        }

        public List getSecondaryItems() {
            return secondaryItems;
        }

        public abstract void show(FragmentManager manager, int requestCode);

        public String getTitle() {
            return title;
        }

        private String title;
        private List primaryItems = CollectionUtils.newArrayList();
        private List secondaryItems = CollectionUtils.newArrayList();
        private List extraItems = CollectionUtils.newArrayList();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as parcelable lists and values, so search, filtered and remove items must all be
        // Parcelable.
        outState.putParcelableArrayList("searchItems", CollectionUtils.toArrayList(searchItems));
        outState.putParcelableArrayList("filterSearchItems", CollectionUtils.toArrayList(filteredItems));
        outState.putString("searchHint", hint);
        outState.putString("searchedText", searchedText);
        outState.putParcelable("addSearchItem", addedItem);
        outState.putParcelable("removeSearchItem", removedItem);
        outState.putParcelableArrayList("removeItems", CollectionUtils.toArrayList(removeItems));
        outState.putBundle("extras", dataBundle);
    }


    private void onCancelClicked(View view) {
        hideKeyboard();
        // Uses cancel(), unlike the dismiss() in dismissIfNeeded, so the dialog goes through its
        // cancel path.
        getDialog().cancel();
    }


    private void dismissIfNeeded() {
        // Subclasses can return false from shouldDismissOnClick to keep the dialog open after a
        // row tap.
        if (shouldDismissOnClick()) {
            getDialog().dismiss();
        }
    }

    private void onSearchTextChanged(String text) {
        searchedText = text;
        // Each excluded substring is removed wherever it occurs; with "#" excluded, typing "#al"
        // leaves searchedText "al", which is what filterItems then matches.
        for (String keyword : getExcludedSearchTexts())
            searchedText = searchedText.replace(keyword, "");
    }

    private Intent buildResultIntent() {
        Intent intent = new Intent();
        // The host reads the caller's extras back from the "extras" key of this intent.
        intent.putExtra("extras", dataBundle);
        return intent;
    }

    @Override
    public void logEvent(String method, String message) {
        LogUtils.logDebugForObject(this, method, message);
    }

    @Override
    public void onNavigate(NavItem navItem) {
        logEvent("onRemoveSearchItemClick", navItem.getLabel());
        // In all three row handlers the keyboard is hidden before the host callback and the
        // dismissal; nav rows report removal.
        hideKeyboard();
        ((SearchListener) getCallbackHost()).onRemoveItemSelected(navItem, getRequestCode(), buildResultIntent());
        dismissIfNeeded();
    }

    @Override
    public void onToggle(MemberBase memberBase) {
        logEvent("onSearchItemClick", memberBase.getLabel());
        hideKeyboard();
        ((SearchListener) getCallbackHost()).onSearchItemSelected(memberBase, getRequestCode(), buildResultIntent());
        dismissIfNeeded();
    }

    @Override
    public void onActionClick(ActionItem actionItem) {
        logEvent("onAddSearchItemClick", actionItem.getLabel());
        hideKeyboard();
        ((SearchListener) getCallbackHost()).onAddItemSelected(actionItem, getRequestCode(), buildResultIntent());
        dismissIfNeeded();
    }

    @Override
    public void logWarning(String method, String message) {
        LogUtils.logErrorForObject(this, method, message);
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        if (dialog.getWindow() != null) {
            // Fills the screen, anchors to the bottom and asks for the keyboard to be shown;
            // show() is called here directly, only when a window exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
            dialog.show();
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Restores every field written by onSaveInstanceState; the base onCreateDialog runs this
        // before getContentView builds the list.
        searchItems = savedInstanceState.getParcelableArrayList("searchItems");
        filteredItems = savedInstanceState.getParcelableArrayList("filterSearchItems");
        hint = savedInstanceState.getString("searchHint");
        searchedText = savedInstanceState.getString("searchedText");
        addedItem = savedInstanceState.getParcelable("addSearchItem");
        removedItem = savedInstanceState.getParcelable("removeSearchItem");
        removeItems = savedInstanceState.getParcelableArrayList("removeItems");
        dataBundle = savedInstanceState.getBundle("extras");
    }


    @Override
    protected boolean usesCustomDialog() {
        return true;
    }

    protected boolean shouldDismissOnClick() {
        return true;
    }

    @Override
    protected boolean showContentView() {
        return true;
    }

    @Override
    protected boolean hasCustomTheme() {
        return true;
    }

    @Override
    protected Class getHostClass() {
        return SearchListener.class;
    }

    protected List<String> getExcludedSearchTexts() {
        return CollectionUtils.newArrayList();
    }

    /**
     * Reads from the current binding, as do the other view accessors, so they work only after
     * getContentView has inflated it.
     */
    protected ImageView getSearchButton() {
        return binding.searchBar.searchButton;
    }

    protected List getRemoveItems() {
        return removeItems;
    }

    protected List getSearchItems() {
        return searchItems;
    }

    protected EditText getSearchEditText() {
        return binding.searchBar.searchInput;
    }

    protected DelegateAdapter getSearchAdapter() {
        return adapter;
    }

    protected String getSearchedText() {
        return searchedText;
    }

    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    protected void setRemoveItems(List removeItems) {
        this.removeItems = removeItems;
    }

    protected void setSearchHint(String hint) {
        this.hint = hint;
    }

    protected void hideKeyboard() {
        // getDialog() is used unchecked, so this is only for while the dialog exists; without a
        // window nothing changes.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    protected void setupSearchView() {
        getSearchButton().setOnClickListener(this::onCancelClicked);
        getSearchEditText()
                .setHint(hint == null ? getString(R.string.searchHint) : hint);
        getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The stripped text, not the raw input, is what filterItems matches against.
                onSearchTextChanged(s.toString());
                filterItems(searchedText, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The layout manager is set before onSearchSetup runs and before the adapter is built.
        setupRecyclerView();
        onSearchSetup();
        buildAdapterItems();
    }

    protected void buildAdapterItems() {
        List memberBaseList = CollectionUtils.newArrayList();
        List delegates = CollectionUtils.newArrayList();
        delegates.add(new ActionItemDelegate(this, this));
        delegates.add(new NavItemDelegate(this, this));
        delegates.add(new ToggleItemDelegate(this, this));
        // Row order: removedItem first, then the search items, then addedItem last; refreshAdapter
        // keeps the same order.
        if (removedItem != null)
            memberBaseList.add(removedItem);
        // removeAll changes searchItems itself, so removed entries are also gone from later
        // filtering and from saved state.
        if (!CollectionUtils.isListEmpty(removeItems))
            searchItems.removeAll(removeItems);

        memberBaseList.addAll(searchItems);
        if (addedItem != null)
            memberBaseList.add(addedItem);

        updateAdapter(new DelegateAdapter(delegates, memberBaseList));
    }

    protected void refreshAdapter() {
        getSearchAdapter().clearItems();
        // With an empty search the full list shows, otherwise only filteredItems; searchedText is
        // set by onSearchTextChanged before filterItems calls this.
        if (searchedText.isEmpty()) {
            if (removedItem != null)
                getSearchAdapter().addItem(removedItem);
            getSearchAdapter().addAll(searchItems);
        } else {
            if (removedItem != null)
                getSearchAdapter().addItem(removedItem);
            getSearchAdapter().addAll(filteredItems);
        }
        if (addedItem != null)
            getSearchAdapter().addItem(addedItem);

        getSearchAdapter().notifyDataSetChanged();
    }

    /**
     * start, before and count come from onTextChanged and are unused here; subclasses overriding
     * this method receive them.
     */
    protected void filterItems(String text, int start, int before, int count) {
        filteredItems.clear();
        for (MemberBase searchItem : (List<MemberBase>) searchItems) {
            // Case-insensitive substring match on labels: with text "AL", a label "Alice" matches
            // because "alice" contains "al"; an empty text matches every label.
            if (searchItem.getLabel().toLowerCase().contains(text.toLowerCase()))
                filteredItems.add(searchItem);
        }
        refreshAdapter();
    }

    protected void setupRecyclerView() {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    protected void onSearchSetup() {

    }

    protected void updateAdapter(DelegateAdapter adapter) {
        this.adapter = adapter;
        if (getRecyclerView().getAdapter() != null) {
            // Swaps in the new adapter, dropping the old one's views, or sets it when none is
            // attached yet.
            getRecyclerView().swapAdapter(adapter, true);
        } else {
            getRecyclerView().setAdapter(this.adapter);
        }
    }

    @Override
    protected int getThemeResId() {
        return R.style.searchDialogTheme;
    }

    @Override
    protected View getContentView() {
        // The base onCreateDialog calls this both for the builder and for the Dialog it returns,
        // so each call inflates fresh views, reassigns binding and reruns setupSearchView; the
        // last call's views are the ones shown.
        binding = SearchDialogBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setupSearchView();
        return binding.getRoot();
    }

    private SearchDialogBinding binding;
    private List searchItems = CollectionUtils.newArrayList();
    private List removeItems = CollectionUtils.newArrayList();
    /**
     * Refilled on each text change and shown only while searchedText is non-empty.
     */
    private List filteredItems = CollectionUtils.newArrayList();
    private String searchedText;
    private String hint;
    /**
     * When set, removedItem and addedItem are pinned at the top and bottom of the list.
     */
    private NavItem removedItem;
    private ActionItem addedItem;
    private Bundle dataBundle;
    private DelegateAdapter adapter;
}
