/*
 * Shows upcoming and past tournaments and lets the player move the held profile to another one.
 * TournamentListRequest (code 1) fills tournaments, which showTournaments turns into titled
 * sections. Selecting a group runs a RegistrationRequest (code 2); its profile is merged into the
 * held profile, a ContextJob (code 4) runs, and its success closes the host. Session error dialogs
 * use code 3, which onResult handles. The list, profile and featured id are saved with the
 * instance state, so a restored fragment can show the list without loading it again.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;

import adapters.GroupAdapter;
import adapters.TextItemAdapter;

import app.adapter.DelegateAdapter;
import app.common.AppUtils;
import app.common.ErrorHandler;
import app.databinding.FragmentChangeTournamentBinding;
import app.decoration.TournamentItemDecoration;
import app.error.SessionError;
import app.model2.Reminder;
import app.model2.ReminderList;
import app.model2.ResultPage2;
import app.parcel.TitleItem;
import app.repository.AnalyticsLogger;
import requests.RegistrationRequest;
import requests.TournamentListRequest;
import app.util2.CollectionUtils;
import app.util2.MessageUtils;
import app.jobs.ContextJob;

import dialogs.AlertDialogFragment;

import java.util.List;

import errors.ErrorInfo;
import errors.ErrorMapper;

import app.ui.RecyclerListFragment;

public class TournamentListFragment extends RecyclerListFragment
        implements GroupAdapter.GroupListener, AlertDialogFragment.AlertDialogListener {

    /**
     * Set in createViewBinding; all view access goes through it, so it is only usable after that
     * call.
     */
    private FragmentChangeTournamentBinding binding;
    /**
     * Null until the list request succeeds or a saved list is restored.
     */
    private ReminderList tournaments;
    private ResultPage2 profile;
    private int featuredId;

    private Reminder findFeatured() {
        // indexOf compares with equals, so this probe, which carries only featuredId and empty
        // strings, is found only if Reminder equality accepts it; null is returned when it is not
        // in the upcoming list.
        int i = tournaments.getUpcoming().indexOf(new Reminder(featuredId, "", ""));
        if (i >= 0) {
            return (Reminder) tournaments.getUpcoming().get(i);
        }
        return null;
    }

    private void hideLoading() {
        binding.loading.shimmer.stopShimmer();
        binding.loading.shimmer.setVisibility(View.GONE);
    }

    @Override
    protected androidx.viewbinding.ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentChangeTournamentBinding.inflate(inflater, container, false);
        return binding;
    }

    /**
     * Code 1 routes the outcome to case 1 of onResultSet or onError; pull-to-refresh also calls
     * this.
     */
    private void loadData() {
        TournamentListRequest.start(getDisposables(), 1, this);
    }

    @Override
    protected List getItemDecorations() {
        List decorations = Lists.newArrayList();
        decorations.add(new TournamentItemDecoration(requireContext()));
        return decorations;
    }

    public static TournamentListFragment newInstance(ResultPage2 profile, int featuredId) {
        TournamentListFragment fragment = new TournamentListFragment();
        fragment.setProfile(profile);
        fragment.setFeaturedId(featuredId);
        return fragment;
    }

    @Override
    public void onGroupSelect(Reminder group) {
        AnalyticsLogger.getInstance().logChangeTournament(group.getTitle());
        // profile must be non-null here, set by newInstance or restored; its offset2 and code go
        // with the selected group id.
        RegistrationRequest.start(getDisposables(), 2, this, group.getId(), profile.getOffset2(), profile.getCode());
    }

    @Override
    public void onResultReceived(int requestCode, Intent data) {
        super.onResultReceived(requestCode, data);
        switch (requestCode) {
            case 1:
                refresh();
                break;
            case 2:
                MessageUtils.showSnackbar(getView(), getString(R.string.register_on_tournament));
                break;
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    /**
     * Closes the host rather than reloading; the pull-to-refresh listener calls loadData instead.
     */
    public void onRefresh() {
        closeHost();
    }

    /**
     * Fields are copied onto the held profile, so its own code and offset2 stay; the merged
     * profile then goes to the job with code 4.
     */
    private void updateProfile(ResultPage2 profile) {
        this.profile.setTotal(profile.getTotal());
        this.profile.setCursor(profile.getCursor());
        this.profile.setTitle(profile.getTitle());
        this.profile.setSubtitle(profile.getSubtitle());
        this.profile.setRelatedItems(profile.getRelatedItems());
        this.profile.setLimit(profile.getLimit());
        ContextJob.start(getDisposables(), 4, this, this.profile, requireContext());
    }

    @Override
    public void onResult(int requestCode, int which, Intent data) {
        // Request code 3 is the session error dialog
        if (requestCode == 3) {
            // Only button 0 logs out; any other choice just dismisses.
            if (which == 0) {
                AppUtils.logoutAndOpenLogin(requireContext());
            }
        }
    }

    protected void showContent() {
        // Stops the refresh indicator and the shimmer; the error path hides the list again
        // afterwards.
        binding.refreshLayout.setRefreshing(false);
        hideLoading();
        getRecyclerView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("tournaments", tournaments);
        outState.putParcelable("profile", profile);
        outState.putInt("featured", featuredId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set before either branch, so refresh works for restored and fresh views
        // alike.
        setupRefresh();
        if (savedInstanceState != null) {
            tournaments = savedInstanceState.getParcelable("tournaments");
            profile = savedInstanceState.getParcelable("profile");
            featuredId = savedInstanceState.getInt("featured");
            // A saved state can hold a null list when the first load never finished, so it loads
            // again.
            if (tournaments == null) {
                loadData();
            } else {
                showContent();
                showTournaments();
            }
        } else {
            loadData();
        }
    }

    /**
     * Builds one flat list of titles and items. With upcoming [A (id 5), B], past [C] and
     * featuredId 5, the result is featured title, A, ongoing title, A, B, finished title, C, so
     * the featured entry appears twice. With no upcoming items no featured section is shown.
     */
    private void showTournaments() {
        List selections = CollectionUtils.newArrayList();
        List adapters = CollectionUtils.newArrayList();
        adapters.add(new GroupAdapter(this, this));
        adapters.add(new TextItemAdapter(this));
        if (!CollectionUtils.isListEmpty(tournaments.getUpcoming())) {
            if (findFeatured() != null) {
                selections.add(new TitleItem(getString(R.string.featured_tournament)));
                selections.add(findFeatured());
            }
            selections.add(new TitleItem(getString(R.string.on_going_tournaments)));
            selections.addAll(tournaments.getUpcoming());
        }
        if (!CollectionUtils.isListEmpty(tournaments.getPast())) {
            selections.add(new TitleItem(getString(R.string.finished_tournaments)));
            selections.addAll(tournaments.getPast());
        }
        bindAdapter(new DelegateAdapter(adapters, selections));
    }

    protected void refresh() {
        // Hides the list, shows both loading indicators and hides the empty view while the request
        // runs.
        getRecyclerView().setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(true);
        showLoading();
        binding.emptyView.hide();
    }

    @Override
    public void onError(int requestCode, AbstractException ex, Intent data) {
        super.onError(requestCode, ex, data);
        ErrorInfo error = ErrorMapper.map(ex, SessionError.SESSION_ERROR);
        // All session dialogs use code 3, so their answer reaches onResult.
        switch (requestCode) {
            case 1:
                showContent();
                // showContent made the list visible, so it is hidden again to leave only the error
                // state.
                getRecyclerView().setVisibility(View.GONE);
                ErrorHandler.showErrorState(error, binding.emptyView, requireContext());
                ErrorHandler.showSessionErrorDialog(requireContext(), error, getChildFragmentManager(), 3);
                break;
            case 2:
                ErrorHandler.showSessionErrorDialog(requireContext(), error, getChildFragmentManager(), 3);
                break;
            case 4:
                ErrorHandler.showErrorMessage(error, getView(), requireContext());
                break;
        }
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::loadData);
    }

    @Override
    public void onResultSet(int requestCode, Intent data) {
        super.onResultSet(requestCode, data);
        switch (requestCode) {
            case 1:
                showContent();
                // tournaments must be replaced before showTournaments reads it.
                tournaments = TournamentListRequest.getTournaments(data);
                showTournaments();
                break;
            case 2:
                updateProfile(RegistrationRequest.getProfile(data));
                break;
            case 4:
                // Code 4 is the context job started by updateProfile; the host closes only after
                // it succeeds.
                closeHost();
                break;
        }
    }

    private void setFeaturedId(int featuredId) {
        this.featuredId = featuredId;
    }

    private void setProfile(ResultPage2 profile) {
        this.profile = profile;
    }

    private void showLoading() {
        binding.loading.shimmer.startShimmer();
        binding.loading.shimmer.setVisibility(View.VISIBLE);
    }
}
