/*
 * User search dialog built on SearchDialogFragment. Typing feeds filterItems, which either
 * schedules a NameTask or cancels every list task and restores the prompt. Task callbacks with
 * request code 1 then fill the search adapter, or hide the list and show an error. The results
 * drop any user listed in the remove items that the builder supplies. notFoundFlag is shared by
 * onResultSet, showSearchPrompt and the saved state. parentListener comes from the parent fragment
 * in onAttach and is passed to the LabelIconAdapter delegate.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;

import java.util.List;
import java.util.Objects;

import app.adapter.DelegateAdapter;
import adapters.BooleanAdapter;
import adapters.LabelIconAdapter;
import app.ui.delegates.ToggleItemDelegate;
import task.BaseListTask;
import app.common.AppUtils;
import app.common.ErrorHandler;
import app.databinding.DialogSearchUserBinding;
import app.ui.delegates.ActionItemDelegate;
import delegates.SearchMessageDelegate;
import dialogs.SearchDialogFragment;
import errors.ErrorInfo;
import errors.ErrorMapper;
import errors.ErrorType;
import items.MemberBase;
import items.MessageItem;
import app.model2.Member;
import app.ui.delegates.NavItemDelegate;
import app.parcel.NamedCount;
import app.tasks2.NameTask;
import app.util2.AndroidUtils;
import app.util2.CollectionUtils;

/**
 * Search dialog for users. Queries of 3 or more characters start a NameTask under request code 1.
 * Results arrive in onResultSet and failures in onError.
 */
public class UserSearchFragment extends SearchDialogFragment {

    public static class UserSearchBuilder extends SearchDialogFragment.SearchBuilder {

        @Override
        public void show(FragmentManager manager_, int requestCode_) {
            UserSearchFragment.show(this, manager_, requestCode_);
        }

    }

    /**
     * True after a search returned no usable users. It is cleared when results arrive or when the
     * prompt is rebuilt, and it survives recreation through the saved bundle.
     */
    private boolean notFoundFlag = false;
    private DialogSearchUserBinding binding;
    /**
     * Null when there is no parent fragment, or when the cast in onAttach fails and the exception
     * is caught.
     */
    private LabelIconAdapter.LabelListener parentListener;

    /**
     * Cancels every BaseListTask through a static call, not only the tasks this dialog started.
     */
    private void cancelListTasks() {
        BaseListTask.cancelAll();
    }

    private MessageItem createItem(String name_, int iconRes_) {
        return new MessageItem(name_, iconRes_);
    }

    private static String getDialogTag() {
        return UserSearchFragment.class.getName();
    }

    /**
     * The not-found entry is a NamedCount, not a MessageItem. showSearchPrompt therefore depends
     * on notFoundFlag to replace it.
     */
    private NamedCount createNotFoundItem(String item_, int iconResource_) {
        return new NamedCount(item_, iconResource_);
    }

    /**
     * Earlier tasks are cancelled before scheduling, so only the latest text should deliver
     * results. Request code 1 links this task to onResultReceived, onError and onResultSet.
     */
    private void search(String text_) {
        cancelListTasks();
        NameTask.schedule(getDisposables(), 1, this, AppUtils.getStoredStatus(requireContext()), text_);
    }

    /**
     * List.remove(Object) uses equals, so each result that equals a Member built from an excluded
     * item's id is dropped. Only the first match per id is removed. The list passed in is modified
     * and returned.
     */
    private List removeCurrentUsers(List list_) {
        List<MemberBase> memberBases = getRemoveItems();
        for (MemberBase memberBase_ : memberBases) {
            Member member_ = new Member(memberBase_.getItemId());
            list_.remove(member_);
        }
        return list_;
    }

    public static void show(UserSearchBuilder builder_, FragmentManager manager_, int requestCode_) {
        UserSearchFragment fragment_ = new UserSearchFragment();
        fragment_.setSearchHint(builder_.getTitle());
        fragment_.setRequestCode(requestCode_);
        // The builder's secondary items become the users that removeCurrentUsers filters out.
        fragment_.setRemoveItems(builder_.getSecondaryItems());
        if (manager_.findFragmentByTag(getDialogTag()) == null) {
            fragment_.show(manager_, getDialogTag());
        }
    }

    private void showSearchPrompt() {
        // Rebuilds when the first item is not a MessageItem or the not-found flag is set. The
        // result is a single start prompt at index 0.
        if (!(getSearchAdapter().getItem(0) instanceof MessageItem) || notFoundFlag) {
            notFoundFlag = false;
            getSearchAdapter().clearItems();
            getSearchAdapter().addItemAt(createItem(getString(R.string.start_searching_user), R.drawable.ic_search_black), 0);
        }
    }

