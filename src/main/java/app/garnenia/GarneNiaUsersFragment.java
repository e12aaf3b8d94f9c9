/*
 * Shows the paged ranking of one friend tournament inside a parent fragment that implements
 * FriendTournamentActions, reached through communicator for clicks, scrolling, joining, hiding the
 * loader and session errors. The first page arrives in onResultSet under loader id 1 and becomes
 * garneNia. Later pages are requested from onLoadMore under id 2 and appended to both garneNia and
 * the adapter, with a Boolean footer row added through onResultReceived while they load. When
 * isActive is false, the requestToJoin toggle sits at position 0 above the member rows. Setup
 * values, the toggle and small result sets are carried across recreation through the saved
 * instance state.
 */
package app.garnenia;

import app.decoration.RankingItemDecoration;

import adapters.BooleanAdapter;
import adapters.FriendLoadingBinding;
import adapters.RatingDelegate;

import app.adapter.DelegateAdapter;
import app.common.ErrorHandler;
import app.common.RemoteConfigHelper;
import actions.FriendTournamentActions;
import listeners.ListenerItem;
import app.databinding.InvitationsBinding;
import app.error.GarneNiaError;
import app.error.InvitationError;
import app.error.SessionError;
import app.error.TournamentEndError;
import errors.ErrorInfo;
import errors.ErrorMapper;
import app.ui.RecyclerListFragment;
import app.launcher.TournamentRankingRequest;
import app.model2.Member;
import app.model2.PointSystem;
import app.model2.ResultPage;
import app.parcel.ToggleState;
import task.BaseTask;
import app.upload.UploadError;
import app.util2.CollectionUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortador.androidrz.exceptions.AbstractException;

import java.util.List;

/**
 * Paged ranking list for one friend tournament. Loader id 1 loads the first page and id 2 loads
 * each later page; onResultSet and onError branch on that id.
 */
public class GarneNiaUsersFragment extends RecyclerListFragment implements RatingDelegate.RatingListener, FriendLoadingBinding.Callback, ListenerItem {

    /**
     * Tournament id sent with every ranking request; saved under the key garneNiaID.
     */
    private int garneNiaId;
    /**
     * Current result set and page counter; null until the first page arrives, or after recreation
     * when it was too large to save, in which case page 1 is fetched again.
     */
    private ResultPage garneNia;
    private PointSystem pointSystem;
    /**
     * Returned by isRatingEnabled.
     */
    private boolean relativePoints;
    /**
     * Parent fragment, cast in onAttach; stays null when the cast fails.
     */
    private FriendTournamentActions communicator;
    /**
     * Join toggle shown as row 0 while isActive is false; copied from the parent on first creation
     * and updated by setToggleState.
     */
    private ToggleState requestToJoin;
    private InvitationsBinding binding;

    /**
     * Rebuilds the whole adapter from garneNia, so any footer or rows added directly to the old
     * adapter are dropped. The toggle goes first only when isActive is false, which is why
     * setToggleState refreshes position 0.
     */
    private void populateList() {
        List items = CollectionUtils.newArrayList();
        List delegates = CollectionUtils.newArrayList();
        delegates.add(new RatingDelegate(this, this));
        delegates.add(new FriendLoadingBinding(this, this));
        delegates.add(new BooleanAdapter(this));
        if (!isActive()) {
            items.add(requestToJoin);
        }

        items.addAll(garneNia.getItems());
        bindAdapter(new DelegateAdapter(delegates, items));
    }

    /**
     * Defers addLoadingItem to a later pass of the UI thread by posting it on the RecyclerView.
     */
    private void postAddLoading() {
        getRecyclerView().post(() -> addLoadingItem());
    }

    /**
     * Appends Boolean true as the footer row; as the last row it sits at getItemCount() - 1, the
     * position notified here and the one finishLoadingMore later removes.
     */
    private void addLoadingItem() {
        getAdapter().addItem(true);
        getAdapter().notifyItemChanged(getAdapter().getItemCount() - 1);
    }

    /**
     * Pull-to-refresh: resets the existing result set, then reloads page 1, which replaces
     * garneNia in onResultSet.
     */
    private void refresh() {
        if (garneNia != null) {
            garneNia.reset();
        }
        fetchPage(1);
    }

    /**
     * loaderId must be 1 or 2. Any other id reaches neither branch of onResultSet or onError.
     */
    private void fetchPage(int loaderId) {
        TournamentRankingRequest.start(getDisposables(), loaderId, this, getTournamentId(), garneNiaId, garneNia, pointSystem, getSessionToken());
    }

    /**
     * Arguments are set through setters on the instance rather than through a Bundle, so they
     * survive recreation only via onSaveInstanceState.
     */
    public static GarneNiaUsersFragment newInstance(PointSystem pointSystem, int id, boolean relativePoints) {
        GarneNiaUsersFragment fragment = new GarneNiaUsersFragment();
        fragment.setGarneNiaId(id);
        fragment.setPointSystem(pointSystem);
        fragment.setRelativePoints(relativePoints);
        return fragment;
    }

