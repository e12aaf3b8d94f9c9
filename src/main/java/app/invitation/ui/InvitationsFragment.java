/*
 * Lists the user's pending tournament invitations and lets the user accept or decline each one,
 * reloading on pull-to-refresh. Operations use request codes 1 (list), 2 (accept) and 3 (decline),
 * and onResultReceived, onResultSet and onError switch on them; the session error dialog uses id
 * 4. invitations holds the shared state, and showInvitations feeds the adapter from it in the same
 * order, so removals and updates touch the same index in both. After a successful accept, the
 * remaining invitations are sent back to the host, and the host closes once the list is empty.
 */
package app.invitation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;

import app.adapter.DelegateAdapter;

import app.ui.RecyclerListFragment;

import androidx.viewbinding.ViewBinding;

import app.util2.CollectionUtils;

import app.databinding.InvitationsBinding;

import app.decoration.GarneNiaListDecoration;

import adapters.MemberAdapter;

import dialogs.AlertDialogFragment;

import app.error.InvitationError;
import app.error.SessionError;

import errors.ErrorInfo;
import errors.ErrorMapper;

import java.util.List;

import app.model2.TournamentEntry;

import app.invitation.AcceptInvitation;
import app.invitation.ListFriendTournaments;
import app.invitation.SendInvitation;

import app.common.AppUtils;
import app.common.EmptyViewHelper;
import app.common.ErrorHandler;

