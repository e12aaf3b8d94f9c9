/*
 * Shows the user's friend tournaments with options to create, search, join and view invitations.
 * fetchTournaments starts PlayerScoreRequest, whose result extras give the list kept in
 * tournaments and the pending count kept in invitationCount. These two fields drive the list, the
 * menu icon and the empty state, and are saved across recreation. Searching opens a dialog over a
 * copy of the list: picking a tournament already held opens it, while any other pick leads through
 * a confirmation dialog to a JoinTournament request. Screens opened through the two launchers
 * trigger a refetch when they return result code 1.
 */
package app.garnenia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.friend.tournaments.CreateGarneNiaActivity;
import com.dortador.norverix.activities.friend.tournaments.GarneNiaActivity;
import com.dortador.norverix.activities.friend.tournaments.PublicFriendTournamentsActivity;
import com.dortador.norverix.activities.invitations.InvitationsActivity;

import adapters.MatchAdapter;

import app.adapter.DelegateAdapter;
import app.common.AdViewHelper;
import app.common.AppUtils;
import app.common.EmptyViewHelper;
import app.common.ErrorHandler;
import app.common.FragmentHelper;
import app.databinding.FriendTournamentsBinding;
import app.decoration.GarneNiaItemDecoration;
import app.error.InvitationError;
import app.error.SessionError;
import app.error.TournamentEndError;
import app.ui.RecyclerListFragment;
import app.invitation.JoinTournament;
import items.ActionItem;
import items.MemberBase;
import items.NavItem;
import app.launcher.PlayerScoreRequest;
import listeners.ActionListener;
import errors.ErrorInfo;
import errors.ErrorMapper;
import app.model2.Tournament;
import app.repository.AnalyticsLogger;
import app.repository.Preferences;
import app.ui2.AppBarDialog;
import app.ui2.GarneNiaListFragment;
import app.util2.CollectionUtils;
import app.util2.MessageUtils;
import dialogs.AlertDialogFragment;
import dialogs.SearchDialogFragment;

import java.util.List;

