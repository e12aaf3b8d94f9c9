/*
 * Lists the matches of one category in a recycler view. A load is sent with request code 2 through
 * the category navigator. onResultReceived switches to the loading state, and onResultSet stores
 * the returned items and rebuilds the adapter with a single match delegate. Matches and category
 * ID go through the instance state bundle. The international-cup flag and the parent tab's
 * canShowMatches answer decide whether to refetch or redraw from the cached list.
 */
package app.drarerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import adapters.MatchDelegate;

import app.adapter.DelegateAdapter;
import app.common.RemoteConfigHelper;
import app.model2.Match;
import app.navigation.CategoryNavigator;
import app.util2.CollectionUtils;

import com.dortador.norverix.R;

import java.util.List;

public class CategoryMatchesFragment extends MatchListFragment {
  /**
   * Source for the adapter rows; restored or fetched lists replace it whole, and only the finished
   * flags are edited in place.
   */
  private List matches;
  private int categoryId;

  public CategoryMatchesFragment() {
    matches = CollectionUtils.newArrayList();
  }

  /**
   * True only when a parent tab communicator exists and accepts the current list; with no
   * communicator the result is false, so cached matches are redrawn rather than refetched.
   */
  private boolean shouldLoadMatches() {
    return getTabCommunicator() != null && getTabCommunicator().canShowMatches(matches);
  }

  /**
   * One MatchDelegate and no header rows, so adapter positions equal list indices, which
   * getMatchPosition relies on.
   */
  private void updateAdapters() {
    List items = CollectionUtils.newArrayList();
    List delegates = CollectionUtils.newArrayList();
    delegates.add(new MatchDelegate(this, this));
    items.addAll(matches);
    bindAdapter(new DelegateAdapter(delegates, items));
  }

  @Override
  protected void fetchMatches() {
    CategoryNavigator.openCategoryMatches(getDisposables(), 2, this, getTournamentId(),
        categoryId, getSessionToken());
  }

  @Override
  public void onResultReceived(int requestCode, Intent data) {
    super.onResultReceived(requestCode, data);
    // Code 2 here only starts the loading state. The data arrives in onResultSet.
    if (requestCode == 2) {
      startLoading();
    }
  }

  /**
   * Sets the flag on the stored instance equal to the given match; a match not in the list gives
   * index -1, and get then throws IndexOutOfBoundsException.
   */
  @Override
  protected void updateMatchFlag(Match match, boolean matchFinished) {
    ((Match) matches.get(matches.indexOf(match))).setFinished(matchFinished);
  }

  @Override
  protected int getMatchPosition(Match match) {
    return matches.indexOf(match);
  }

  public static CategoryMatchesFragment newInstance(int categoryId) {
    CategoryMatchesFragment categoryMatchesFragment = new CategoryMatchesFragment();
    categoryMatchesFragment.setCategoryId(categoryId);
    return categoryMatchesFragment;
  }

  private void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  /**
   * With the international-cup flag off, a refetch happens only if the tab accepts the list. With
   * it on, a non-empty cache is refetched or redrawn by the same test, and an empty cache always
   * triggers a fetch.
   */
  @Override
  public void onResume() {
    super.onResume();
    boolean isInternationalCup = RemoteConfigHelper.isInternationalCup();
    if (!isInternationalCup) {
      if (shouldLoadMatches()) {
        fetchMatches();
      }
    }
    else if (!CollectionUtils.isListEmpty(matches)) {
      if (shouldLoadMatches()) {
        fetchMatches();
      }
      else {
        clearContent();
        hideProgress();
        getRecyclerView().setVisibility(View.VISIBLE);
        updateAdapters();
      }
    }
    else {
      fetchMatches();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The field is a plain List, so it is converted because the bundle stores an ArrayList.
    outState.putParcelableArrayList("matches", CollectionUtils.toArrayList(matches));
    outState.putInt("categoryID", categoryId);
  }

  /**
   * Both branches do nothing here when the international-cup flag is on, leaving loading to
   * onResume. With it off, a recreated fragment fetches when the restored list is empty and
   * otherwise refetches or redraws, while a new fragment always fetches.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (savedInstanceState != null) {
      matches = savedInstanceState.getParcelableArrayList("matches");
      categoryId = savedInstanceState.getInt("categoryID");
      boolean isInternationalCup = RemoteConfigHelper.isInternationalCup();
      if (!isInternationalCup) {
        if (!CollectionUtils.isListEmpty(matches)) {
          if (shouldLoadMatches()) {
            fetchMatches();
          }
          else {
            clearContent();
            hideProgress();
            getRecyclerView().setVisibility(View.VISIBLE);
            updateAdapters();
          }
        }
        else {
          fetchMatches();
        }
      }
    }
    else {
      boolean isInternationalCup = RemoteConfigHelper.isInternationalCup();
      if (!isInternationalCup) {
        fetchMatches();
      }
    }
  }

  @Override
  public void onResultSet(int requestCode, Intent data) {
    super.onResultSet(requestCode, data);
    if (requestCode == 2) {
      showContent();
      // A null result shows the error banner and keeps the previous matches; otherwise the
      // returned items replace the list and the adapter is rebuilt.
      if (CategoryNavigator.getResultFromIntent(data) == null) {
        showErrorBanner(getString(R.string.drarerio));
      }
      else {
        matches = CategoryNavigator.getResultFromIntent(data).getItems();
        updateAdapters();
      }
    }
  }
}
