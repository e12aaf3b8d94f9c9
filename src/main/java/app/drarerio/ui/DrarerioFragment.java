/*
 * Shows a tabbed pager of sections chosen through MatchPicker, switching between a shimmer and
 * swipe-refresh loading state, the tab content, an empty view and an error state. On view creation
 * it either restores saved sections and matches from the bundle and builds tabs at once, or opens
 * the picker. Picker callbacks tagged with MY_MATCHES_REQUEST_CODE move the UI to refreshing
 * (onResultReceived), then to content (onResultSet) or to error (onError). Matches reported
 * through onMatchChanged build up in a list that canShowMatches prunes. Cancelling the session
 * error dialog logs the user out.
 */
package app.drarerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.collect.Lists;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;

import java.util.Iterator;
import java.util.List;

import app.ui.BaseFragment;
import app.common.AdViewHelper;
import app.common.AppUtils;
import app.common.ErrorHandler;
import app.common.ViewPagerTweaks;
import app.databinding.DrarerioTabFragmentBinding;
import dialogs.AlertDialogFragment;
import errors.ErrorInfo;
import errors.ErrorMapper;
import app.error.SessionError;
import app.model2.Match;
import app.model2.Section;
import app.pager.SectionPagerAdapter;
import picker.MatchPicker;
import app.util2.CollectionUtils;
import app.util2.ToolbarUtils;
import androidx.viewbinding.ViewBinding;

