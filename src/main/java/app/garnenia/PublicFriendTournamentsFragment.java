/*
 * A paged list of public tournaments. onViewCreated either rebuilds the list from a FeedPage saved
 * in the bundle or asks for the first page, and later pages are requested by onLoadMore. Each page
 * request schedules a ModelTask with FIRST_PAGE or NEXT_PAGE. Progress, success and failure come
 * back through onResultReceived, onResultSet and onError, which toggle the shimmer, the loading
 * footer, the empty or error view and swipe refresh. Tapping a tournament launches its activity
 * through a launcher, and a result of FIRST_PAGE is passed on with setResultCode.
 */
package app.garnenia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.friend.tournaments.GarneNiaActivity;

import adapters.BooleanAdapter;
import adapters.MatchAdapter;

import app.adapter.DelegateAdapter;
import app.common.AdViewHelper;
import app.common.AppUtils;
import app.common.EmptyViewHelper;
import app.common.ErrorHandler;
import app.databinding.PublicFriendTournamentsFragmentBinding;
import app.decoration.GarneNiaItemDecoration;
import app.error.InvitationError;
import app.error.SessionError;
import app.error.TournamentEndError;
import app.model2.FeedPage;
import app.model2.Tournament;
import app.tasks2.ModelTask;
import app.util2.CollectionUtils;

import dialogs.AlertDialogFragment;

import errors.ErrorInfo;
import errors.ErrorMapper;

import app.ui.RecyclerListFragment;

import java.util.List;

public class PublicFriendTournamentsFragment extends RecyclerListFragment implements AlertDialogFragment.AlertDialogListener, MatchAdapter.MatchListener {
    private PublicFriendTournamentsFragmentBinding binding;
    /**
     * Registered in onInitialize, since AndroidX requires registerForActivityResult to run before
     * the fragment starts.
     */
    private ActivityResultLauncher tournamentLauncher;
    /**
     * Holds every loaded tournament and the paging position, and is saved in the bundle. It is
     * null only after a restore that found nothing under "friendTournaments".
     */
    private FeedPage tournamentList;