public class FriendTournamentsFragment extends RecyclerListFragment
        implements MatchAdapter.MatchListener,
        AlertDialogFragment.AlertDialogListener,
        SearchDialogFragment.SearchListener,
        ActionListener {

    /**
     * Request codes route the shared request, dialog and search callbacks to the right branch.
     */
    private static final int FRIEND_TOURNAMENTS_REQUEST_CODE = 1;
    private static final int FRIEND_TOURNAMENTS_SESSION_REQUEST = 6;
    private static final int FRIEND_TOURNAMENTS_SEARCH_REQUEST = 7;
    private static final int JOIN_TOURNAMENT_REQUEST_CODE = 8;
    private static final int INVITATION_REQUEST = 9;

    private FriendTournamentsBinding binding;

    /**
     * tournamentLauncher serves the create, open and public tournament screens;
     * invitationsLauncher serves the invitations screen, whose return also rebuilds the menu.
     */
    private ActivityResultLauncher tournamentLauncher;
    private ActivityResultLauncher invitationsLauncher;

    /**
     * Pending invitations from the last fetch; 0 means none and selects the plain menu icon.
     */
    private int invitationCount = 0;
    /**
     * Raw list of Tournament items, replaced on each fetch result and cleared in onResultReceived
     * for the fetch code.
     */
    private List tournaments = CollectionUtils.newArrayList();

    @Override
    protected androidx.viewbinding.ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FriendTournamentsBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        tournamentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onTournamentResult(result));

        invitationsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onInvitationsResult(result));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.fragment_friend_tournaments, menu);

        MenuItem invitations = menu.findItem(R.id.invitations);

        // The menu is rebuilt through invalidateMenu whenever the list or count changes, so the
        // icon and title follow invitationCount; e.g. a count of 3 is formatted into the
        // invitations_menu_hint string.
        if (hasInvitations()) {
            invitations.setIcon(R.drawable.ic_invitation);
            invitations.setTitle(getString(R.string.invitations_menu_hint, invitationCount));
        } else {
            invitations.setIcon(R.drawable.ic_no_invitation);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Handle action bar actions click
        int itemId = item.getItemId();
        if (itemId == R.id.invitations) {
            openInvitations();
            return true;
        } else if (itemId == R.id.publicTournaments) {
            openPublicTournaments();
            return true;
        } else if (itemId == R.id.search) {

            // The dialog gets its own copy, so later changes to tournaments, such as the clear in
            // onResultReceived, don't change the items it shows.
            final List list = CollectionUtils.newArrayList();

            list.addAll(tournaments);

            new GarneNiaListFragment.GarneNiaListBuilder()
                    .setSecondaryItems(list)
                    .show(getChildFragmentManager(), FRIEND_TOURNAMENTS_SEARCH_REQUEST);

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so a recreated screen can show the list without another request.
        outState.putParcelableArrayList("friendTournaments", CollectionUtils.toArrayList(tournaments));
        outState.putInt("invitations", invitationCount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.friend_tournaments));

        getNavigationCallbacks().setToolbar(toolbar);

        setupListeners();

        if (savedInstanceState != null) {
            tournaments = savedInstanceState.getParcelableArrayList("friendTournaments");
            invitationCount = savedInstanceState.getInt("invitations");

            // A restored non-empty list is shown directly after hiding the shimmer; an empty saved
            // list falls back to a new request.
            if (!CollectionUtils.isListEmpty(tournaments)) {
                binding.loading.shimmer.setVisibility(View.GONE);
                loadTournaments();
            } else {
                fetchTournaments();
            }
        } else {
            fetchTournaments();
        }
    }

    @Override
    public void onError(int requestCode, AbstractException exception, Intent extras) {
        super.onError(requestCode, exception, extras);

        ErrorInfo errorInfo = ErrorMapper.map(exception, SessionError.SESSION_ERROR,
                InvitationError.USER_ALREADY_IN_FRIEND_TOURNAMENT, TournamentEndError.TOURNAMENT_ALREADY_ENDED);

        switch (requestCode) {
            case FRIEND_TOURNAMENTS_REQUEST_CODE:

                // A failed fetch hides the list and add button and shows the error in the empty
                // view; a session error also opens a dialog answered in onResult.
                hideLoading();

                invalidateMenu();

                getRecyclerView().setVisibility(View.GONE);
                binding.addGarneNia.hide();

                ErrorHandler.showErrorState(errorInfo, binding.emptyView, requireContext());
                ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), FRIEND_TOURNAMENTS_SESSION_REQUEST);

                break;
            case JOIN_TOURNAMENT_REQUEST_CODE:

                // Join errors only show the mapped message.
                MessageUtils.showSnackbar(getView(), getString(errorInfo.getMessage()));

                break;
        }
    }

    @Override
    public void onResultSet(int requestCode, Intent extras) {
        super.onResultSet(requestCode, extras);

        switch (requestCode) {
            case FRIEND_TOURNAMENTS_REQUEST_CODE:

                hideLoading();

                // The extras carry the tournaments under the ranking accessor and the invitation
                // count under the score accessor.
                tournaments = PlayerScoreRequest.getRanking(extras);
                invitationCount = PlayerScoreRequest.getScore(extras);

                if (!CollectionUtils.isListEmpty(tournaments)) {
                    loadTournaments();
                } else {

                    // Swipe refresh stays enabled so the user can retry from the empty state,
                    // whose action button calls onAction.
                    binding.swipeRefresh.setEnabled(true);

                    getRecyclerView().setVisibility(View.GONE);
                    invalidateMenu();

                    EmptyViewHelper
.showStateWithAction(binding.emptyView, getString(R.string.no_friend_tournaments), getString(R.string.create_one),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.menu_friends_tournaments, null), getString(R.string.public_friend_tournaments), this);
                }

                // Runs on every successful fetch, whether or not the list is empty.
                showExplainOptions();

                break;
            case JOIN_TOURNAMENT_REQUEST_CODE:

                // Logged only after the join request succeeds.
                AnalyticsLogger.getInstance().logInviteRequest();

                MessageUtils.showSnackbar(getView(), getString(R.string.request_invitation_sent));

                break;
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent extras) {

        switch (requestCode) {
            case FRIEND_TOURNAMENTS_SESSION_REQUEST:
                // Result code 0 from the session dialog logs the user out and opens login.
                if (resultCode == 0) {
                    AppUtils.logoutAndOpenLogin(requireContext());
                }
                break;
            case INVITATION_REQUEST:
                if (resultCode == 0) {

                    // Reads back the bundle that requestInvitation attached to the dialog under
                    // "searchItem"; the join request starts only for result code 0 and a present
                    // item.
                    MemberBase memberBase = AlertDialogFragment.getDataBack(extras).getParcelable("searchItem");

                    if (memberBase != null) {
                        JoinTournament.start(getDisposables(), JOIN_TOURNAMENT_REQUEST_CODE, this, getTournamentId(), memberBase.getItemId(), getSessionToken());
                    }
                }
                break;
        }
    }

    @Override
    public void onResultReceived(int requestCode, Intent extras) {
        super.onResultReceived(requestCode, extras);

        switch (requestCode) {
            case FRIEND_TOURNAMENTS_REQUEST_CODE:
                // Clearing empties only this list: loadTournaments copied the items into a new
                // list for the adapter, so the bound rows stay until a new adapter replaces them.
                tournaments.clear();
                showLoading();
                break;
            case JOIN_TOURNAMENT_REQUEST_CODE:
                MessageUtils.showSnackbar(getView(), getString(R.string.request_invitation_sending));
                break;
        }
    }

    protected void showLoading() {

        // Hides the ad, add button, list and empty view, and shows the shimmer and refresh
        // spinner.
        binding.adContainer.setVisibility(View.GONE);

        binding.loading.shimmer.setVisibility(View.VISIBLE);
        binding.loading.shimmer.startShimmer();

        binding.addGarneNia.hide();

        getRecyclerView().setVisibility(View.GONE);

        binding.emptyView.hide();

        binding.swipeRefresh.setRefreshing(true);
    }

    /**
     * Reverses showLoading except for the ad container, which showList makes visible again when
     * the list is loaded.
     */
    protected void hideLoading() {

        binding.loading.shimmer.stopShimmer();
        binding.loading.shimmer.setVisibility(View.GONE);

        binding.addGarneNia.show();

        getRecyclerView().setVisibility(View.VISIBLE);

        binding.emptyView.hide();

        binding.swipeRefresh.setRefreshing(false);
    }

    private void setupListeners() {
        binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());
        binding.addGarneNia.setOnClickListener(view -> onCreateClick(view));
    }

    private void fetchTournaments() {
        // Callbacks for this request come back under FRIEND_TOURNAMENTS_REQUEST_CODE.
        PlayerScoreRequest.start(getDisposables(), FRIEND_TOURNAMENTS_REQUEST_CODE, this, getSessionToken(), getTournamentId());
    }

    private void loadTournaments() {

        // Shows and loads the ad before the list is bound.
        showList();

        final List viewHolders = CollectionUtils.newArrayList();
        final List objects = CollectionUtils.newArrayList();

        // A single MatchAdapter delegate renders every item, with this fragment as its listener.
        viewHolders.add(new MatchAdapter(this, this));

        objects.addAll(tournaments);

        invalidateMenu();

        if (hasInvitations()) {
            showNewInvitationsSnackbar();
        }

        // For users whose id AppUtils.isSpecialCode accepts, the add button is hidden.
        if (AppUtils.isSpecialCode(Preferences.getInstance(requireContext()).getUserId())) {
            binding.addGarneNia.hide();
        }

        // A fresh adapter over the copied objects is bound on every load.
        bindAdapter(new DelegateAdapter(viewHolders, objects));
    }

    private void showList() {
        binding.adContainer.setVisibility(View.VISIBLE);
        AdViewHelper.loadAd(binding.adView);
    }

    private void invalidateMenu() {
        requireActivity().invalidateOptionsMenu();
    }

    private boolean hasInvitations() {
        return invitationCount != 0;
    }

    private void showNewInvitationsSnackbar() {
        MessageUtils.showSnackbarWithAction(binding.coordinatorLayout, getString(R.string.new_invitations),
                getString(R.string.see_invitations), view -> onInvitationsClick(view),
                ResourcesCompat.getColor(getResources(), R.color.mat_yellow_500, null));
    }

    @Override
    protected List getItemDecorations() {

        final List list = com.google.common.collect.Lists.newArrayList();

        list.add(new GarneNiaItemDecoration(requireContext()));

        return list;
    }

    @Override
    protected FloatingActionButton getFab() {
        return binding.addGarneNia;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public boolean isScoreVisible() {
        return false;
    }

    void openCreateTournament() {
        tournamentLauncher.launch(CreateGarneNiaActivity.createIntent(requireContext()));
    }

    /**
     * Passes the chosen tournament id together with the fragment's current tournament id.
     */
    private void openTournament(int tournamentId) {
        tournamentLauncher.launch(GarneNiaActivity.createIntent(requireContext(), tournamentId, getTournamentId()));
    }

    private void openInvitations() {
        invitationsLauncher.launch(InvitationsActivity.createIntent(requireContext()));
    }

    private void openPublicTournaments() {
        tournamentLauncher.launch(PublicFriendTournamentsActivity.createIntent(requireContext()));
    }

    /**
     * The member travels in the dialog's data bundle and comes back in onResult under
     * INVITATION_REQUEST.
     */
    private void requestInvitation(MemberBase memberBase) {

        final Bundle bundle = new Bundle();

        bundle.putParcelable("searchItem", memberBase);

        new AppBarDialog.AppBarDialogBuilder()
                .setTitle(getString(R.string.request_invitation_title))
                .setMessage(getString(R.string.request_invitation_dialog_message, memberBase.getLabel()))
                .setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.request_invitation_dialog_accept))
                .setDataBack(bundle)
                .show(getChildFragmentManager(), INVITATION_REQUEST);
    }

    private void onInvitationsResult(final ActivityResult result) {
        refreshOnInvitationsResult(result.getResultCode());
    }

    private void onTournamentResult(final ActivityResult result) {
        refreshOnResult(result.getResultCode());
    }

    /**
     * Refetches only for result code 1, the value CreateGarneNiaFragment passes to setResultCode;
     * other codes leave the list as is.
     */
    private void refreshOnResult(int resultCode) {
        if (resultCode == 1) fetchTournaments();
    }

    /**
     * Besides refetching, the menu is rebuilt at once so the invitation icon updates.
     */
    private void refreshOnInvitationsResult(int resultCode) {
        if (resultCode == 1) {
            fetchTournaments();
            invalidateMenu();
        }
    }

    private void onInvitationsClick(View view) {
        openInvitations();
    }

    private void onCreateClick(View view) {
        openCreateTournament();
    }

    private void onRefresh() {
        fetchTournaments();
    }

    /**
     * Registers explanations for the three menu actions under the key "explainFriendTournaments".
     */
    private void showExplainOptions() {

        final List list = com.google.common.collect.Lists.newArrayList();

        list.add(FragmentHelper.buildDialogWithResources(this, R.id.invitations, R.drawable.ic_invitation, getString(R.string.invitations),
                getString(R.string.invitations_explain)));

        list.add(FragmentHelper.buildDialogWithResources(this, R.id.search, R.drawable.ic_search, getString(R.string.search_friend_tournament),
                getString(R.string.search_friend_tournament_explain)));

        list.add(FragmentHelper.buildDialogWithResources(this, R.id.publicTournaments, R.drawable.ic_public, getString(R.string.public_friend_tournaments),
                getString(R.string.public_friend_tournaments_explain)));

        FragmentHelper.replaceItems(requireContext(), "explainFriendTournaments", list);
    }

    public static FriendTournamentsFragment newInstance() {
        return new FriendTournamentsFragment();
    }

    @Override
    public void onSearchItemSelected(MemberBase item, int requestCode, Intent extras) {
        // Items are matched by id: a tournament already in the list is opened, and any other
        // result leads to the invitation request dialog. The cast assumes tournaments holds
        // Tournament objects.
        if (((List<Tournament>) tournaments).stream().anyMatch(t -> t.getId() == item.getItemId())) {
            openTournament(item.getItemId());
        } else {
            requestInvitation(item);
        }
    }

    @Override
    public void onMatchSelect(Tournament match) {
        openTournament(match.getId());
    }

    /**
     * This and onAction, which the empty state's button calls, both open public tournaments.
     */
    @Override
    public void onAddItemSelected(ActionItem item, int requestCode, Intent extras) {
        openPublicTournaments();
    }

    @Override
    public void onRemoveItemSelected(NavItem item, int requestCode, Intent extras) {

    }

    @Override
    public void onAction() {
        openPublicTournaments();
    }
}
