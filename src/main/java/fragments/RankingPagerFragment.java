/*
 * Loads the list of point systems through RankingRequests under loader id 1 and shows one
 * ViewPager2 page per point system, each with a tab titled by its name. Loading, content and error
 * states are switched by toggling swipe refresh, the shimmer, the tabs, the pager and the empty
 * view. setupTabs also shows an ad and rebuilds the options menu. The loaded list lives in
 * rankedUsers and is saved across recreation, so a restored view rebuilds the tabs without a new
 * request. The toolbar search opens a user search, and a picked member opens that user's profile.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.collect.Lists;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.users.ProfileActivity;

import adapters.LabelIconAdapter;

import app.ui.BaseFragment;

import app.common.AdViewHelper;
import app.common.ErrorHandler;
import app.common.ViewPagerTweaks;

import app.databinding.DrarerioTabFragmentBinding;

import dialogs.SearchDialogFragment;

import errors.ErrorInfo;
import errors.ErrorMapper;

import app.error.SessionError;

import java.util.List;

import app.model2.PointSystem;

import app.pager.TeamPagerAdapter;

import app.parcel.NamedCount;

import items.ActionItem;
import items.MemberBase;
import items.NavItem;

import app.repository.AnalyticsLogger;

import requests.RankingRequests;

import app.ui2.UserSearchFragment;

import app.util2.AndroidUtils;
import app.util2.CollectionUtils;
import app.util2.ToolbarUtils;

import androidx.viewbinding.ViewBinding;

public class RankingPagerFragment extends BaseFragment implements SearchDialogFragment.SearchListener,
        LabelIconAdapter.LabelListener {

    private DrarerioTabFragmentBinding binding;
    /**
     * Starting empty means the menu built before any load hides search and hasMultipleTabs returns
     * false. Each parsed or restored list replaces this one.
     */
    private List<PointSystem> rankedUsers = Lists.newArrayList();

    public static RankingPagerFragment newInstance() {
        return new RankingPagerFragment();
    }

    @Override
    public void onAddItemSelected(ActionItem item, int requestId, Intent data) {

    }

    @Override
    public void onSearchItemSelected(MemberBase item, int requestId, Intent data) {
        // Opens the picked member's profile by its item id, within the current tournament.
        ProfileActivity.start(requireContext(), item.getItemId(), getTournamentId());
    }

    @Override
    protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return binding = DrarerioTabFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onLabelSelected(NamedCount labelItem) {
        // labelItem is not read. Any label selection logs the share-app search event and opens a
        // share intent built from two string resources.
        AnalyticsLogger.getInstance().logShareAppSearch();
        AndroidUtils.openIntent(
                AndroidUtils.createShareIntent(
                        getString(R.string.share_app),
                        getString(R.string.share)
                ),
                requireContext()
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is needed for onCreateOptionsMenu to run, which is where search is shown or hidden.
        setHasOptionsMenu(true);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.ranking);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void onRemoveItemSelected(NavItem item, int requestId, Intent data) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_ranking, menu);
        // Search is offered only once point systems exist. Before the first load the list is
        // empty, so the item stays hidden until setupTabs invalidates the menu.
        menu.findItem(R.id.search).setVisible(!CollectionUtils.isListEmpty(rankedUsers));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            // Request id 2 belongs to the search dialog and is separate from loader id 1, which is
            // used for the ranking.
            new UserSearchFragment.UserSearchBuilder()
                    .setTitle(getString(R.string.search_user))
                    .show(getChildFragmentManager(), 2);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied into a new ArrayList because putParcelableArrayList takes an
        // ArrayList. Nothing else from this fragment is saved.
        outState.putParcelableArrayList("pointSystem", Lists.newArrayList(rankedUsers));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefresh();
        // The pages are sized for a scrolled-away toolbar; while it shows, the part below the
        // screen is padded off, so the own row pinned at a page's bottom stays in view.
        binding.appBarLayout.addOnOffsetChangedListener((appBar, offset) ->
                binding.viewPager.setPadding(0, 0, 0, appBar.getTotalScrollRange() + offset));
        if (savedInstanceState != null) {
            // A restored non-empty list goes straight to the content state, matching what
            // showRankingContent and setupTabs do after a load, with swipe refresh disabled. An
            // empty list falls back to a fresh request.
            rankedUsers = savedInstanceState.getParcelableArrayList("pointSystem");
            if (!CollectionUtils.isListEmpty(rankedUsers)) {
                binding.swipeRefresh.setRefreshing(false);
                binding.swipeRefresh.setEnabled(false);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
                binding.loadingBinding.shimmer.stopShimmer();
                binding.loadingBinding.shimmer.setVisibility(View.GONE);
                binding.emptyView.hide();
                setupTabs();
            } else {
                loadRanking();
            }
        } else {
            loadRanking();
        }
    }

    @Override
    public void onError(
            int requestId,
            AbstractException abstractException,
            Intent data
    ) {
        // Only loader 1 failures change the screen. Tabs and pager are hidden and the mapped error
        // fills the empty view. Swipe refresh stays visible with its listener set, so a pull calls
        // loadRanking again while refresh is enabled.
        super.onError(requestId, abstractException, data);
        ErrorInfo errorInfo = ErrorMapper.map(
                abstractException,
                SessionError.SESSION_ERROR
        );
        switch (requestId) {
            case 1:
                binding.tabLayout.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
                binding.swipeRefresh.setRefreshing(false);
                binding.loadingBinding.shimmer.stopShimmer();
                binding.loadingBinding.shimmer.setVisibility(View.GONE);
                binding.viewPager.setVisibility(View.GONE);
                ErrorHandler.showErrorState(errorInfo, binding.emptyView, requireContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultReceived(int loaderId, Intent intent) {
        super.onResultReceived(loaderId, intent);
        if (loaderId == 1) {
            showLoading();
        }
    }

    @Override
    public void onResultSet(int loaderId, Intent data) {
        super.onResultSet(loaderId, data);
        if (loaderId == 1) {
            // Content is shown before parsing, and showRankingContent disables swipe refresh, so
            // pull to refresh is off once the tabs are shown.
            showRankingContent();
            rankedUsers = RankingRequests.parseRanking(data);
            setupTabs();
        }
    }

    private void setupTabs() {
        // showTabs shows the ad container and loads an ad; it does not touch the tab row.
        showTabs();
        // The menu was built before the point systems arrived; rebuilt so search shows.
        requireActivity().invalidateOptionsMenu();
        // Toolbar scrolling follows the tab count. With two or more point systems the tab row
        // shows and the toolbar may scroll away; with one or none the toolbar stays pinned.
        if (hasMultipleTabs()) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            ToolbarUtils.enableToolbarScroll(binding.toolbarBinding.toolbar);
        } else {
            binding.tabLayout.setVisibility(View.GONE);
            ToolbarUtils.disableToolbarScroll(binding.toolbarBinding.toolbar);
        }
        // This line settles tab visibility: visible only for more than one point system, hidden
        // otherwise.
        binding.tabLayout.setVisibility(hasMultipleTabs() ? View.VISIBLE : View.GONE);
        // A new adapter and mediator are created on every call, so each load or restore rebuilds
        // all pages from the current rankedUsers.
        TeamPagerAdapter adapter = new TeamPagerAdapter(this, rankedUsers);
        binding.viewPager.setAdapter(adapter);
        new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                (tab, position) ->
                        bindTabTitle(tab, position)
        ).attach();
        ViewPagerTweaks.increaseSwipeSensitivity(binding.viewPager);
    }

    private boolean hasMultipleTabs() {
        // For example, two point systems give true and one gives false.
        return rankedUsers.size() > 1;
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        // Tab positions match list indices because the pager adapter was built from this same
        // rankedUsers list.
        tab.setText(rankedUsers.get(position).getName());
    }

    private void loadRanking() {
        // This uses loader id 1, the only id that onResultReceived, onResultSet and onError act on
        // here. Pull to refresh calls it too.
        RankingRequests.request(getDisposables(), 1, this,
                getTournamentId());
    }

    private void setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(this::loadRanking);
    }

    private void showTabs() {
        binding.adContainer.setVisibility(View.VISIBLE);
        AdViewHelper.loadAd(binding.adView);
    }

    protected void showLoading() {
        binding.tabLayout.setVisibility(View.GONE);
        binding.swipeRefresh.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(true);
        binding.loadingBinding.shimmer.setVisibility(View.VISIBLE);
        binding.loadingBinding.shimmer.startShimmer();
        // The ad container is hidden while loading and shown again by showTabs once the tabs are
        // built.
        binding.adContainer.setVisibility(View.GONE);
        binding.emptyView.hide();
    }

    protected void showRankingContent() {
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(false);
        binding.loadingBinding.shimmer.stopShimmer();
        binding.loadingBinding.shimmer.setVisibility(View.GONE);
    }
}
