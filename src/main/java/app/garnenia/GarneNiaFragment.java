/*
 * Shows one friend tournament: its cover picture, its title, a tab per point system, admin tools
 * for inviting, kicking and editing the cover, and a join request for users who are not members.
 * loadGarneNia starts request 1, and every background request reports back through three
 * callbacks: onResultReceived when it starts, onResultSet on success and onError on failure. Each
 * callback branches on the same integer request code. garneNia, myUser, requestToJoin and both ids
 * are kept in the instance-state Bundle, so a recreated fragment can redraw without reloading.
 * myUser is set in onCreate before any isAdmin check, which reads it. Child pages register through
 * addListener so join-state changes reach them.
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
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.collect.Lists;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.chat.ChatActivity;
import com.dortador.norverix.activities.friend.tournaments.GarneNiaSettingsActivity;
import com.dortador.norverix.activities.home.ImageActivity;
import com.dortador.norverix.activities.invitations.RequestedInvitationsActivity;
import com.dortador.norverix.activities.users.ProfileActivity;

import actions.FriendTournamentActions;

import adapters.LabelIconAdapter;

import app.ui.BaseFragment;

import items.ActionItem;
import items.MemberBase;
import items.NavItem;
import items.ReminderBase;

import app.common.AppUtils;
import app.common.EmptyViewHelper;
import app.common.ErrorHandler;
import app.common.FragmentHelper;
import app.common.ImageHelper;
import app.common.ImageOptionsMenu;
import app.common.RemoteConfigHelper;
import app.common.UserOptions;
import app.common.ViewPagerTweaks;

import app.databinding.GarneNiaTabBinding;

import dialogs.AlertDialogFragment;
import dialogs.ChoiceListFragment;
import dialogs.SearchDialogFragment;

import app.error.GarneNiaError;
import app.error.InvitationError;
import app.error.RatingError;
import app.error.SessionError;
import app.error.TournamentEndError;

import errors.ErrorInfo;
import errors.ErrorMapper;

import app.invitation.CreateGarneNia;
import app.invitation.JoinTournament;

import app.launcher.PointSystemRequest;
import app.launcher.TournamentUnregisterRequest;
import app.launcher.UserProfileRequest;

import listeners.ListenerHost;
import listeners.ListenerItem;

import app.model2.Member;
import app.model2.Tournament;

import app.pager.MatchPagerAdapter;

import app.parcel.NamedCount;
import app.parcel.ToggleState;

import app.norverix.share.PictureRequest;
import app.norverix.share.NorverixSection;

import app.repository.AnalyticsLogger;
import app.repository.Preferences;
import app.repository.UserRepository;

import app.ui2.AppBarDialog;
import app.ui2.RecyclerSheet;
import app.ui2.UserSearchFragment;

import command.IntentTaskCommand;

import app.upload.UploadError;

import app.util2.AndroidUtils;
import app.util2.CollectionUtils;
import app.util2.ImageLoader;
import app.util2.MapUtils;
import app.util2.MessageUtils;
import app.util2.RevealAnimUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements several dialog and page callback interfaces so that sheets, dialogs and child pages
 * report back here. Each dialog is shown on the child fragment manager with a request id, and that
 * id picks the branch in onChoiceResult or onResult.
 */