    @Override
    protected List getExcludedSearchTexts() {
        // A single apostrophe is passed to the base class as the excluded search text.
        return Lists.newArrayList("'");
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected EditText getSearchEditText() {
        return binding.toolbar.searchInput;
    }

    @Override
    protected void filterItems(String text_, int start, int before, int count) {
        // The threshold is three characters. For example, "ab" cancels pending tasks and restores
        // the prompt, while "abc" schedules a search.
        if (text_.length() >= 3) {
            search(text_);
        } else {
            cancelListTasks();
            showSearchPrompt();
        }
    }

    @Override
    protected View getContentView() {
        binding = DialogSearchUserBinding.inflate(LayoutInflater.from(getContext()), null, false);
        // Must follow the inflate. The overridden view getters return binding fields, which do
        // not exist before it.
        setupSearchView();
        return binding.getRoot();
    }

    @Override
    public void onResultReceived(int requestCode_, Intent intent_) {
        // Only request code 1 is handled. The list becomes visible again after an error, and the
        // Boolean item true is inserted once at index 0.
        if (requestCode_ == 1) {
            getRecyclerView().setVisibility(View.VISIBLE);
            if (getSearchAdapter().indexOfItem(true) == -1) {
                getSearchAdapter().addItemAt(true, 0);
            }
        }
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        super.configureDialog(dialog);
        // setNavigationBarColor exists from API 21 (Lollipop) on. The null check covers a dialog
        // that has no window yet.
        if (AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP) && dialog.getWindow() != null) {
            dialog.getWindow().setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark));
        }
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // Reads the same "notFoundFlag" key that onSaveInstanceState writes, and false is the
        // default when it is absent.
        this.notFoundFlag = bundle.getBoolean("notFoundFlag");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A parent that does not implement LabelListener throws ClassCastException, which is
            // caught and logged. With no parent fragment, the cast of null succeeds and the field
            // stays null.
            this.parentListener = (LabelIconAdapter.LabelListener) getParentFragment();
        } catch (Exception e) {
            logWarning("onAttach", "not implemented interface ShareItemViewType.ShareShareItemViewTypeInterface");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("notFoundFlag", notFoundFlag);
    }

    @Override
    public void onToggle(MemberBase item) {
        super.onToggle(item);
        // The base class handles the toggle first, and then the dialog closes. requireNonNull
        // throws if no Dialog is attached.
        Objects.requireNonNull(getDialog()).dismiss();
    }

    @Override
    public void onError(int requestCode_, AbstractException exception_, Intent intent_) {
        // The exception is mapped before the switch, with ErrorType.NO_INTERNET as the second
        // argument. Only request code 1 displays the result, and other codes are ignored.
        ErrorInfo errorInfo_ = ErrorMapper.map(exception_, ErrorType.NO_INTERNET);
        switch (requestCode_) {
            case 1: {
                getRecyclerView().setVisibility(View.GONE);
                ErrorHandler.showErrorMessage(errorInfo_, getRecyclerView(), requireContext());
                return;
            }
        }
    }

    @Override
    protected void buildAdapterItems() {
        // Both lists are rebuilt on every call. The delegate set adds a LabelIconAdapter, which is
        // given parentListener, on top of the delegates shared with the tournament search.
        List items_ = CollectionUtils.newArrayList();
        List delegates_ = CollectionUtils.newArrayList();
        delegates_.add(new ActionItemDelegate(this, this));
        delegates_.add(new NavItemDelegate(this, this));
        delegates_.add(new ToggleItemDelegate(this, this));
        delegates_.add(new BooleanAdapter(this));
        delegates_.add(new SearchMessageDelegate(this));
        delegates_.add(new LabelIconAdapter(this, parentListener));
        // With no stored search results, a not-found item appears only for searched text of 3
        // or more characters. Otherwise the start prompt is shown.
        if (!CollectionUtils.isListEmpty(getSearchItems())) {
            items_.addAll(getSearchItems());
        } else {
            if (getSearchedText() != null && getSearchedText().length() >= 3) {
                items_.add(createNotFoundItem(getString(R.string.not_user_found, getSearchedText()), R.drawable.menu_share));
            } else {
                items_.add(createItem(getString(R.string.start_searching_user), R.drawable.ic_search_black));
            }
        }
        updateAdapter(new DelegateAdapter(delegates_, items_));
    }

    @Override
    protected ImageView getSearchButton() {
        return binding.toolbar.searchButton;
    }

    @Override
    public void onResultSet(int requestCode_, Intent data_) {
        switch (requestCode_) {
            case 1:
                // The old items are cleared before parsing, so an empty result leaves only the
                // not-found item.
                getSearchAdapter().clearItems();
                List userSettings_ = NameTask.parseIntent(data_);
                List arrayList_ = removeCurrentUsers(userSettings_);
                // The emptiness check runs after removeCurrentUsers. A result made up only of
                // excluded users counts as not found.
                if (CollectionUtils.isListEmpty(arrayList_)) {
                    notFoundFlag = true;
                    getSearchAdapter().addItem(createNotFoundItem(getString(R.string.not_user_found, getSearchedText()), R.drawable.menu_share));
                } else {
                    notFoundFlag = false;
                    getSearchAdapter().addAll(arrayList_);
                }
                // A single full refresh covers the clear and the additions together.
                getSearchAdapter().notifyDataSetChanged();
                return;
        }
    }

}
