/*
 * Shows the pending requests for one tournament in a pull-to-refresh list and lets the user accept
 * or decline each one. Every operation is started with a request code (1 list, 3 accept, 4
 * decline), and onResultReceived, onResultSet and onError switch on that code.
 * requestedInvitations is the shared state, and the adapter is built from it in the same order, so
 * their indices must stay aligned on every removal or update. Handling the last request closes the
 * host, and the session error dialog with id 2 can log the user out.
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
import com.dortador.norverix.activities.users.ProfileActivity;

import app.adapter.DelegateAdapter;

import app.ui.RecyclerListFragment;

import androidx.viewbinding.ViewBinding;

import app.util2.CollectionUtils;

import app.databinding.InvitationsBinding;

import delegates.RequestAdapter;

import dialogs.AlertDialogFragment;

import app.error.InvitationError;
import app.error.SessionError;

import errors.ErrorInfo;
import errors.ErrorMapper;

import java.util.List;

import app.model2.Member;
import app.model2.Session2;

import app.invitation.ListTournaments;
import app.invitation.RejectInvitation;
import app.invitation.RespondInvitation;

import app.common.AppUtils;
import app.common.EmptyViewHelper;
import app.common.ErrorHandler;

public class GarneNiaInvitesFragment extends RecyclerListFragment
    implements AlertDialogFragment.AlertDialogListener, RequestAdapter.RequestListener {

  /**
   * Session2 items in display order, replaced whole by each list result and saved across
   * configuration changes.
   */
  private List requestedInvitations = Lists.newArrayList();
  /**
   * Set only by newInstance or from saved state, since no arguments bundle is used, so
   * onSaveInstanceState must keep it for recreation.
   */
  private int tournamentId;

  private InvitationsBinding binding;

  @Override protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
    binding = InvitationsBinding.inflate(inflater, container, false);
    return binding;
  }

  @Override public void onRequestAccept(Session2 invitation) {
    acceptRequest(invitation);
  }

  /**
   * List load (1) shows the loading skeleton, while accept (3) and decline (4) find the request
   * carried in data and mark its row active.
   */
  @Override public void onResultReceived(int requestCode, Intent data) {
    super.onResultReceived(requestCode, data);
    switch (requestCode) {
      case 1:
        // listRequests
        showLoading();
        break;
      case 3:
        // acceptRequest
        final Session2 acceptRequest = RejectInvitation.getInvitation(data);
        updateRequestState(acceptRequest, true);
        break;
      case 4:
        // declineRequest
        final Session2 declineRequest = RespondInvitation.getInvitation(data);
        updateRequestState(declineRequest, true);
        break;
    }
  }

  @Override public RecyclerView getRecyclerView() {
    return binding.recyclerView;
  }

  @Override public void onRequestDecline(Session2 invitation) {
    declineRequest(invitation);
  }

  /**
   * Handles only dialog id 2, raised from onError; button index 0 logs out and opens login, and
   * any other button does nothing.
   */
  @Override public void onResult(int requestId, int which, Intent data) {
    switch (requestId) {
      case 2:
        // session error dialog
        if (which == 0) {
          AppUtils.logoutAndOpenLogin(requireContext());
        }
        break;
    }
  }

  private void acceptRequest(Session2 request) {
    RejectInvitation.start(getDisposables(), 3, this, getTournamentId(), request, getSessionToken());
  }

  /**
   * Undoes showLoading, turning pull-to-refresh back on after it was disabled for the load.
   */
  protected void showContentState() {
    binding.loading.shimmer.stopShimmer();
    binding.loading.shimmer.setVisibility(View.GONE);
    binding.swipeRefresh.setRefreshing(false);
    binding.swipeRefresh.setEnabled(true);
    getRecyclerView().setVisibility(View.VISIBLE);
  }

  private void loadRequests() {
    ListTournaments.start(getDisposables(), 1, this, getTournamentId(), tournamentId, getSessionToken());
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // save garneNiaID and requested invitations in case of configuration change
    outState.putInt("garneNiaID", tournamentId);
    outState.putParcelableArrayList("requestedInvitations", Lists.newArrayList(requestedInvitations));
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupRefresh();

    // A restored non-empty list is shown without a network call; an empty restored list, or a
    // fresh start, triggers a load.
    if (savedInstanceState != null) {
      tournamentId = savedInstanceState.getInt("garneNiaID");
      requestedInvitations = savedInstanceState.getParcelableArrayList("requestedInvitations");
      if (!CollectionUtils.isListEmpty(requestedInvitations)) {
        showRequests();
      } else {
        loadRequests();
      }
    } else {
      loadRequests();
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

  @Override public void onError(int what, AbstractException error, Intent data) {
    super.onError(what, error, data);
    final ErrorInfo errorInfo =
        ErrorMapper.map(error, SessionError.SESSION_ERROR, InvitationError.USER_ALREADY_IN_FRIEND_TOURNAMENT,
            InvitationError.INVITATION_NOT_EXIST);
    switch (what) {
      case 1:
        // listRequests
        showContentState();
        // showContentState made the list visible, so it is hidden again here to leave only the
        // error state in the empty view.
        getRecyclerView().setVisibility(View.GONE);
        ErrorHandler.showErrorState(errorInfo, binding.emptyView, requireContext());
        ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), 2);
        break;
      case 3:
        // acceptRequest
        final Session2 acceptRequest = RejectInvitation.getInvitation(data);
        // A failed accept or decline marks the row inactive but keeps it in the list.
        updateRequestState(acceptRequest, false);
        ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
        ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), 2);
        break;
      case 4:
        // declineRequest
        final Session2 declineRequest = RespondInvitation.getInvitation(data);
        updateRequestState(declineRequest, false);
        ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
        ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), 2);
        break;
    }
  }

  @Override public void onProfileClick(Member member) {
    ProfileActivity.start(requireContext(), member.getId(), getTournamentId());
  }

  @Override public void onResultSet(int requestId, Intent data) {
    super.onResultSet(requestId, data);
    switch (requestId) {
      case 1:
        // listRequests
        showContentState();
        requestedInvitations = ListTournaments.getResult(data);
        if (CollectionUtils.isListEmpty(requestedInvitations)) {
          binding.loading.shimmer.setVisibility(View.GONE);
          EmptyViewHelper.showState(binding.emptyView,
              getString(R.string.no_invitations),
              "",
              getDrawable(R.drawable.ic_no_invitation));
        } else {
          showRequests();
        }
        break;
      case 3:
        // acceptRequest
        if (AppUtils.isZero(RejectInvitation.getResult(data).getValue())) {
          final Session2 acceptRequest = RejectInvitation.getInvitation(data);
          removeRequest(acceptRequest);
          setResultCode(2);
          finishIfEmpty();
        }
        break;
      case 4:
        // declineRequest
        if (AppUtils.isZero(RespondInvitation.getResult(data).getValue())) {
          final Session2 declineRequest = RespondInvitation.getInvitation(data);
          removeRequest(declineRequest);
          finishIfEmpty();
        }
        break;
    }
  }

  private void finishIfEmpty() {
    if (CollectionUtils.isListEmpty(requestedInvitations)) {
      closeHost();
    }
  }

  /**
   * The same index is removed from the list and the adapter, which holds only because showRequests
   * copied the list in order. For example, with three requests, removing index 1 leaves items 0
   * and 1 matching in both.
   */
  private void removeRequest(Session2 request) {
    final int indexOfRequest = requestedInvitations.indexOf(request);
    if (indexOfRequest != -1) {
      requestedInvitations.remove(indexOfRequest);
      getAdapter().removeItem(indexOfRequest);
    }
  }

  /**
   * Changes the stored instance, which is the same object the adapter holds, so notifyItemChanged
   * rebinds the row with the new flag.
   */
  private void updateRequestState(Session2 member, boolean enabled) {
    final int indexOfMember = requestedInvitations.indexOf(member);
    if (indexOfMember != -1) {
      ((Session2) requestedInvitations.get(indexOfMember)).setActive(enabled);
      getAdapter().notifyItemChanged(indexOfMember);
    }
  }

  /**
   * Builds a new adapter on every call; items is a new list but shares the Session2 objects, and
   * RequestAdapter reports accept and decline clicks back here.
   */
  private void showRequests() {
    binding.loading.shimmer.setVisibility(View.GONE);
    final List items = CollectionUtils.newArrayList();
    final List delegates = CollectionUtils.newArrayList();
    delegates.add(new RequestAdapter(this, this));
    items.addAll(requestedInvitations);
    bindAdapter(new DelegateAdapter(delegates, items));
  }

  private void setupRefresh() {
    binding.swipeRefresh.setOnRefreshListener(this::loadRequests);
  }

  private void setTournamentId(int tournamentId) {
    this.tournamentId = tournamentId;
  }

  public static GarneNiaInvitesFragment newInstance(int tournamentId) {
    final GarneNiaInvitesFragment f = new GarneNiaInvitesFragment();
    f.setTournamentId(tournamentId);
    return f;
  }

  private void declineRequest(Session2 request) {
    RespondInvitation.start(getDisposables(), 4, this, getTournamentId(), request, getSessionToken());
  }
}
