/*
 * Shows the paged member ranking for one point system, plus two pinned cards for the signed-in
 * user above and below the list. Loader 3 fetches the first page into ranking, sorts it by
 * pointSystem and builds a DelegateAdapter from it. Loader 1 appends later pages, with a
 * Boolean.TRUE row marking loading at the end. onVisibleRangeChanged shows a pinned card whenever
 * the user's own row is off screen, and onScrollToTop either jumps near that row or opens the
 * profile. Only pointSystem survives recreation.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.activities.users.ProfileActivity;
import com.dortador.norverix.ui.ranking.UserRankingView;

import adapters.BooleanAdapter;
import adapters.RatingDelegate;

import app.ui.RecyclerListFragment;

import app.common.AppUtils;
import app.common.ErrorHandler;
import app.common.RemoteConfigHelper;

import app.databinding.RankingFragmentBinding;

import app.decoration.RankingItemDecoration;

import dialogs.AlertDialogFragment;

import errors.ErrorInfo;
import errors.ErrorMapper;

import app.error.RatingError;
import app.error.SessionError;

import java.util.List;

import app.adapter.DelegateAdapter;

import app.model2.ListingPage;
import app.model2.Member;
import app.model2.PointSystem;
import app.model2.ResultPage2;

import app.repository.Preferences;
import app.repository.UserRepository;

import requests.UserRankingRequests;

import task.BaseTask;

import app.util2.CollectionUtils;
import app.util2.NumberUtils;

import androidx.viewbinding.ViewBinding;

public class UserRankingFragment extends RecyclerListFragment implements RatingDelegate.RatingListener,
        UserRankingView.ScrollListener, AlertDialogFragment.AlertDialogListener {

    private RankingFragmentBinding binding;
    /**
     * This stays null until the first loader 3 result, and onLoadMore and onVisibleRangeChanged
     * return early while it is null. It is passed into every request, so later pages continue from
     * it.
     */
    private ListingPage ranking;
    private PointSystem pointSystem;
    /**
     * Built from stored preferences in onCreate. getTotal serves as the user's id and getTitle as
     * the display name.
     */
    private ResultPage2 currentUser;

    public static UserRankingFragment newInstance(PointSystem pointSystem) {
        UserRankingFragment fragment = new UserRankingFragment();
        fragment.setPointSystem(pointSystem);
        return fragment;
    }

    @Override
    protected void onLoadMore() {
        // With no first page there is nothing to continue, so scroll events before loader 3
        // finishes do nothing.
        if (ranking != null) {
            if (!ranking.isEndReached() && !BaseTask.isRunning()) {
                fetchRanking(1);
            }
        }
    }

    @Override
    protected boolean isPaginationEnabled() {
        return true;
    }

    @Override
    protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return binding = RankingFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onRate(Member item) {

    }

    @Override
    public void onReport(Member item) {
        openProfile(item.getId());
    }

    @Override
    public boolean isRatable(Member item) {
        // A member is ratable only when its id equals currentUser.getTotal(), the same value
        // setupAdapter writes into the owner's id.
        return currentUser.getTotal() == item.getId();
    }

    @Override
    public boolean isRatingEnabled() {
        return false;
    }

    @Override
    public void onResult(int requestId, int resultCode, Intent data) {
        // Request id 2 is the session error dialog shown from onError. A resultCode of 0 from it
        // logs the user out and opens login.
        if (requestId == 2 && resultCode == 0) {
            AppUtils.logoutAndOpenLogin(requireContext());
        }
    }

    @Override
    public void onScrollToTop() {
        // If the owner is among the loaded rows, the list jumps to a few rows above it; otherwise
        // the user's profile opens.
        if (findCurrentIndex() != -1) {
            getRecyclerView().scrollToPosition(computeScrollPosition());
        } else {
            openProfile(currentUser.getTotal());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pointSystem", pointSystem);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefresh();
        if (savedInstanceState != null) {
            pointSystem = savedInstanceState.getParcelable("pointSystem");
        }
        // Without the international cup flag, the first page loads as soon as the view exists.
        // With the flag, loading waits for onResume.
        if (!RemoteConfigHelper.isInternationalCup()) {
            fetchRanking(3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check stops later resumes from refetching once a ranking has loaded.
        if (ranking == null && RemoteConfigHelper.isInternationalCup()) {
            fetchRanking(3);
        }
    }

    @Override
    protected void onVisibleRangeChanged(int start, int end) {
        // Nothing is done before the first page, or while the owner is not among the loaded rows.
        // In that case setupAdapter has already shown the bottom card.
        if (ranking == null || !isCurrentUserListed()) {
            return;
        }
        // If the own row is on screen, both cards are hidden. Otherwise the card on the row's side
        // is shown. For example, index 3 with start 20 shows the top card, and index 80 with end
        // 40 shows the bottom card.
        if (NumberUtils.isInRange(findCurrentIndex(), start, end + 1)) {
            binding.myUserBottom.hide();
            binding.myUserTop.hide();
        } else if (findCurrentIndex() != -1) {
            if (findCurrentIndex() < start) {
                binding.myUserTop.show();
            } else {
                binding.myUserBottom.show();
            }
        } else {
            binding.myUserTop.hide();
            binding.myUserBottom.show();
        }
    }

    @Override
    public void onError(
            int requestId,
            AbstractException abstractException,
            Intent data
    ) {
        super.onError(requestId, abstractException, data);
        ErrorInfo errorInfo = ErrorMapper.map(
                abstractException,
                RatingError.CALCULATING_RATING,
                SessionError.SESSION_ERROR
        );
        switch (requestId) {
            // A failed first page hides the list and shows the error in the empty view. Request id
            // 2 is passed to showSessionErrorDialog, and onResult handles that dialog's result.
            case 3:
                binding.loadingBinding.shimmer.stopShimmer();
                binding.loadingBinding.shimmer.setVisibility(View.GONE);
                getRecyclerView().setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                ErrorHandler.showErrorState(errorInfo, binding.emptyView, requireContext());
                ErrorHandler.showSessionErrorDialog(
                        requireContext(),
                        errorInfo,
                        getChildFragmentManager(),
                        2
                );
                break;
            case 1:
                // A failed page append keeps the loaded rows. stopLoadMore removes the loading row
                // and re-enables pull to refresh, then the error is shown as a message on the
                // fragment's view.
                stopLoadMore();
                ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
                ErrorHandler.showSessionErrorDialog(
                        requireContext(),
                        errorInfo,
                        getChildFragmentManager(),
                        2
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultReceived(int loaderId, Intent intent) {
        super.onResultReceived(loaderId, intent);
        switch (loaderId) {
            case 3:
                showLoading();
                break;
            case 1:
                logDebug("LoadMore", "Users");
                // Pull to refresh is off while a page is appended. stopLoadMore turns it back on
                // after success or failure.
                binding.swipeRefresh.setEnabled(false);
                // Through post, the loading row joins the list after this callback returns rather
                // than during it.
                postScrollToEnd();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultSet(int loaderId, Intent data) {
        super.onResultSet(loaderId, data);
        switch (loaderId) {
            case 3:
                showRanking();
                // The steps run in this order: the view state first, then parse, sort and build
                // the adapter from the first page, then nextPage. nextPage is also called after
                // each appended page, before the ranking is handed to the next request.
                ranking = UserRankingRequests.parseListing(data);
                ranking.setSort(pointSystem);
                setupAdapter();
                ranking.nextPage();
                break;
            case 1:
                // stopLoadMore removes the last adapter item, so it must run before addAll. If the
                // new members were added first, it would drop the last member instead of the
                // loading row.
                stopLoadMore();
                List newData = UserRankingRequests.parseUsers(data);
                ranking.addItems(newData);
                ranking.nextPage();
                getAdapter().addAll(newData);
                break;
            default:
                break;
        }
    }

    protected void showRanking() {
        binding.emptyView.hide();
        binding.loadingBinding.shimmer.stopShimmer();
        binding.loadingBinding.shimmer.setVisibility(View.GONE);
        getRecyclerView().setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(false);
        binding.myUserBottom.hide();
        binding.myUserTop.hide();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = new UserRepository().buildUserFromPrefs(requireContext());
    }

    private void setupAdapter() {
        List<Object> models = CollectionUtils.newArrayList();
        List delegates = CollectionUtils.newArrayList();
        delegates.add(new RatingDelegate(this, this));
        delegates.add(new BooleanAdapter(this));
        models.addAll(ranking.getListItems());
        // The owner's name, id and badge are overwritten with local profile data before both
        // pinned cards are bound to it. The bottom card shows only when the owner is not among the
        // loaded rows. The top card starts hidden until onVisibleRangeChanged shows it.
        if (ranking.getOwner() != null) {
            ranking.getOwner().setName(currentUser.getTitle());
            ranking.getOwner().setId(currentUser.getTotal());
            ranking.getOwner().setBadge(Preferences.getInstance(requireContext())
                    .getUserProfilePicture());
            binding.myUserBottom.bind(this, ranking.getOwner());
            binding.myUserTop.bind(this, ranking.getOwner());
            if (isCurrentUserListed()) {
                binding.myUserBottom.hide();
            } else {
                binding.myUserBottom.show();
            }
            binding.myUserTop.hide();
        }
        bindAdapter(new DelegateAdapter(delegates, models));
    }

    private void openProfile(int id) {
        ProfileActivity.start(requireContext(), id, getTournamentId());
    }

    private void setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(this::reloadRanking);
    }

    // Loader 3 loads the ranking from the start, loader 1 loads the next page.
    private void fetchRanking(int loaderId) {
        UserRankingRequests.request(
                getDisposables(),
                loaderId,
                this,
                getTournamentId(),
                ranking,
                pointSystem,
                Preferences.getInstance(requireContext()).getLeagueId()
        );
    }

    @Override
    protected List getItemDecorations() {
        List decorations = Lists.newArrayList();
        decorations.add(new RankingItemDecoration(requireContext()));
        return decorations;
    }

    private void reloadRanking() {
        if (ranking != null) {
            // On a reload, the existing listing is reset and re-sorted before loader 3 runs.
            // Before any load, ranking is null and the request receives null.
            ranking.reset();
            ranking.setSort(pointSystem);
        }
        fetchRanking(3);
    }

    // Removes the trailing loading row added by scrollToEnd.
    private void stopLoadMore() {
        binding.swipeRefresh.setEnabled(true);
        if (getAdapter().indexOfItem(true) != -1)
            getAdapter().removeItem(getAdapter().getItemCount() - 1);
    }

    // Appends a loading row to the end of the list.
    private void scrollToEnd() {
        getAdapter().addItem(Boolean.TRUE);
    }

    private void postScrollToEnd() {
        getRecyclerView().post(this::scrollToEnd);
    }

    private int computeScrollPosition() {
        int position = findCurrentIndex();
        // This places the user's row about ten rows below the top. For example, index 25 gives 15,
        // and any index of 10 or less gives 0.
        return (position > 10 ? position - 10 : 0);
    }

    private boolean isCurrentUserListed() {
        // Both this check and findCurrentIndex depend on the owner matching a listed Member,
        // because contains and indexOf compare with equals.
        return ranking.getListItems().contains(ranking.getOwner());
    }

    private int findCurrentIndex() {
        return ranking.getListItems().indexOf(ranking.getOwner());
    }

    private void setPointSystem(PointSystem model) {
        this.pointSystem = model;
    }

    protected void showLoading() {
        // Both pinned cards are hidden as well; setupAdapter and onVisibleRangeChanged bring them
        // back after the data arrives.
        binding.emptyView.hide();
        getRecyclerView().setVisibility(View.GONE);
        binding.loadingBinding.shimmer.setVisibility(View.VISIBLE);
        binding.loadingBinding.shimmer.startShimmer();
        binding.swipeRefresh.setRefreshing(true);
        binding.myUserBottom.hide();
        binding.myUserTop.hide();
    }
}
