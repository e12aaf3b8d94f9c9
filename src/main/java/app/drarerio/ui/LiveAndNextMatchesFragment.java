/*
 * Shows live matches and upcoming matches in one list, each section under a title row. Loading is
 * chained: fetchMatches asks for next matches with request code 2. After a non-empty result,
 * onResultSet stores it, redraws, and requests live matches with code 3. The live result is stored
 * only when the live-matches-v2 flag is set, and both lists go through the instance state bundle.
 */
package app.drarerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import adapters.MatchDelegate;
import adapters.TextItemAdapter;

import app.adapter.DelegateAdapter;
import app.common.RemoteConfigHelper;
import app.model2.Match;
import app.navigation.LiveNavigator;
import app.navigation.NextNavigator;
import app.parcel.TitleItem;
import app.util2.CollectionUtils;

import com.dortador.norverix.R;

import java.util.List;

public class LiveAndNextMatchesFragment extends MatchListFragment {
  private List nextMatches;
  private List liveMatches;

  public LiveAndNextMatchesFragment() {
    nextMatches = CollectionUtils.newArrayList();
    liveMatches = CollectionUtils.newArrayList();
  }

  /**
   * Inserts a live header and the live rows at adapter position 0; it does nothing when there are
   * no live matches.
   */
  private void updateLiveMatches() {
    List items = CollectionUtils.newArrayList();
    if (!CollectionUtils.isListEmpty(liveMatches)) {
      items.add(new TitleItem(getString(R.string.live_matches)));
      items.addAll(liveMatches);
      getAdapter().addItemAt(items, 0);
    }
  }

  /**
   * Builds an optional live section followed by an optional next section, with a text delegate for
   * the title rows. Example: 2 live and 3 next matches give 7 items: header, 2 live, header, 3
   * next.
   */
  private void updateAdapters() {
    List items = CollectionUtils.newArrayList();
    List delegates = CollectionUtils.newArrayList();
    delegates.add(new MatchDelegate(this, this));
    delegates.add(new TextItemAdapter(this));
    if (!CollectionUtils.isListEmpty(liveMatches)) {
      items.add(new TitleItem(getString(R.string.live_matches)));
      items.addAll(liveMatches);
    }
    if (!CollectionUtils.isListEmpty(nextMatches)) {
      items.add(new TitleItem(getString(R.string.next_matches)));
      items.addAll(nextMatches);
    }
    bindAdapter(new DelegateAdapter(delegates, items));
  }

  private void fetchAllMatches() {
    LiveNavigator.openLiveMatches(getDisposables(), 3, this, getTournamentId(), getSessionToken());
  }

  /**
   * Long-press is accepted only for matches in the live list; an empty live list gives false.
   */
  @Override
  public boolean onLongClicked(Match match) {
    return !CollectionUtils.isListEmpty(liveMatches) && liveMatches.contains(match);
  }

  /**
   * Asks the parent tab about the next matches only; a missing communicator gives false.
   */
  private boolean hasNextMatches() {
    return getTabCommunicator() != null && getTabCommunicator().canShowMatches(nextMatches);
  }

  @Override
  public void onResultReceived(int requestCode, Intent data) {
    super.onResultReceived(requestCode, data);
    if (requestCode == 2) {
      startLoading();
    }
  }

  @Override
  protected void fetchMatches() {
    NextNavigator.openNextMatches(getDisposables(), 2, this, getTournamentId(), getSessionToken());
  }

  @Override
  protected int getMatchPosition(Match match) {
    // A live match sits after the live header.
    if (!CollectionUtils.isListEmpty(liveMatches) && liveMatches.contains(match)) {
      return 1 + liveMatches.indexOf(match);
    }
    // One header row for each non-empty section precedes the next matches.
    int index = 0;
    if (!CollectionUtils.isListEmpty(liveMatches)) {
      index = 1 + liveMatches.size();
    }
    // Example: with 2 live matches index is 3, so the first next match sits at 1 + 3 + 0 = 4,
    // after the live header, two live rows and the next header.
    return 1 + index + nextMatches.indexOf(match);
  }

  /**
   * Only next matches get the flag; a live match is left unchanged.
   */
  @Override
  protected void updateMatchFlag(Match match, boolean matchFinished) {
    if (nextMatches.contains(match)) {
      ((Match) nextMatches.get(nextMatches.indexOf(match))).setFinished(matchFinished);
    }
  }

  public static LiveAndNextMatchesFragment newInstance() {
    return new LiveAndNextMatchesFragment();
  }

  /**
   * Acts only with the international-cup flag on. Empty lists, or a tab that accepts the next
   * matches, trigger a fetch; otherwise the cached lists are redrawn. With the flag off nothing
   * happens on resume.
   */
  @Override
  public void onResume() {
    super.onResume();
    boolean isInternationalCup = RemoteConfigHelper.isInternationalCup();
    if (isInternationalCup) {
      if (CollectionUtils.isListEmpty(nextMatches) && CollectionUtils.isListEmpty(liveMatches)) {
        fetchMatches();
      }
      else if (hasNextMatches()) {
        fetchMatches();
      }
      else {
        clearContent();
        hideProgress();
        updateAdapters();
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelableArrayList("nextMatches", CollectionUtils.toArrayList(nextMatches));
    outState.putParcelableArrayList("liveMatches", CollectionUtils.toArrayList(liveMatches));
  }

  /**
   * Makes the same fetch-or-redraw choice as onResume, but only with the international-cup flag
   * off; a new fragment fetches only in that case too.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (savedInstanceState != null) {
      nextMatches = savedInstanceState.getParcelableArrayList("nextMatches");
      liveMatches = savedInstanceState.getParcelableArrayList("liveMatches");
      boolean isInternationalCup = RemoteConfigHelper.isInternationalCup();
      if (!isInternationalCup) {
        if (CollectionUtils.isListEmpty(nextMatches) && CollectionUtils.isListEmpty(liveMatches)) {
          fetchMatches();
        }
        else if (hasNextMatches()) {
          fetchMatches();
        }
        else {
          clearContent();
          hideProgress();
          updateAdapters();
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
      // An empty result shows the error banner and stops the chain, so live matches are not
      // requested.
      if (CollectionUtils.isListEmpty(NextNavigator.getNextMatchesFromIntent(data))) {
        showErrorBanner(getString(R.string.drarerio));
      }
      else {
        nextMatches = NextNavigator.getNextMatchesFromIntent(data);
        updateAdapters();
        // Live matches are requested only here, after the next matches are in place.
        fetchAllMatches();
      }
    }
    else if (requestCode == 3) {
      // Without the v2 flag the previous live list is kept and drawn again.
      if (RemoteConfigHelper.isLiveMatchesV2()) {
        liveMatches = LiveNavigator.getLiveMatchesFromIntent(data);
      }
      // updateLiveMatches inserts into the current adapter, and updateAdapters then replaces it
      // with one rebuilt from both lists.
      updateLiveMatches();
      updateAdapters();
    }
  }
}
