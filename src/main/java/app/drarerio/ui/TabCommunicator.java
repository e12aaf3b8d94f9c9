package app.drarerio.ui;

import java.util.List;

import app.model2.Match;

/**
 * Parent fragment callbacks: report a changed match, and judge a match list to decide whether a
 * tab refetches.
 */
public interface TabCommunicator {
  void onMatchChanged(Match match);

  boolean canShowMatches(List<Match> matches);
}