    @Override
    protected void onInitialize() {
        tournamentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);
    }

    @Override
    protected androidx.viewbinding.ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        binding = PublicFriendTournamentsFragmentBinding.inflate(inflater, parent, false);
        return binding;
    }

    @Override
    protected List getItemDecorations() {
        List result = com.google.common.collect.Lists.newArrayList();
        result.add(new GarneNiaItemDecoration(requireContext()));
        return result;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    private void requestFirstPage() {
        // A new FeedPage makes the first request start from an empty feed and the initial page
        // position.
        tournamentList = new FeedPage();
        loadPage(Controller.FIRST_PAGE);
    }

    private void loadPage(int requestCode) {
        // The same FeedPage instance goes to every request, so items from earlier pages accumulate
        // in it.
        ModelTask.schedule(getDisposables(), requestCode, this, getTournamentId(), tournamentList);
    }

    @Override
    public boolean isScoreVisible() {
        return true;
    }

    @Override
    public void onMatchSelect(Tournament tournament) {
        openTournament(tournament.getId());
    }

    @Override
    public void onResultReceived(int requestCode, Intent intent) {
        super.onResultReceived(requestCode, intent);
        switch (requestCode) {
            case Controller.FIRST_PAGE:
                showLoading();
                break;
            // Swipe refresh is disabled while the next page loads. removeLoadingFooter re-enables
            // it on success or error.
            case Controller.NEXT_PAGE:
                logDebug("LoadMore", "FriendTournaments");
                binding.swipeRefresh.setEnabled(false);
                reloadDelayed();
                break;
        }
    }

    @Override
    public void onResultSet(int requestCode, Intent intent) {
        super.onResultSet(requestCode, intent);
        switch (requestCode) {
            case Controller.FIRST_PAGE:
                showTournamentList();
                // The items are appended to the fresh FeedPage, then either the list or the empty
                // state is shown. nextPage runs in both cases, so the next request asks for the
                // following page.
                List tournaments = ModelTask.parseIntent(intent);
                tournamentList.addItems(tournaments);
                if (!CollectionUtils.isListEmpty(tournamentList.getFeed())) {
                    showTournaments();
                } else {
                    // Refresh stays enabled on an empty result so the user can pull to try again.
                    binding.swipeRefresh.setEnabled(true);
                    getRecyclerView().setVisibility(View.GONE);
                    EmptyViewHelper.showState(binding.emptyView, getString(R.string.no_friend_tournaments), getString(R.string.create_one), ResourcesCompat.getDrawable(getResources(), R.drawable.menu_friends_tournaments, null));
                }
                tournamentList.nextPage();
                break;
            case Controller.NEXT_PAGE:
                // The footer is removed first, so new tournaments are appended after the last
                // tournament rather than after the footer.
                removeLoadingFooter();
                List newTournaments = ModelTask.parseIntent(intent);
                tournamentList.addItems(newTournaments);
                tournamentList.nextPage();
                // Both the FeedPage and the adapter receive the new items, because the adapter
                // holds its own copy of the list.
                getAdapter().addAll(newTournaments);
                break;
        }
    }

    @Override
    public void onError(int requestCode, AbstractException error, Intent intent) {
        super.onError(requestCode, error, intent);
        ErrorInfo errorInfo = ErrorMapper.map(error, SessionError.SESSION_ERROR, InvitationError.USER_ALREADY_IN_FRIEND_TOURNAMENT, TournamentEndError.TOURNAMENT_ALREADY_ENDED);
        switch (requestCode) {
            case Controller.FIRST_PAGE:
                showTournamentList();
                // A failed first page clears the adapter and shows the error in the empty view in
                // place of the list.
                resetList();
                getRecyclerView().setVisibility(View.GONE);
                ErrorHandler.showErrorState(errorInfo, binding.emptyView, requireContext());
                ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), Controller.ERROR);
                break;
            case Controller.NEXT_PAGE:
                removeLoadingFooter();
                ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
                ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), Controller.ERROR);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, int result, Intent intent) {
        // Result 0 from the session error dialog logs the user out. Any other answer is ignored.
        if (requestCode == Controller.ERROR && result == 0) {
            AppUtils.logoutAndOpenLogin(requireContext());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefresh();
        if (savedInstanceState != null) {
            tournamentList = savedInstanceState.getParcelable("friendTournaments");
            if (tournamentList != null) {
                // A restored feed is shown directly without a network call, so the shimmer is
                // hidden here.
                binding.loadingBinding.shimmer.setVisibility(View.GONE);
                showTournaments();
            } else {
                requestFirstPage();
            }
        } else {
            requestFirstPage();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("friendTournaments", tournamentList);
    }

    @Override
    protected boolean isPaginationEnabled() {
        return true;
    }

    private void removeLoadingFooter() {
        binding.swipeRefresh.setEnabled(true);
        // The footer is the Boolean true item. It is assumed to be last when removed.
        if (getAdapter().indexOfItem(true) != -1) {
            getAdapter().removeItem(getAdapter().getItemCount() - 1);
        }
    }

    @Override
    protected void onLoadMore() {
        // Prevents duplicate requests: nothing loads without a feed, after the end is reached, or
        // while a ModelTask is already scheduled.
        if (tournamentList != null && !tournamentList.isEndReached() && !ModelTask.isScheduled()) {
            loadPage(Controller.NEXT_PAGE);
        }
    }

    private void resetList() {
        if (getAdapter() != null) getAdapter().clearItems();
    }

    private void reloadDelayed() {
        // Posted to the RecyclerView's queue so the adapter change runs after the current pass
        // instead of inside it.
        getRecyclerView().post(this::showLoadingFooter);
    }

    private void showLoadingFooter() {
        // The footer is the Boolean true, which the BooleanAdapter delegate renders.
        getAdapter().addItem(true);
        getAdapter().notifyItemChanged(getAdapter().getItemCount() - 1);
    }

    private void reloadTournaments() {
        // Clears the current feed before requestFirstPage replaces it with a fresh FeedPage.
        tournamentList.reset();
        requestFirstPage();
    }

    private void setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(this::reloadTournaments);
    }

    /**
     * FIRST_PAGE is also compared against the launched activity's result code in
     * handleRequestResult.
     */
    private static class Controller {
        static final int ERROR = 3;
        static final int FIRST_PAGE = 1;
        static final int NEXT_PAGE = 4;
    }


    public static PublicFriendTournamentsFragment newInstance() {
        return new PublicFriendTournamentsFragment();
    }

    protected void showTournamentList() {
        binding.loadingBinding.shimmer.stopShimmer();
        binding.loadingBinding.shimmer.setVisibility(View.GONE);
        getRecyclerView().setVisibility(View.VISIBLE);
        binding.emptyView.hide();
        binding.swipeRefresh.setRefreshing(false);
    }

    private void showLoading() {
        binding.adContainer.setVisibility(View.GONE);
        binding.loadingBinding.shimmer.setVisibility(View.VISIBLE);
        binding.loadingBinding.shimmer.startShimmer();
        getRecyclerView().setVisibility(View.GONE);
        binding.emptyView.hide();
        binding.swipeRefresh.setRefreshing(true);
    }

    private void showTournaments() {
        // Makes the ad container visible and loads an ad before the list is rebuilt.
        showLoadingIndicator();
        List tournamentList = CollectionUtils.newArrayList();
        List adapters = CollectionUtils.newArrayList();
        adapters.add(new MatchAdapter(this, this));
        adapters.add(new BooleanAdapter(this));
        // Copies the feed into a new list so later adapter additions do not write into the
        // FeedPage.
        tournamentList.addAll(this.tournamentList.getFeed());
        resetList();
        bindAdapter(new DelegateAdapter(adapters, tournamentList));
    }

    private void showLoadingIndicator() {
        binding.adContainer.setVisibility(View.VISIBLE);
        AdViewHelper.loadAd(binding.adView);
    }

    private void handleActivityResult(ActivityResult result) {
        handleRequestResult(result.getResultCode());
    }

    private void handleRequestResult(int requestCode) {
        switch (requestCode) {
            case Controller.FIRST_PAGE:
                // A result of 1 from the tournament activity is passed on unchanged. Other results
                // are ignored, and the list is not reloaded.
                setResultCode(Controller.FIRST_PAGE);
                break;
        }
    }

    private void openTournament(int tournamentId) {
        // Passes both the tapped tournament's id and this fragment's getTournamentId value to the
        // activity intent.
        tournamentLauncher.launch(GarneNiaActivity.createIntent(requireContext(), tournamentId, getTournamentId()));
    }
}