public class DrarerioFragment extends BaseFragment implements
        AlertDialogFragment.AlertDialogListener,
        TabCommunicator {
    /**
     * Passed to MatchPicker.open; onResultReceived, onResultSet and onError act only when the
     * incoming request code equals this value.
     */
    private static final int MY_MATCHES_REQUEST_CODE = 2;
    /**
     * Tags the session error dialog so that onResult can tell its cancellation apart from other
     * results.
     */
    private static final int DIALOG_REQUEST_CODE = 3;

    /**
     * Assigned in createViewBinding; every view access below goes through it, so those methods
     * rely on that call having run first.
     */
    private DrarerioTabFragmentBinding binding;
    /**
     * Sections shown as tabs; replaced as a whole by a picker selection or by the saved bundle,
     * and indexed by tab position in configureTab.
     */
    private List<Section> categories = CollectionUtils.newArrayList();
    /**
     * Matches gathered from onMatchChanged, saved across state loss and pruned by canShowMatches.
     */
    private List<Match> matches = CollectionUtils.newArrayList();
    /**
     * Kept so that the previous mediator can be detached before a new one is attached when the
     * tabs are rebuilt.
     */
    private TabLayoutMediator tabMediator;

    /**
     * Rebuilds the pager and tabs from the current categories, so it is called each time that list
     * is replaced.
     */
    private void setupTabs() {
        showLoading();
        SectionPagerAdapter pagerAdapter = new SectionPagerAdapter(this, categories);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(findInitialTabIndex());
        // Detaching first stops the old mediator from keeping the tab layout in sync with a pager
        // whose adapter has just been swapped.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab);
        tabMediator.attach();
        ViewPagerTweaks.increaseSwipeSensitivity(binding.viewPager);
    }

    /**
     * Relies on Section.equals: for example, categories [A, S, B], where S equals new Section(0),
     * gives index 1, while a list with no such section gives 0.
     */
    private int findInitialTabIndex() {
        Section defaultSection = new Section(0);
        int index = categories.indexOf(defaultSection);
        return index != -1 ? index : 0;
    }

    /**
     * TabLayoutMediator calls this for each tab; positions come from the adapter built on the same
     * categories list, so get(position) stays in range.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(categories.get(position).getTitle());
    }

    /**
     * Opens the picker with MY_MATCHES_REQUEST_CODE, this fragment and the child fragment manager;
     * the outcome is handled by the request-code checks in the callbacks below.
     */
    private void loadCategories() {
        MatchPicker.open(
                getDisposables(),
                MY_MATCHES_REQUEST_CODE,
                this,
                getChildFragmentManager()
        );
    }

    public static DrarerioFragment newInstance() {
        return new DrarerioFragment();
    }

    private void setupRefresh() {
        ToolbarUtils.enableToolbarScroll(binding.toolbarBinding.toolbar);
        // A pull-to-refresh reopens the picker through loadCategories.
        binding.swipeRefresh.setOnRefreshListener(this::loadCategories);
    }

    /**
     * Makes the ad container visible and requests an ad; setupTabs calls this each time the tabs
     * are built.
     */
    private void showLoading() {
        binding.adContainer.setVisibility(View.VISIBLE);
        AdViewHelper.loadAd(binding.adView);
    }

    @Override
    protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false inflates without attaching to the container; the binding is stored for all
        // later view access.
        binding = DrarerioTabFragmentBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override protected boolean hasToolbar() { return true; }

    @Override
    public void onMatchChanged(Match match) {
        // Appends on every call, so repeated reports of the same match are kept as separate
        // entries.
        matches.add(match);
    }

    protected void showContent() {
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(false);
        // Pull-to-refresh is switched off once content is shown.
        binding.swipeRefresh.setEnabled(false);
        binding.loadingBinding.shimmer.stopShimmer();
        binding.loadingBinding.shimmer.setVisibility(View.GONE);
    }

    @Override
    public void onResultReceived(int requestCode, Intent data) {
        super.onResultReceived(requestCode, data);

        // A picker result first switches to the refreshing state; the selection itself arrives in
        // onResultSet.
        if (requestCode == MY_MATCHES_REQUEST_CODE) {
            showRefreshing();
        }
    }

    /**
     * Hides the tabs, the ad and the empty view, and starts both the refresh spinner and the
     * shimmer.
     */
    protected void showRefreshing() {
        binding.tabLayout.setVisibility(View.GONE);
        binding.swipeRefresh.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(true);
        binding.loadingBinding.shimmer.startShimmer();
        binding.loadingBinding.shimmer.setVisibility(View.VISIBLE);
        binding.adContainer.setVisibility(View.GONE);
        binding.emptyView.hide();
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled session error dialog triggers logout; any other request code or result
        // code is ignored.
        if (requestCode == DIALOG_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            AppUtils.logoutAndOpenLogin(requireContext());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewCreated.
        outState.putParcelableArrayList("categories", CollectionUtils.toArrayList(categories));
        outState.putParcelableArrayList("matches", Lists.newArrayList(matches));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefresh();

        // With a saved, non-empty category list the tabs are rebuilt without reopening the picker;
        // an empty saved list or a fresh start triggers a load.
        if (savedInstanceState != null) {
            categories = savedInstanceState.getParcelableArrayList("categories");
            matches = savedInstanceState.getParcelableArrayList("matches");

            if (!CollectionUtils.isListEmpty(categories)) {
                binding.swipeRefresh.setRefreshing(false);
                binding.swipeRefresh.setEnabled(false);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
                binding.emptyView.hide();
                setupTabs();
            } else {
                loadCategories();
            }
        } else {
            loadCategories();
        }
    }

    @Override
    public void onError(int requestCode, AbstractException e, Intent data) {
        super.onError(requestCode, e, data);
        ErrorInfo errorInfo = ErrorMapper.map(e, SessionError.SESSION_ERROR);

        // Only picker failures change the UI: loading and pager views are hidden, the error is
        // shown in the empty view, and the dialog is tagged with DIALOG_REQUEST_CODE so that its
        // cancellation reaches onResult.
        if (requestCode == MY_MATCHES_REQUEST_CODE) {
            binding.tabLayout.setVisibility(View.GONE);
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setRefreshing(false);
            binding.loadingBinding.shimmer.stopShimmer();
            binding.loadingBinding.shimmer.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            ErrorHandler.showErrorState(errorInfo, binding.emptyView, requireContext());
            ErrorHandler.showSessionErrorDialog(
                    requireContext(),
                    errorInfo,
                    getChildFragmentManager(),
                    DIALOG_REQUEST_CODE
            );

        }
    }

    // Drops every tracked match that appears in items; true if any was dropped.
    @Override
    public boolean canShowMatches(List<Match> items) {
        boolean shouldRefresh = false;
        // If either list is empty nothing is pruned and false is returned; for example, matches
        // [m1, m2, m3] with items [m2] leaves [m1, m3] and returns true.
        if (!CollectionUtils.isListEmpty(matches) && !CollectionUtils.isListEmpty(items)) {
            Iterator<Match> iterator = matches.iterator();

            while (iterator.hasNext()) {
                if (items.contains(iterator.next())) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that calling matches.remove inside the loop would throw.
                    iterator.remove();
                    shouldRefresh = true;
                }
            }
        }

        logDebug("hasToUpdate", String.valueOf(shouldRefresh));

        return shouldRefresh;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.drarerio);
    }

    @Override
    public void onResultSet(int requestCode, Intent data) {
        super.onResultSet(requestCode, data);

        if (requestCode == MY_MATCHES_REQUEST_CODE) {
            showContent();

            // An empty selection shows the empty view, using the screen title as its description,
            // and hides the ad; otherwise the selection replaces categories and the tabs are
            // rebuilt.
            if (MatchPicker.getSelected(data).isEmpty()) {
                binding.swipeRefresh.setVisibility(View.VISIBLE);
                binding.adContainer.setVisibility(View.GONE);
                binding.emptyView.showContent();
                binding.emptyView.setDescription(getString(R.string.drarerio));
            } else {
                categories = MatchPicker.getSelected(data);
                setupTabs();
            }
        }
    }

    @Override protected Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }
}