public class InvitationsFragment extends RecyclerListFragment
    implements MemberAdapter.MemberListener, AlertDialogFragment.AlertDialogListener {

  /**
   * TournamentEntry items in display order; replaced by each list result, trimmed on each
   * successful accept or decline, and saved in the state bundle.
   */
  private List invitations = CollectionUtils.newArrayList();
  private InvitationsBinding binding;

  @Override protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
    binding = InvitationsBinding.inflate(inflater, container, false);
    return binding;
  }

  /**
   * Adds one spacing or divider decoration per list; requireContext means this must run while the
   * fragment is attached.
   */
  @Override protected List getItemDecorations() {
    List itemDecorations = Lists.newArrayList();
    itemDecorations.add(new GarneNiaListDecoration(requireContext()));
    return itemDecorations;
  }

  /**
   * List load (1) shows the skeleton; accept (2) and decline (3) set the affected entry's
   * confirmed flag to true and refresh its row.
   */
  @Override public void onResultReceived(int requestCode, Intent data) {
    super.onResultReceived(requestCode, data);
    switch (requestCode) {
      case 1:
        // garneNiaInvitations request
        showLoading();
        break;
      case 2:
        // acceptInvitation
        final TournamentEntry acceptInvitation = AcceptInvitation.getInvitation(data);
        updateInvitationState(acceptInvitation, true);
        break;
      case 3:
        // declineInvitation
        final TournamentEntry declineInvitation = SendInvitation.getInvitation(data);
        updateInvitationState(declineInvitation, true);
        break;
    }
  }

  @Override public RecyclerView getRecyclerView() {
    return binding.recyclerView;
  }

  @Override public void onDecline(TournamentEntry invitation) {
    declineInvitation(invitation);
  }

  /**
   * Only the session error dialog with id 4 from onError is handled; button index 0 logs out and
   * opens login.
   */
  @Override public void onResult(int requestId, int which, Intent data) {
    if (requestId == 4) {
      // session error dialog
      if (which == 0) {
        AppUtils.logoutAndOpenLogin(requireContext());
      }
    }
  }

  private void acceptInvitation(TournamentEntry invitation) {
    AcceptInvitation.start(getDisposables(), 2, this, getTournamentId(), invitation, getSessionToken());
  }

  @Override public void onAccept(TournamentEntry invitation) {
    acceptInvitation(invitation);
  }

  protected void showContentState() {
    binding.loading.shimmer.stopShimmer();
    binding.loading.shimmer.setVisibility(View.GONE);
    binding.swipeRefresh.setRefreshing(false);
    binding.swipeRefresh.setEnabled(true);
    getRecyclerView().setVisibility(View.VISIBLE);
  }

  private void loadInvitations() {
    ListFriendTournaments.start(getDisposables(), 1, this, getTournamentId(), getSessionToken());
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // An empty list is swapped for a new one before saving, and on restore an empty saved list
    // leads to a fresh load.
    if (CollectionUtils.isListEmpty(invitations)) {
      invitations = CollectionUtils.newArrayList();
    }
    //save invitations in case of configuration change
    outState.putParcelableArrayList("invitations", CollectionUtils.toArrayList(invitations));
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupRefresh();

    // A non-empty restored list is shown straight away; otherwise the invitations are fetched.
    if (savedInstanceState != null) {
      invitations = savedInstanceState.getParcelableArrayList("invitations");
      if (!CollectionUtils.isListEmpty(invitations)) {
        showInvitations();
      } else {
        loadInvitations();
      }
    } else {
      loadInvitations();
    }
  }

  protected void showLoading() {
    binding.loading.shimmer.setVisibility(View.VISIBLE);
    binding.loading.shimmer.startShimmer();
    binding.swipeRefresh.setRefreshing(true);
    binding.swipeRefresh.setEnabled(false);
    binding.emptyView.hide();
    getRecyclerView().setVisibility(View.GONE);
  }

  /**
   * Snapshot of the invitations left after a removal, so the host receives the updated list rather
   * than the one first loaded.
   */
  private Intent buildResultIntent() {
    final Intent resultIntent = new Intent();
    resultIntent.putParcelableArrayListExtra("invitations", CollectionUtils.toArrayList(invitations));
    return resultIntent;
  }

  /**
   * Every branch passes errorInfo to showSessionErrorDialog with id 4, which onResult handles;
   * list failures hide the list so only the error state remains visible.
   */
  @Override public void onError(int what, AbstractException error, Intent data) {
    super.onError(what, error, data);
    final ErrorInfo errorInfo =
        ErrorMapper.map(error, SessionError.SESSION_ERROR, InvitationError.USER_ALREADY_IN_FRIEND_TOURNAMENT,
            InvitationError.INVITATION_NOT_EXIST);
    switch (what) {
      case 1:
        // garneNiaInvitations
        showContentState();
        getRecyclerView().setVisibility(View.GONE);
        ErrorHandler.showErrorState(errorInfo, binding.emptyView, requireContext());
        ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), 4);
        break;
      case 2:
        // acceptInvitation
        final TournamentEntry acceptInvitation = AcceptInvitation.getInvitation(data);
        // A failed accept or decline sets the entry's confirmed flag to false and keeps the row.
        updateInvitationState(acceptInvitation, false);
        ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
        ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), 4);

        break;
      case 3:
        // declineInvitation
        final TournamentEntry declineInvitation = SendInvitation.getInvitation(data);
        updateInvitationState(declineInvitation, false);
        ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
        ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), 4);
        break;
    }
  }

  @Override public void onResultSet(int requestId, Intent data) {
    super.onResultSet(requestId, data);
    switch (requestId) {
      case 1:
        showContentState();
        invitations = ListFriendTournaments.getResult(data);
        if (CollectionUtils.isListEmpty(invitations)) {
          showEmptyState();
        } else {
          showInvitations();
        }
        break;
      case 2:
        // acceptInvitation
        if (AppUtils.isZero(AcceptInvitation.getResult(data).getValue())){
          final TournamentEntry acceptInvitation = AcceptInvitation.getInvitation(data);
          removeInvitation(acceptInvitation);
          setResultWithIntent(1, buildResultIntent());
          finishIfEmpty();
        }
        break;
      case 3:
        // declineInvitation
        if (AppUtils.isZero(SendInvitation.getResult(data).getValue())){
          final TournamentEntry declineInvitation = SendInvitation.getInvitation(data);
          removeInvitation(declineInvitation);
          finishIfEmpty();
        }
        break;
    }
  }

  /**
   * indexOf depends on TournamentEntry equality; a missing entry (index -1) changes nothing. For
   * example, removing index 0 of two leaves the other entry at index 0 in both the list and the
   * adapter.
   */
  private void removeInvitation(TournamentEntry invitation) {
    final int indexOfInvitation = invitations.indexOf(invitation);
    if (indexOfInvitation != -1) {
      invitations.remove(indexOfInvitation);
      getAdapter().removeItem(indexOfInvitation);
    }
  }

  /**
   * Changes the stored object, which the adapter shares, so notifyItemChanged redraws the row with
   * the new flag.
   */
  private void updateInvitationState(TournamentEntry invitation, boolean enabled) {
    final int indexOfTournament = invitations.indexOf(invitation);
    if (indexOfTournament != -1) {
      ((TournamentEntry) invitations.get(indexOfTournament)).setConfirmed(enabled);
      getAdapter().notifyItemChanged(indexOfTournament);
    }
  }

  /**
   * Recreates the adapter on each call, with MemberAdapter as its only delegate; it reports accept
   * and decline clicks to this fragment.
   */
  private void showInvitations() {
    binding.loading.shimmer.setVisibility(View.GONE);
    final List items = CollectionUtils.newArrayList();
    final List delegates = CollectionUtils.newArrayList();
    delegates.add(new MemberAdapter(this, this));
    items.addAll(invitations);
    bindAdapter(new DelegateAdapter(delegates, items));
  }

  private void setupRefresh() {
    binding.swipeRefresh.setOnRefreshListener(this::loadInvitations);
  }

  private void showEmptyState() {
    binding.loading.shimmer.setVisibility(View.GONE);
    EmptyViewHelper.showState(binding.emptyView,
        getString(R.string.no_invitations),
        "",
        getDrawable(R.drawable.ic_no_invitation)
    );
  }

  private void declineInvitation(TournamentEntry invitation) {
    SendInvitation.start(getDisposables(), 3, this, getTournamentId(), getSessionToken(), invitation);
  }

  /**
   * Runs after each successful removal, so handling the last invitation calls closeHost.
   */
  private void finishIfEmpty() {
    if (CollectionUtils.isListEmpty(invitations)) {
      closeHost();
    }
  }

  public static InvitationsFragment newInstance() {
    return new InvitationsFragment();
  }
}
