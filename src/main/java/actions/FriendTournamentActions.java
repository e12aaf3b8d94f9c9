package actions;

import app.model2.Member;
import app.parcel.ToggleState;
import listeners.ListenerHost;

/**
 * What a friend tournament screen does for the member pages under it.
 */
public interface FriendTournamentActions extends ListenerHost {

    void onScroll(int dy);

    void onUserClick(Member member);

    void onUserOptions(Member member);

    boolean isCurrentUser(Member member);

    void requestJoin();

    ToggleState getRequestToJoin();

    void onJoinPressed();

    void hideLoading();

    void onSessionError();
}
