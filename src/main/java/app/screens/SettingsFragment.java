/*
 * Builds the account screen as a two-column grid list whose rows are, in order, the profile
 * header, the main menu items, a title row and the account menu items. onViewCreated either
 * restores these from the saved Bundle or builds them from stored preferences and MenuItems, then
 * setupAdapter wraps them in a DelegateAdapter. Menu taps arrive in onSelect. Tapping the header
 * launches a profile screen whose result can rebuild the list. Request code 2 is handled by
 * onResultReceived, onResultSet and onError, which show and dismiss a loading Snackbar and then
 * open the rules screen.
 */
package app.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.rules.RulesActivity;
import com.dortador.norverix.activities.settings.DebugSettingsActivity;
import com.dortador.norverix.activities.settings.GeneralSettingsActivity;
import com.dortador.norverix.activities.tournaments.SelectTournamentActivity;
import com.dortador.norverix.activities.users.ProfileActivity;

import adapters.ClickableImageAdapter;
import adapters.IconTextAdapter;
import adapters.ProfileHeaderDelegate;
import adapters.TextItemAdapter;

import java.util.List;

import dialogs.AlertDialogFragment;

import app.repository.AnalyticsLogger;
import app.repository.RulesRepository;
import app.repository.UserRepository;

import app.databinding.FragmentAccountBinding;

import app.common.AppUtils;
import app.common.MenuItems;

import app.ui2.AppBarDialog;

import app.model2.ResultPage2;

import app.util2.AndroidUtils;
import app.util2.CollectionUtils;
import app.util2.MessageUtils;

import app.parcel.TitleItem;

import notifier.NotificationScheduler;

import app.decoration.SettingItemDecoration;

import app.adapter.DelegateAdapter;

import app.ui.RecyclerListFragment;

public class SettingsFragment extends RecyclerListFragment implements ProfileHeaderDelegate.ProfileHeaderListener, ClickableImageAdapter.ItemSelectListener, AlertDialogFragment.AlertDialogListener {

    /**
     * Used only by onHeaderClicked; the results it receives are passed to handleActivityResult.
     */
    private ActivityResultLauncher<Intent> activityLauncher;
    private UserRepository repository;
    /**
     * Always item 0 of the adapter list. It is rebuilt from preferences on a fresh start and by
     * reloadProfile, and otherwise restored from saved state.
     */
    private ResultPage2 profile;
    private TitleItem category;
    /**
     * Starts empty and is replaced either by loadSettings or by the list restored in
     * onViewCreated.
     */
    private List settingItems = Lists.newArrayList();
    private List settingHorizontalItems = Lists.newArrayList();
    private FragmentAccountBinding binding;
    /**
     * Indefinite loading message created in onResultReceived for request code 2. It is dismissed
     * when that request succeeds or fails, or when the fragment is destroyed.
     */
    private Snackbar rulesSnackbar;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Builds a new item list and a new DelegateAdapter from the current fields each time it runs,
     * so any field change shows only after another call.
     */
    private void setupAdapter() {
        List items = CollectionUtils.newArrayList();
        List delegates = CollectionUtils.newArrayList();
        delegates.add(new ProfileHeaderDelegate(this, this));
        delegates.add(new ClickableImageAdapter(this, this));
        delegates.add(new TextItemAdapter(this));
        delegates.add(new IconTextAdapter(this, this));
        // Order matters: the header sits at position 0 and the main menu items start at position
        // 1, which the span lookup in setupLayoutManager depends on.
        items.add(profile);
        items.addAll(settingItems);
        items.add(category);
        items.addAll(settingHorizontalItems);
        bindAdapter(new DelegateAdapter(delegates, items));
    }

    /**
     * Must run before setupAdapter on a fresh start. Otherwise category is still null and both
     * menu lists are still empty when the list is built.
     */
    private void loadSettings() {
        this.category = new TitleItem(getString(R.string.more_category));
        this.settingItems = MenuItems.getMainMenuItems(requireContext());
        this.settingHorizontalItems = MenuItems.getAccountMenuItems(requireContext());
    }

    private void handleActivityResult(ActivityResult result) {
        // Only the result code is used; the returned Intent is ignored.
        int code = result.getResultCode();
        handleResultCode(code);
    }

    private void requestLogin() {
        // Passes request code 2 and this fragment along with the fragment's disposables and
        // tournament id. onResultReceived, onResultSet and onError each act only on code 2.
        NotificationScheduler.schedule(getDisposables(), 2, this, getTournamentId());
    }

    private void handleResultCode(int resultCode) {
        // Result code 2 reloads the header; every other code is ignored.
        if (resultCode == 2) {
            reloadProfile();
        }
    }

    private void dismissRulesSnackbar() {
        // The null check covers the case where no request 2 ever ran. isShownOrQueued skips a
        // Snackbar that has already gone.
        if (this.rulesSnackbar != null && this.rulesSnackbar.isShownOrQueued()) {
            this.rulesSnackbar.dismiss();
        }
    }

