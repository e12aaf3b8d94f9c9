/*
 * Base for the match list tabs. It owns the binding, refresh control, shimmer loader and empty
 * view, and it handles predictions. Accepting a match opens a result dialog, and a valid confirmed
 * result is sent with request code 1. That first marks the match finished; success then stores the
 * event on the adapter item and clears the flag, and an error clears it and shows a message.
 * Subclasses supply fetching, position lookup and flag updates, and code 2 serves both their list
 * loads and the session-error dialog.
 */
package app.drarerio.ui;

import adapters.MatchDelegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RecyclerListFragment;
import androidx.viewbinding.ViewBinding;
import app.common.AppUtils;
import app.common.EmptyViewHelper;
import app.common.ErrorHandler;
import app.databinding.FragmentCategoryBinding;
import app.decoration.MatchItemDecoration;
import app.error.MatchError;
import app.error.SessionError;
import errors.ErrorInfo;
import errors.ErrorMapper;
import app.model2.Address;
import app.model2.Event;
import app.model2.Match;
import app.navigation.ResultNavigator;
import app.ui2.MatchResultDialog;
import app.util2.MessageUtils;

import com.google.common.collect.Lists;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;

import dialogs.AlertDialogFragment;

import java.util.List;

public abstract class MatchListFragment extends RecyclerListFragment
    implements MatchDelegate.MatchListener, MatchResultDialog.ResultListener, AlertDialogFragment.AlertDialogListener {
  /**
   * Set from the parent fragment in onAttach; it stays null when there is no suitable parent, so
   * callers check it first.
   */
  private TabCommunicator tabCommunicator;
  private FragmentCategoryBinding binding;

  /**
   * Pull-to-refresh calls the subclass's fetchMatches directly.
   */
  private void setupRefreshListener() {
    binding.refreshLayout.setOnRefreshListener(this::fetchMatches);
  }

  /**
   * Both steps depend on the subclass list and its computed positions matching the adapter order.
   */
  private void refreshMatch(Match match, boolean matchFinished) {
    updateMatchFlag(match, matchFinished);
    getAdapter().notifyItemChanged(getMatchPosition(match));
  }

  /**
   * Notifies the parent tab, clears the finished flag, writes the confirmed event onto the adapter
   * item via setVenue, and redraws that row.
   */
  private void applyPrediction(Match match, Event result) {
    if (getTabCommunicator() != null) {
      getTabCommunicator().onMatchChanged(match);
    }
    updateMatchFlag(match, false);
    ((Match) getAdapter().getItem(getMatchPosition(match))).setVenue(result);
    getAdapter().notifyItemChanged(getMatchPosition(match));
  }

  @Override
  protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
    binding = FragmentCategoryBinding.inflate(inflater, container, false);
    return binding;
  }

  @Override
  public void onDetailsClicked(Address address) {
    MessageUtils.showSnackbar(getView(), address.getCity());
  }

  @Override
  public void onAcceptClicked(Match match) {
    MatchResultDialog.show(getChildFragmentManager(), match);
  }

  /**
   * Maps the exception using the session and match error kinds. A failed prediction with code 1
   * reverts its row and shows a message. Any other failed request stops refreshing, hides the list
   * and shows an error state in the empty view. In every case showSessionErrorDialog is called
   * with code 2, which onResult answers.
   */
  @Override
  public void onError(int requestCode, AbstractException exception, Intent data) {
    super.onError(requestCode, exception, data);
    final ErrorInfo errorInfo = ErrorMapper.map(exception, SessionError.SESSION_ERROR,
        MatchError.MATCH_ALREADY_PREDICTED, MatchError.MATCH_STARTED);
    if (requestCode == 1) {
      refreshMatch(ResultNavigator.getMatchFromIntent(data), false);
      ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
    }
    else {
      binding.refreshLayout.setRefreshing(false);
      hideProgress();
      getRecyclerView().setVisibility(View.GONE);
      ErrorHandler.showErrorState(errorInfo, binding.emptyView, requireContext());
    }
    ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), 2);
  }

  @Override
  public void onResultSet(int requestCode, Intent data) {
    super.onResultSet(requestCode, data);
    if (requestCode == 1) {
      applyPrediction(ResultNavigator.getMatchFromIntent(data), ResultNavigator.getEventFromIntent(data));
    }
  }

  @Override
  protected List getItemDecorations() {
    List itemDecorations = Lists.newArrayList();
    itemDecorations.add(new MatchItemDecoration(requireContext()));
    return itemDecorations;
  }

  @Override
  public void onResult(int requestCode, int resultCode, Intent data) {
    // Result code 0 from the session-error dialog logs out and opens login; any other answer is
    // ignored.
    if (requestCode == 2 && resultCode == 0) {
      AppUtils.logoutAndOpenLogin(requireContext());
    }
  }

  @Override
  public void onResultConfirmed(Match match, Event result) {
    // An invalid prediction is dropped here; isPredictionValid may already have shown a snackbar.
    if (isPredictionValid(match, result)) {
      ResultNavigator.openResult(getDisposables(), 1, this, getTournamentId(),
          match, result, getSessionToken());
    }
  }

  protected TabCommunicator getTabCommunicator() {
    return tabCommunicator;
  }

  @Override
  public void onResultReceived(int requestCode, Intent data) {
    super.onResultReceived(requestCode, data);
    // Code 1 here marks the match finished. onResultSet clears the flag instead.
    if (requestCode == 1) {
      Match match = ResultNavigator.getMatchFromIntent(data);
      refreshMatch(match, true);
    }
  }

  @Override
  public RecyclerView getRecyclerView() {
    return binding.recyclerView;
  }

  protected void clearContent() {
    binding.emptyView.hide();
  }

  protected void showContent() {
    binding.refreshLayout.setRefreshing(false);
    hideProgress();
    getRecyclerView().setVisibility(View.VISIBLE);
  }

  protected void hideProgress() {
    binding.loading.shimmer.stopShimmer();
    binding.loading.shimmer.setVisibility(View.GONE);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A null parent leaves the field null; a parent that is not a TabCommunicator throws
    // ClassCastException, which is logged and also leaves it null.
    try {
      tabCommunicator = (TabCommunicator) getParentFragment();
    } catch (Exception e) {
      logError("onAttach", "NO DrarerioTabCommunicator implemented");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRefreshListener();
    // The recycler does not save its own state; the subclasses keep their lists in the instance
    // state bundle.
    getRecyclerView().setSaveEnabled(false);
  }

  @Override
  public boolean onLongClicked(Match match) {
    return false;
  }

  protected void showErrorBanner(String message) {
    EmptyViewHelper.showState(binding.emptyView, "", message,
        ContextCompat.getDrawable(requireContext(), R.drawable.menu_tournament));
  }

  /**
   * Hides the list, starts the refresh spinner and shimmer, and clears the empty view; showContent
   * undoes the first three.
   */
  protected void startLoading() {
    getRecyclerView().setVisibility(View.GONE);
    binding.refreshLayout.setRefreshing(true);
    showLoadingIndicator();
    clearContent();
  }

  protected void showLoadingIndicator() {
    binding.loading.shimmer.startShimmer();
    binding.loading.shimmer.setVisibility(View.VISIBLE);
  }

  /**
   * A result with -1 in max attendees or attendee count is rejected without a message. For a live
   * match, a result that is available and full is rejected with the penalties snackbar. Anything
   * else passes.
   */
  protected boolean isPredictionValid(Match match, Event result) {
    boolean isPredictionValid = true;
    if (result.getMaxAttendees() == -1 || result.getAttendeeCount() == -1) {
      isPredictionValid = false;
    }
    else if (match.isLive() && !result.isUnavailable() && result.isFull()) {
      MessageUtils.showSnackbar(getView(), getString(R.string.select_who_won_on_penalties));
      isPredictionValid = false;
    }
    return isPredictionValid;
  }

  protected abstract void fetchMatches();

  protected abstract int getMatchPosition(Match match);

  protected abstract void updateMatchFlag(Match match, boolean matchFinished);
}