    /**
     * Looks the footer up by value but removes the last row, relying on addLoadingItem having
     * appended it last; with no footer present, no row is removed. Swipe refresh is re-enabled
     * either way.
     */
    private void finishLoadingMore() {
        binding.swipeRefresh.setEnabled(true);
        int index = getAdapter().indexOfItem(true);
        if (index != RecyclerView.NO_POSITION) {
            getAdapter().removeItem(getAdapter().getItemCount() - 1);
        }
    }

    private void setGarneNiaId(int garneNiaId) {
        this.garneNiaId = garneNiaId;
    }

    private void setPointSystem(PointSystem pointSystem) {
        this.pointSystem = pointSystem;
    }

    private void setRelativePoints(boolean relativePoints) {
        this.relativePoints = relativePoints;
    }

    /**
     * Must run after createViewBinding, because both listeners read the view binding. Every
     * vertical scroll delta is forwarded to the parent unchanged.
     */
    private void setupListeners() {
        binding.swipeRefresh.setOnRefreshListener(() -> refresh());
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                communicator.onScroll(dy);
            }
        });
    }

    @Override
    protected androidx.viewbinding.ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Stores the binding in the field as well as returning it; every view access in this class
        // goes through that field.
        return binding = InvitationsBinding.inflate(inflater, container, false);
    }

    @Override
    protected List getItemDecorations() {
        List modules = com.google.common.collect.Lists.newArrayList();
        modules.add(new RankingItemDecoration(requireContext()));
        return modules;
    }

    @Override
    public void onResultReceived(int requestCode, Intent data) {
        super.onResultReceived(requestCode, data);
        // Request code 1 swaps the list for the shimmer placeholder; code 2 adds the footer row
        // below the current items.
        switch (requestCode) {
            case 1:
                showLoading();
                break;
            case 2:
                // Adding the footer is queued on the RecyclerView instead of running inside this
                // callback.
                postAddLoading();
                break;
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected boolean isPaginationEnabled() {
        return true;
    }

    @Override
    public boolean isRatingEnabled() {
        return relativePoints;
    }

    @Override
    protected void onLoadMore() {
        // Skips when no first page exists yet, the end was reached, or a BaseTask is running, so
        // repeated scrolling near the bottom does not stack page-2 requests.
        if (garneNia != null && !garneNia.isEndReached() && !BaseTask.isRunning()) {
            fetchPage(2);
        }
    }

    @Override
    public void onRate(Member rateableMember) {
        communicator.onUserOptions(rateableMember);
    }

    @Override
    public void onReport(Member member) {
        communicator.onUserClick(member);
    }

    @Override
    public boolean isRatable(Member member) {
        // The current user's own row is not ratable.
        return !communicator.isCurrentUser(member);
    }

    @Override
    public void onListEmpty() {
        // Asks the parent to join only while the toggle is unselected.
        if (!requestToJoin.getSelected()) {
            communicator.onJoinPressed();
        }
    }

    /**
     * Stops every loading indicator and shows the list; the page-1 error path calls this and then
     * hides the list again.
     */
    protected void showContent() {
        binding.swipeRefresh.setRefreshing(false);
        binding.loading.shimmer.stopShimmer();
        binding.loading.shimmer.setVisibility(View.GONE);
        getRecyclerView().setVisibility(View.VISIBLE);
        binding.emptyView.hide();
    }

    @Override
    public void onAttach(Context context) {
        // If the parent is not a FriendTournamentActions the cast throws; the exception is logged
        // and communicator stays null.
        super.onAttach(context);
        try {
            communicator = (FriendTournamentActions) getParentFragment();
        } catch (Exception e) {
            logDebug("onAttach", "NO FriendTournamentActions implemented");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (communicator != null) {
            // Unregisters under the same points key that onResume or onViewCreated used to
            // register.
            communicator.removeListener(pointSystem.getPoints());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With this flag on, registration and loading run on every resume instead of once in
        // onViewCreated, whose block is the flag-off mirror of this one.
        if (RemoteConfigHelper.isInternationalCup()) {
            if (communicator != null) {
                communicator.addListener(this, pointSystem.getPoints());
            }
            if (garneNia == null) {
                fetchPage(1);
            } else {
                binding.loading.shimmer.stopShimmer();
                binding.loading.shimmer.setVisibility(View.GONE);
                populateList();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("pointSystem", pointSystem);
        savedInstanceState.putInt("garneNiaID", garneNiaId);
        savedInstanceState.putParcelable("requestToJoin", requestToJoin);
        savedInstanceState.putBoolean("relativePoints", relativePoints);
        // Results of up to 30 rows are saved; with 31 rows garneNia is left out, comes back null
        // in onViewCreated, and page 1 is fetched again.
        if (garneNia != null && garneNia.getItems().size() <= 30) {
            savedInstanceState.putParcelable("garneNia", garneNia);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
        // These keys must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            pointSystem = savedInstanceState.getParcelable("pointSystem");
            relativePoints = savedInstanceState.getBoolean("relativePoints");
            garneNiaId = savedInstanceState.getInt("garneNiaID");
            garneNia = savedInstanceState.getParcelable("garneNia");
            requestToJoin = savedInstanceState.getParcelable("requestToJoin");
        } else {
            // Si el requestToJoin es nuevo ponerle const por defecto...
            requestToJoin = new ToggleState();
            if (communicator != null) {
                requestToJoin.setSelected(communicator.getRequestToJoin().getSelected());
                requestToJoin.setActive(communicator.getRequestToJoin().getActive());
            }
        }

        // Flag-off counterpart of onResume's block: registers with the parent, then either loads
        // page 1 or rebuilds the list from the restored garneNia without showing the shimmer.
        if (!RemoteConfigHelper.isInternationalCup()) {
            if (communicator != null) {
                communicator.addListener(this, pointSystem.getPoints());
            }
            if (garneNia == null) {
                fetchPage(1);
            } else {
                binding.loading.shimmer.stopShimmer();
                binding.loading.shimmer.setVisibility(View.GONE);
                populateList();
            }
        }
    }

    @Override
    public void setToggleState(boolean active, boolean selected) {
        if (requestToJoin != null) {
            requestToJoin.setActive(active);
            requestToJoin.setSelected(selected);
        }

        if (getAdapter() != null) {
            // Row 0 is the toggle whenever it is shown, since populateList puts it first.
            getAdapter().notifyItemChanged(0);

        }
    }

    @Override
    public void onError(int loaderId, AbstractException ex, Intent intent) {
        super.onError(loaderId, ex, intent);
        // Maps the exception to one of the listed known errors; the result is compared by identity
        // with SessionError.SESSION_ERROR further down.
        ErrorInfo errorInfo = ErrorMapper.map(ex, UploadError.IMAGE_OVER_SIZE, UploadError.ERROR_ON_UPLOAD,
                SessionError.SESSION_ERROR, GarneNiaError.NOT_THE_ADMIN,
                GarneNiaError.THE_USER_IS_NOT_PART_OF_THE_FRIEND_TOURNAMENT,
                GarneNiaError.FRIEND_TOURNAMENT_NOT_EXISTS,
                InvitationError.USER_ALREADY_IN_FRIEND_TOURNAMENT,
                TournamentEndError.TOURNAMENT_ALREADY_ENDED);
        switch (loaderId) {
            case 1:
                // A failed first page leaves nothing to show, so after the loaders are cleared the
                // RecyclerView is hidden and the error state fills the empty view.
                showContent();
                getRecyclerView().setVisibility(View.GONE);
                communicator.hideLoading();
                ErrorHandler.showErrorState(errorInfo, binding.emptyView, requireContext());
                break;
            case 2:
                // A failed later page keeps the rows already loaded, drops the footer and shows a
                // message instead.
                finishLoadingMore();
                ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
                break;

        }
        // Session errors reach the parent after the per-loader handling, whichever loader failed.
        if (errorInfo == SessionError.SESSION_ERROR) {
            communicator.onSessionError();
        }
    }

    @Override
    public boolean isActive() {
        // Membership, read from isAscending (l_integrante); false until the first page has loaded.
        return garneNia != null && garneNia.isAscending();
    }

    /**
     * Opposite of showContent: hides the list and the empty view while the shimmer and the refresh
     * spinner run.
     */
    protected void showLoading() {
        getRecyclerView().setVisibility(View.GONE);
        binding.loading.shimmer.setVisibility(View.VISIBLE);
        binding.loading.shimmer.startShimmer();
        binding.emptyView.hide();
        binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    public void onResultSet(int loaderId, Intent intent) {
        super.onResultSet(loaderId, intent);
        switch (loaderId) {
            case 1:
                showContent();
                // Replaces any earlier result set, so both a first load and a refresh start from
                // this page.
                garneNia = TournamentRankingRequest.getTournament(intent);
                // Advancing the page counter here makes the next onLoadMore request the
                // following page.
                garneNia.nextPage();
                communicator.hideLoading();
                populateList();
                break;
            case 2:
                finishLoadingMore();
                // New rows go into garneNia, so saved state and later requests see them, and into
                // the adapter directly, without rebuilding it.
                List items = TournamentRankingRequest.getRankings(intent);
                garneNia.appendItems(items);
                garneNia.nextPage();
                getAdapter().addAll(items);
                break;
        }
    }
}