    @Override
    protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        this.binding = FragmentAccountBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void onInitialize() {
        // registerForActivityResult throws if called after the fragment has started, so
        // registration happens here; onHeaderClicked needs this field set.
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(result));
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected List getItemDecorations() {
        List decorations = Lists.newArrayList();
        decorations.add(new SettingItemDecoration(requireContext()));
        return decorations;
    }

    @Override
    public void onSelect(int option) {
        // Unknown option ids fall through to default and do nothing.
        switch (option) {
            case 1:
                // Compartir la app
                AnalyticsLogger.getInstance().logShareApp();
                AndroidUtils.openIntent(AndroidUtils.createShareIntent(getString(R.string.share_app), getString(R.string.share)), requireContext());
                break;
            case 2:
                // Versión web de la app.
                AnalyticsLogger.getInstance().logWebApp();
                AndroidUtils.openIntent(AndroidUtils.createUrlIntent(getString(R.string.web_url)), requireContext());
                break;
            case 3:
                GeneralSettingsActivity.start(requireContext());
                break;
            case 4:
                SelectTournamentActivity.start(requireContext(), profile);
                break;
            case 5:
                // Asks for confirmation under dialog request code 3; onResult handles the answer.
                new AppBarDialog.AppBarDialogBuilder()
                        .setTitle(getString(R.string.log_out))
                        .setNegativeText(getString(R.string.cancel))
                        .setAllowsCancel(true)
                        .setPositiveText(getString(R.string.accept)).show(getChildFragmentManager(), 3);
                break;
            case 6:
                // Starts the request-code-2 flow that the result callbacks below handle.
                requestLogin();
                break;
            case 7:
                DebugSettingsActivity.start(requireContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultReceived(int requestCode, Intent data) {
        super.onResultReceived(requestCode, data);
        if (requestCode == 2) {
            // Stays on screen until onResultSet, onError or onDestroy calls dismissRulesSnackbar.
            this.rulesSnackbar = MessageUtils.makeSnackbar(getView(), getString(R.string.loading_rules), Snackbar.LENGTH_INDEFINITE);
            this.rulesSnackbar.show();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected void setupLayoutManager() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(requireContext(), 2);
        // Items 1 and 2 (the main menu) take half the width, the rest span both columns
        linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 columns, span 1 is half width: positions 1 and 2 share a row, while
                // position 0 and, for example, position 3 each fill a whole row.
                return position == 1 || position == 2 ? 1 : 2;
            }
        });
        getRecyclerView().setLayoutManager(linearLayoutManager);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.account);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar.toolbar;
    }

    @Override
    public void onHeaderClicked() {
        // Reads profile, which onViewCreated sets before any click can arrive; the result returns
        // through handleActivityResult.
        activityLauncher.launch(ProfileActivity.createIntent(requireContext(), profile.getTotal(), getTournamentId()));
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 3, the dialog opened by option 5 in onSelect, with result code
        // 0; any other combination does nothing.
        if (requestCode == 3 && resultCode == 0)
            AppUtils.logoutAndOpenLogin(requireContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a loading message still on screen so it does not outlive the fragment.
        dismissRulesSnackbar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves everything setupAdapter needs so onViewCreated can rebuild the same list without
        // rereading preferences.
        outState.putParcelable("profile", profile);
        outState.putParcelable("category", category);
        // putParcelableArrayList takes an ArrayList, so the raw lists are copied into one, and
        // every element must be Parcelable.
        outState.putParcelableArrayList("settingItems", Lists.newArrayList(settingItems));
        outState.putParcelableArrayList("settingHorizontalItems", Lists.newArrayList(settingHorizontalItems));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.repository = new UserRepository();
        if (savedInstanceState != null) {
            // Each value has its own key, so the restore order here is free.
            settingItems = savedInstanceState.getParcelableArrayList("settingItems");
            profile = savedInstanceState.getParcelable("profile");
            category = savedInstanceState.getParcelable("category");
            settingHorizontalItems = savedInstanceState.getParcelableArrayList("settingHorizontalItems");
        } else {
            profile = repository.buildUserFromPrefs(requireContext());
            loadSettings();
        }
        // Runs on both paths, so every new view gets a freshly built adapter.
        setupAdapter();
    }

    @Override
    public void onError(int requestCode, AbstractException exception, Intent args) {
        super.onError(requestCode, exception, args);
        // When request 2 fails, the loading message is removed and the rules screen opens with
        // rules from RulesRepository instead.
        if (requestCode == 2) {
            dismissRulesSnackbar();
            RulesActivity.start(getContext(), new RulesRepository().getRules());
        }
    }

    @Override
    public void onResultSet(int requestCode, Intent data) {
        super.onResultSet(requestCode, data);
        if (requestCode == 2) {
            dismissRulesSnackbar();
            // On success the rules screen gets the rules that NotificationScheduler reads from the
            // result Intent.
            RulesActivity.start(getContext(), NotificationScheduler.readFromIntent(data));
        }
    }

    /**
     * Reached for result code 2 from the profile screen; it rereads the profile from preferences
     * into the field that setupAdapter places first.
     */
    private void reloadProfile() {
        this.profile = repository.buildUserFromPrefs(requireContext());
        // The profile header is item 0 in the list built by setupAdapter, so the list is built again.
        setupAdapter();
    }
}