public class GarneNiaFragment extends BaseFragment implements
        ListenerHost,
        LabelIconAdapter.LabelListener,
        AlertDialogFragment.AlertDialogListener,
        SearchDialogFragment.SearchListener,
        ChoiceListFragment.ChoiceListener,
        FriendTournamentActions {
    /**
     * Set in createViewBinding. Any method that touches views assumes the view has already been
     * created.
     */
    private GarneNiaTabBinding binding;
    /**
     * Opens ImageActivity to view the cover. Its only handled result is 2, which shows a "can't
     * load image" snackbar.
     */
    private ActivityResultLauncher imageLauncher;
    private ActivityResultLauncher settingsLauncher;
    private ActivityResultLauncher invitationsLauncher;
    /**
     * Receives the cropped cover image. A successful crop starts the upload chain: request 7, then
     * request 10.
     */
    private ActivityResultLauncher cropLauncher;
    /**
     * Decides where onCancel goes: MainActivity when true, otherwise the host is closed.
     */
    private boolean landing;
    /**
     * tournamentId and garneNiaId arrive through newInstance and are passed to every request this
     * fragment starts.
     */
    private int tournamentId;
    private int garneNiaId;
    /**
     * Null until request 1 succeeds or a saved copy is restored. isAdmin, canShowSettings and
     * isParticipant all return false while it is null.
     */
    private Tournament garneNia;
    /**
     * Built from preferences on first creation and restored from the Bundle afterwards. Its id is
     * compared with garneNia.getCapacity() to decide admin rights.
     */
    private Member myUser;
    /**
     * Join-request state. It is active while request 19 runs and selected once that request
     * succeeds; see updateListeners.
     */
    private ToggleState requestToJoin;
    /**
     * Kept so the previous mediator can be detached before setupViewPager binds a new adapter.
     */
    private TabLayoutMediator tabMediator;
    /**
     * Keyed by the id each page passes to addListener. A repeated id replaces the earlier
     * listener.
     */
    private final Map<Integer, ListenerItem> listeners = MapUtils.newHashMap();

    @Override
    protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = GarneNiaTabBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void onInitialize() {
        imageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> onGalleryResult(res));
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> onSettingsResult(res));
        invitationsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> onInvitationsResult(res));
        // The lambdas on the lines above only unpack ActivityResult, so the handle* methods
        // receive plain result codes. registerForActivityResult must be called before the fragment
        // is started, which is why registration happens at initialization.
        cropLauncher = registerForActivityResult(new CropImageContract(), this::onCropped);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Menu visibility depends on garneNia and myUser, so invalidateMenu re-runs
        // onCreateOptionsMenu whenever those change.
        setHasOptionsMenu(true);
        // myUser is resolved here rather than in onViewCreated, because refreshContent, which may
        // run there, calls isAdmin and that reads myUser.getId().
        if (savedInstanceState != null) {
            myUser = savedInstanceState.getParcelable("myUser");
        } else {
            myUser = new UserRepository().buildUserSettingsFromPrefs(requireContext());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar, swipe-refresh and click handlers are wired before any content is drawn or
        // loaded.
        setupListeners();
        // Values set through newInstance live only in fields, so after recreation the Bundle is
        // their sole source.
        if (savedInstanceState != null) {
            garneNiaId = savedInstanceState.getInt("garneNiaID");
            tournamentId = savedInstanceState.getInt("tournamentID");
            garneNia = savedInstanceState.getParcelable("garneNia");
            requestToJoin = savedInstanceState.getParcelable("requestToJoin");
            landing = savedInstanceState.getBoolean("landing");

            // A restored tournament is redrawn immediately; only a missing one triggers a network
            // reload.
            if (garneNia != null) {
                refreshContent();
            } else {
                loadGarneNia();
            }
        } else {
            // Must exist before any join callback, because updateListeners dereferences it.
            requestToJoin = new ToggleState();
            loadGarneNia();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_friend_tournament, menu);

        MenuItem settings = menu.findItem(R.id.settings);
        // Settings are offered once the tournament is loaded and the user is logged in.
        settings.setVisible(canShowSettings());

        MenuItem chat = menu.findItem(R.id.chat);
        // Without settings, chat appears only for public events. With settings, chat follows the
        // first registered page's active state. Either branch needs garneNia non-null for chat to
        // appear.
        if (!canShowSettings()) {
            chat.setVisible(isParticipant());
        } else {
            chat.setVisible(hasActiveListener());
        }

        MenuItem invitation = menu.findItem(R.id.invitations);
        invitation.setVisible(isAdmin());

        // isAdmin already guarantees garneNia is non-null before isOpen is read.
        if (isAdmin()) {
            // The icon reflects whether the tournament is currently open.
            invitation.setIcon(garneNia.isOpen() ?
                    R.drawable.ic_invitation :
                    R.drawable.ic_no_invitation);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.settings) {
            // Passes the current tournament; the outcome is handled in handleSettingsResult.
            settingsLauncher.launch(GarneNiaSettingsActivity.createIntent(requireContext(), garneNia,
                    getTournamentId()));
            return true;
        }
        if (id == R.id.invitations) {
            invitationsLauncher.launch(RequestedInvitationsActivity.createIntent(requireContext(), garneNiaId));
            return true;
        }
        if (id == R.id.chat) {
            // Safe to read garneNia here only because the chat item is made visible only when
            // garneNia is non-null.
            ChatActivity.start(requireContext(), getTournamentId(), garneNiaId,
                    garneNia.getDescription());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the reads: myUser is read back in onCreate, and the rest in
        // onViewCreated.
        outState.putInt("tournamentID", tournamentId);
        outState.putInt("garneNiaID", garneNiaId);
        outState.putParcelable("myUser", myUser);
        outState.putParcelable("garneNia", garneNia);
        outState.putParcelable("requestToJoin", requestToJoin);
        outState.putBoolean("landing", landing);
    }

    private void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    private void setGarneNiaId(int garneNiaId) {
        this.garneNiaId = garneNiaId;
    }

    private void setLanding(boolean landing) {
        this.landing = landing;
    }

    /**
     * Settings are made through setters instead of an arguments Bundle, so they survive recreation
     * only through onSaveInstanceState.
     */
    public static GarneNiaFragment newInstance(int tournamentID, int garneNiaID, boolean landing) {
        GarneNiaFragment newGarneNiaFragment = new GarneNiaFragment();
        newGarneNiaFragment.setGarneNiaId(garneNiaID);
        newGarneNiaFragment.setTournamentId(tournamentID);
        newGarneNiaFragment.setLanding(landing);
        return newGarneNiaFragment;
    }

    @Override
    public int getTournamentId() {
        return tournamentId;
    }

    @Override
    public void onScroll(int i) {
        // Only admins animate the invite button; refreshContent keeps it hidden for everyone else.
        if (isAdmin()) {
            RevealAnimUtils.animateFabOnScroll(binding.addUserButton, i);
        }
    }

    @Override
    public void onLabelSelected(NamedCount namedCount) {
        // Any label selection shares the tournament; the chosen label is ignored.
        shareTournament();
    }

    @Override
    public void addListener(ListenerItem listener, int id) {
        listeners.put(id, listener);
    }

    @Override
    public void removeListener(int id) {
        listeners.remove(id);
    }

    @Override
    public void onCancel() {
        if (landing) {
            MainActivity.start(requireContext());
        } else {
            closeHost();
        }
    }

    @Override
    public void onUserClick(Member member) {
        // Opens the profile in the context of this tournament's id.
        openProfile(member.getId());
    }

    @Override
    public void onUserOptions(Member member) {
        // No options are offered on your own user
        if (isAdmin() && !isCurrentUser(member)) {
            // The member travels in the sheet's extras under "userTouched", and onChoiceResult
            // reads it back for request 12.
            Bundle bundle = new Bundle();
            bundle.putParcelable("userTouched", member);
            new RecyclerSheet.RecyclerSheetBuilder()
                    .setTitle(getString(R.string.user_options_title))
                    .setItems(UserOptions.getUserOptions(requireContext()))
                    .setExtras(bundle)
                    .show(getChildFragmentManager(), 12);
        }
    }

    @Override
    public boolean isCurrentUser(Member member) {
        // Users are matched by id alone.
        return myUser.getId() == member.getId();
    }

    @Override
    public void onSearchItemSelected(MemberBase base, int extra, Intent data) {
        // The selected item's id is used as the user id to invite, through request 9.
        inviteUser(base.getItemId());
    }

    @Override
    public void onAddItemSelected(ActionItem actionItem, int id, Intent intent) {}

    @Override
    public void onRemoveItemSelected(NavItem navItem, int extra, Intent data) {
        // Nothing to do
    }

    @Override
    public void requestJoin() {
        // Request 19. Its start, success and failure each call updateListeners with a different
        // pair of flags.
        JoinTournament.start(getDisposables(), 19, this, tournamentId, garneNiaId,
                getSessionToken());
    }

    @Override
    public ToggleState getRequestToJoin() {
        return requestToJoin;
    }

    @Override
    public void onJoinPressed() {
        requestJoin();
    }

    /**
     * Runs when request 1 starts. It hides the tabs, pager and invite button, collapses the app
     * bar, and shows the shimmer and the refresh spinner.
     */
    protected void showLoading() {
        invalidateMenu();

        // Show loading
        binding.loadingState.shimmer.setVisibility(View.VISIBLE);
        binding.loadingState.shimmer.startShimmer();

        // Hide other components
        binding.tabLayout.setVisibility(View.GONE);
        binding.appBarLayout.setExpanded(false);
        binding.viewPager.setVisibility(View.GONE);
        binding.addUserButton.hide();

        // Empty state
        binding.emptyView.hide();
        binding.swipeRefresh.setRefreshing(true);
    }

    /**
     * Shows the invite button for every user. On request 1 refreshContent runs right after and
     * hides it for non-admins, and setupViewPager restores the tabs.
     */
    protected void showContent() {
        invalidateMenu();

        // Hide loading
        binding.loadingState.shimmer.stopShimmer();
        binding.loadingState.shimmer.setVisibility(View.GONE);

        // Contents
        binding.appBarLayout.setExpanded(true);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.addUserButton.show();

        // Empty state
        binding.emptyView.hide();
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        invalidateMenu();
    }

    @Override
    public void onChoiceResult(int requestId, ReminderBase option, Intent intent) {
        // Options for image
        if (requestId == 4) {
            // Choosing a new image runs crop, then onCropped, then upload request 7, then
            // onResultSet 7, then uploadImage (request 10). Each step starts only after the
            // previous one succeeds.
            int option1 = option.getItemId();

            // Choose a new image
            if (option1 == 0) {
                cropLauncher.launch(ImageHelper.createOptions(getString(R.string.cover_picture)));
            }
            // Delete image
            else if (option1 == 1) {
                // Request 14; on success the cover is reloaded with the placeholder drawable.
                TournamentUnregisterRequest.start(getDisposables(), 14, this,
                        tournamentId, garneNiaId, getSessionToken());
            }
            // Open current image
            else if (option1 == 2) {
                openImage(garneNia.getTitle());
            }
        }
        // Options for user
        else if (requestId == 12) {
            int option1 = option.getItemId();

            // Open user profile
            if (option1 == 0) {
                Member user = ChoiceListFragment.extractDataBack(intent).getParcelable("userTouched");
                if (user != null)
                    openProfile(user.getId());
            }

            // Delete user
            else if (option1 == 1) {
                Member user = ChoiceListFragment.extractDataBack(intent).getParcelable("userTouched");
                // Nothing is removed yet; removal waits for confirmation in onResult under request
                // 16.
                showKickUserDialog(user);
            }
        }
    }

    @Override
    public void onResult(int requestId, int result, Intent data) {
        // Request 15 is the session-error dialog; result 0 logs the user out and opens the login
        // screen.
        if (requestId == 15) {
            if (result == 0) {
                AppUtils.logoutAndOpenLogin(requireContext());
            }
        }
        // Delete user
        else if (requestId == 16) {
            // Request 16 is the kick confirmation. Result 0 starts request 13 with the member
            // carried in the dialog's data.
            if (result == 0) {
                Member user = AlertDialogFragment.getDataBack(data).getParcelable("userTouched");
                UserProfileRequest.start(getDisposables(), 13, this, tournamentId, garneNia, user, getSessionToken());
            }
        }
    }

    @Override
    public void onSessionError() {
        ErrorHandler.showSessionErrorDialog(requireContext(), SessionError.SESSION_ERROR, getChildFragmentManager(), 15);
    }

    @Override
    public void onError(int requestCode, AbstractException error, Intent data) {
        super.onError(requestCode, error, data);
        // The listed error codes are the ones this screen can map; the resulting ErrorInfo is used
        // by every branch below.
        ErrorInfo errorInfo = ErrorMapper.map(error, UploadError.IMAGE_OVER_SIZE,
                UploadError.ERROR_ON_UPLOAD, SessionError.SESSION_ERROR,
                GarneNiaError.NOT_THE_ADMIN,
                GarneNiaError.THE_USER_IS_NOT_PART_OF_THE_FRIEND_TOURNAMENT,
                GarneNiaError.FRIEND_TOURNAMENT_NOT_EXISTS,
                InvitationError.USER_ALREADY_IN_FRIEND_TOURNAMENT,
                TournamentEndError.TOURNAMENT_ALREADY_ENDED,
                RatingError.CALCULATING_RATING
        );

        // Requests 1 and 20 replace the whole screen with an error state. The other codes only
        // show a message and a possible session dialog over the current content.
        if (requestCode == 1 || requestCode == 20) {
            showError(errorInfo);
        }
        // Load image error
        else if (requestCode == 7) {
            showErrorDialog(errorInfo);
        }
        // Invite user
        else if (requestCode == 9) {
            showErrorDialog(errorInfo);
        }
        // Upload image
        else if (requestCode == 10) {
            showErrorDialog(errorInfo);
        }
        // Kick user
        else if (requestCode == 13) {
            showErrorDialog(errorInfo);
        }
        // Remove image
        else if (requestCode == 14) {
            showErrorDialog(errorInfo);
        }
        // Join tournament
        else if (requestCode == 19) {
            // Both flags are reset to false, which clears the loading state and leaves the request
            // unsent, so the user can try again.
            updateListeners(false, false);
            showErrorDialog(errorInfo);
        }
    }

    @Override
    public void onResultSet(int requestCode, Intent data) {
        super.onResultSet(requestCode, data);
        // Loading visuals are stopped before the new tournament replaces the old one and is drawn.
        if (requestCode == 1) {
            showContent();
            garneNia = PointSystemRequest.getTournament(data);
            refreshContent();
        }
        // Image loaded
        else if (requestCode == 7) {
            // Request 7 only stores the file. The returned URL is then attached to the tournament
            // through request 10.
            uploadImage(PictureRequest.resultFrom(data).getUrl());
        }
        // Invitation sent
        else if (requestCode == 9) {
            MessageUtils.showSnackbar(getView(), getString(R.string.invitation_sent));
        }
        // Image uploaded
        else if (requestCode == 10) {
            MessageUtils.showSnackbar(getView(), getString(R.string.image_uploaded));

            // The saved URL comes back as the command's title and becomes the tournament's title
            // field, which holds the cover source.
            String url = IntentTaskCommand.fromIntent(data).getTitle();

            garneNia.setTitle(url);
            RevealAnimUtils.makeInvisible(binding.tournamentPicture);
            // Result code 1 is set here, on image removal and on rename, for each change made on
            // this screen.
            setResultCode(1);
            ImageLoader.loadImageWithAnimation(ImageLoader.withFragment(this),
                    garneNia.getTitle(),
                    binding.tournamentPicture,
                    R.drawable.ui_nav_header_background);
        }
        // Kick user
        else if (requestCode == 13) {
            Member user = UserProfileRequest.getUser(data);
            AnalyticsLogger.getInstance().logGarneNiaKick(user.getName());
            MessageUtils.showSnackbar(getView(), getString(R.string.user_deleted));
            // Reloads so the removed member disappears from the pages.
            loadGarneNia();
        }
        // Remove image
        else if (requestCode == 14) {
            MessageUtils.showSnackbar(getView(), getString(R.string.image_deleted));
            setResultCode(1);
            ImageLoader.loadImageWithAnimation(ImageLoader.withFragment(this), "",
                    binding.tournamentPicture,
                    R.drawable.ui_nav_header_background);
        }
        // Join tournament
        else if (requestCode == 19) {
            // Flags (false, true): loading ends and the request is marked as sent.
            updateListeners(false, true);
            MessageUtils.showSnackbar(getView(), getString(R.string.request_participate_sent));
            AnalyticsLogger.getInstance().logInviteRequestFf();
        }
    }

    @Override
    public void onResultReceived(int requestCode, Intent data) {
        super.onResultReceived(requestCode, data);
        // Only request 1 switches to the loading layout; the others show progress snackbars.
        if (requestCode == 1) {
            showLoading();
        }
        // Uploading image
        else if (requestCode == 7) {
            // An indefinite snackbar stays until dismissed or replaced, here by the "image
            // uploaded" snackbar or an error message.
            MessageUtils.showSnackbar(getView(), getString(R.string.uploading_image), Snackbar.LENGTH_INDEFINITE);
        }
        // Invite user
        else if (requestCode == 9) {
            MessageUtils.showSnackbar(getView(), getString(R.string.sending_invitation));
        }
        // Kick user
        else if (requestCode == 13) {
            MessageUtils.showSnackbar(getView(), getString(R.string.deleting_user));
        }
        // Delete image
        else if (requestCode == 14) {
            MessageUtils.showSnackbar(getView(), getString(R.string.deleting_image), Snackbar.LENGTH_INDEFINITE);
        }
        // Join tournament
        else if (requestCode == 19) {
            // Flags (true, false): the toggle and every page show loading until request 19
            // finishes.
            updateListeners(true, false);
        }
    }

    private void onCoverClick(View v) {
        showCoverPictureOptions();
    }

    private void onInviteClick(View v) {
        showSearchUserDialog();
    }

    private void onGalleryResult(ActivityResult result) {
        handleImageLoadError(result.getResultCode());
    }

    private void onCropped(CropImageView.CropResult result) {
        // A successful crop is written to a file and uploaded as request 7; a failed crop shows
        // only a generic error.
        if (result.isSuccessful())
            uploadCoverImage(ImageHelper.getCroppedFile(result, requireContext()));
        else
            MessageUtils.showSnackbar(getView(), getString(R.string.app_error));
    }

    private void onSettingsResult(ActivityResult result) {
        handleSettingsResult(result.getResultCode(), result.getData());
    }

    private void onInvitationsResult(ActivityResult result) {
        handleInvitationsResult(result.getResultCode());
    }

    private void setupViewPager() {
        // A single point system needs no tabs; for example, a list of size 1 hides the tab layout.
        binding.tabLayout.setVisibility(garneNia.getPointSystemList().size() == 1 ?
                View.GONE : View.VISIBLE);

        MatchPagerAdapter adapter = new MatchPagerAdapter(this,
                garneNia.getPointSystemList(),
                garneNiaId);

        binding.viewPager.setAdapter(adapter);
        // Detaching removes the old mediator's callbacks before a new one binds the tabs to the
        // new adapter.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab);
        tabMediator.attach();
        // Opens the page for the current point system; with list [A, B, C] and current B, page 1
        // is selected.
        binding.viewPager.setCurrentItem(garneNia.getPointSystemList().indexOf(garneNia.getPointSystem()));

        ViewPagerTweaks.increaseSwipeSensitivity(binding.viewPager);
    }

    private void configureTab(TabLayout.Tab tab, int pos) {
        // The tab label is the point system's name at that position.
        tab.setText(garneNia.getPointSystemList().get(pos).getName());
    }

    private boolean hasActiveListener() {
        // Only the listener under the first key returned by the map's iterator is consulted. With
        // several listeners, which one that is depends on HashMap order.
        if (!MapUtils.isMapEmpty(listeners)) {
            ListenerItem item = listeners.get(listeners.keySet().iterator().next());
            return Objects.requireNonNull(item).isActive();
        }
        return false;
    }

    /**
     * The ToggleState and every page receive the same pair. The sequence is start (true, false),
     * then success (false, true) or failure (false, false).
     */
    private void updateListeners(boolean showLoading, boolean isActive) {
        requestToJoin.setActive(showLoading);
        requestToJoin.setSelected(isActive);

        if (!MapUtils.isMapEmpty(listeners)) {
            for (ListenerItem listener : listeners.values()) {
                listener.setToggleState(showLoading, isActive);
            }
        }
    }

    /**
     * Requires garneNia to be non-null; it is called only after a load succeeds or a saved copy is
     * restored.
     */
    private void refreshContent() {
        invalidateMenu();
        if (isAdmin()) {
            binding.addUserButton.show();
        } else {
            binding.addUserButton.hide();
        }

        binding.loadingState.shimmer.setVisibility(View.GONE);

        // Pull-to-refresh is turned off once content is shown.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setRefreshing(false);
        ImageLoader.loadImageWithAnimation(ImageLoader.withFragment(this),
                garneNia.getTitle(),
                binding.tournamentPicture,
                R.drawable.ui_nav_header_background);

        updateTitle();

        binding.editToolbar.getRoot().setVisibility(isAdmin() ? View.VISIBLE : View.GONE);

        // A failure while building explanations is reported remotely but does not stop the pager
        // from being built.
        try {
            showExplanations();
        } catch (Exception e1) {
            RemoteConfigHelper.recordException(e1);
            RemoteConfigHelper.logMessage("Show explains", e1.getMessage());
        }

        setupViewPager();
    }

    private void showExplanations() {
        if (isAdmin()) {
            // Steps are added in display order: the cover picture first, then the invite button.
            List sequenceList = Lists.newArrayList();

            // Image
            sequenceList.add(FragmentHelper.buildDialog(this, binding.tournamentPicture,
                    getString(R.string.cover_picture),
                    getString(R.string.image_profile_explain)));

            // Invite user
            sequenceList.add(FragmentHelper.buildDialog(this, binding.addUserButton,
                    getString(R.string.invite),
                    getString(R.string.invitations_explain)));

            // Stored under the "explainGarneNia" key; built only for admins.
            FragmentHelper.replaceItems(requireContext(), "explainGarneNia", sequenceList);
        }
    }

    private void updateTitle() {
        binding.collapsingToolbarLayout.setTitle(garneNia.getDescription());
    }

    private void setupListeners() {
        // The host's navigation callbacks receive this fragment's toolbar.
        getNavigationCallbacks().setToolbar(binding.toolbar);
        binding.swipeRefresh.setOnRefreshListener(this::loadGarneNia);

        // The picture starts invisible; ImageLoader animates it in once loaded.
        RevealAnimUtils.makeInvisible(binding.tournamentPicture);

        binding.tournamentPictureBackground.setOnClickListener(this::onCoverClick);
        binding.addUserButton.setOnClickListener(this::onInviteClick);
    }

    private void invalidateMenu() {
        // Rebuilds the menu through the activity, so the visibility rules in onCreateOptionsMenu
        // run again with the current state.
        requireActivity().invalidateOptionsMenu();
    }

    private boolean canShowSettings() {
        return garneNia != null && Preferences.getInstance(requireContext()).isLoggedIn();
    }

    private boolean isAdmin() {
        // Admin means the tournament's capacity value equals the current user's id; an unloaded
        // tournament never counts.
        return garneNia != null && garneNia.getCapacity() == myUser.getId();
    }

    private boolean isParticipant() {
        return garneNia != null && garneNia.isPublicEvent();
    }

    private void shareTournament() {
        AnalyticsLogger.getInstance().logShareGarneNia();
        // The link is built from both ids, and the message embeds the tournament's description.
        String url = AppUtils.getGarneNiaShareUrl(requireContext(),
                tournamentId, garneNiaId);
        String shareBody = getString(R.string.friend_tournament_share_message,
                garneNia.getDescription(), url);

        Intent intentToShare = AndroidUtils.createShareIntent(shareBody, getString(R.string.share));
        AndroidUtils.openIntent(intentToShare, requireContext());
    }

    private void loadGarneNia() {
        // Passes the current point system so a reload stays on the same page; it is null before
        // the first load or after settings clears it.
        PointSystemRequest.start(getDisposables(), 1, this, tournamentId, garneNiaId,
                garneNia != null ? garneNia.getPointSystem() : null,
                getSessionToken());
    }

    private void inviteUser(int userId) {
        CreateGarneNia.start(getDisposables(), 9, this, tournamentId, garneNiaId,
                userId, getSessionToken());
    }

    private void uploadImage(String file) {
        // Request 10. The file argument is the URL returned by request 7, not a local path.
        IntentTaskCommand.enqueue(getDisposables(), 10, this, getTournamentId(), garneNiaId,
                file, getSessionToken());
    }

    private void uploadCoverImage(File file) {
        // Request 7 stores the cropped file in the friend-tournament section.
        PictureRequest.start(getDisposables(), 7, this, file, NorverixSection.FRIEND_TOURNAMENT);
    }

    private void openImage(String src) {
        imageLauncher.launch(ImageActivity.createIntent(requireContext(), src));
    }

    private void openProfile(int userId) {
        ProfileActivity.start(requireContext(), userId, getTournamentId());
    }

    private void handleImageLoadError(int result) {
        // Other results from ImageActivity are ignored.
        if (result == 2) {
            MessageUtils.showSnackbar(getView(), getString(R.string.cant_load_image));
        }
    }

    private void handleSettingsResult(int result, Intent data) {
        // Results 2 and 4 close the screen with code 1. Result 3 applies the new name from the
        // returned data. Result 5 clears the point system so the reload passes null.
        if (result == 2 || result == 4) {
            finishWithCode(1);
        } else if (result == 3) {
            setResultCode(1);
            garneNia.setDescription(GarneNiaSettingsFragment.getNameExtra(data));
            updateTitle();
        } else if (result == 5) {
            garneNia.setPointSystem(null);
            loadGarneNia();
        }
    }

    private void handleInvitationsResult(int result) {
        // Only result 2 from the invitations screen triggers a reload.
        if (result == 2) {
            loadGarneNia();
        }
    }

    void showCoverPictureOptions() {
        // Admins get the image options sheet (request 4); everyone else goes straight to viewing
        // the cover.
        if (isAdmin()) {
            new RecyclerSheet.RecyclerSheetBuilder()
                    .setTitle(getString(R.string.cover_picture))
                    .setItems(ImageOptionsMenu.getImageOptions(requireContext()))
                    .show(getChildFragmentManager(), 4);
        } else {
            openImage(garneNia.getTitle());
        }
    }

    // Lists yourself and the tournament members to pick a user to invite
    void showSearchUserDialog() {
        // myUser goes first, followed by the tournament's results list.
        List list = CollectionUtils.newArrayList();
        list.add(myUser);
        list.addAll(garneNia.getResults());
        new UserSearchFragment.UserSearchBuilder()
                .setTitle(getString(R.string.search_user))
                .setSecondaryItems(list)
                .show(getChildFragmentManager(), 8);
    }

    private void showKickUserDialog(Member user) {
        // The key must match what onResult reads back for request 16.
        Bundle bundle = new Bundle();
        bundle.putParcelable("userTouched", user);

        new AppBarDialog.AppBarDialogBuilder()
                .setTitle(getString(R.string.user_option_kick_user))
                .setMessage(getString(R.string.kick_user_message, user.getName()))
                .setPositiveText(getString(R.string.user_option_kick_user))
                .setNegativeText(getString(R.string.cancel))
                .setDataBack(bundle)
                .show(getChildFragmentManager(), 16);
    }

    /**
     * showContent runs first to stop the shimmer and spinner; the app bar, pager and invite button
     * are then hidden so only the empty view remains.
     */
    private void showError(ErrorInfo errorInfo) {
        // 1. Show content components
        showContent();

        // 2. Hide views
        binding.appBarLayout.setExpanded(false);
        binding.viewPager.setVisibility(View.GONE);
        binding.addUserButton.hide();

        // 3. Handle error
        if (ErrorMapper.matches(errorInfo, GarneNiaError.THE_USER_IS_NOT_PART_OF_THE_FRIEND_TOURNAMENT)) {
            // Show request to join
            EmptyViewHelper.showStateWithAction(
                    binding.emptyView,      // Parent
                    getString(R.string.private_friend_tournament),  // Message
                    "",                                             // Description
                    getDrawable(R.drawable.menu_friends_tournaments),
                    getString(R.string.request_participate),        // Button Text
                    this::onJoinPressed                             // Listener
            );
        } else {
            // Other errors show an error state in the empty view, a message, and possibly the
            // session dialog.
            ErrorHandler.showErrorState(errorInfo, binding.emptyView, requireContext());
            ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), 15);
            showErrorDialog(errorInfo);
        }
    }

    private void showErrorDialog(ErrorInfo errorInfo) {
        ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
        // Uses request 15, so confirming this dialog (result 0 in onResult) logs the user out.
        ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), 15);
    }
}
