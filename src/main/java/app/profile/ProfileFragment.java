/*
 * Shows a user's profile screen: a collapsing header with cover and avatar images above a paged
 * list made of a score row and the played matches. Every load and image operation runs as a job
 * started with a numeric id, and its progress and outcome come back through onResultReceived,
 * onResultSet and onError, which switch on those ids. The user field holds the loaded data and
 * paging state that all these handlers share, so it must be set by the first load (id 1) before
 * they run. The profile owner can crop, upload or delete either picture: a choice sheet leads to a
 * crop launcher, then a PictureRequest upload, then a link job, and finally a header reload.
 * Choosing a score item reloads the matches for that tournament, and pull-to-refresh returns to
 * the tournament the fragment was opened with.
 */
package app.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.decoration.TitledMatchDecoration;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.home.ImageActivity;

import adapters.BooleanAdapter;
import adapters.MatchDelegate;
import adapters.NestedListAdapter;
import adapters.ScoreAdapter;
import adapters.TextItemAdapter;

import app.adapter.DelegateAdapter;

import items.ReminderBase;

import app.norverix.share.PictureRequest;
import app.norverix.share.NorverixSection;

import java.io.File;
import java.util.List;

import app.error.SessionError;

import task.BaseTask;

import app.upload.UploadError;

import dialogs.AlertDialogFragment;
import dialogs.ChoiceListFragment;

import app.repository.AnalyticsLogger;
import app.repository.Preferences;
import app.repository.UserRepository;

import errors.ErrorInfo;
import errors.ErrorMapper;
import errors.ErrorType;

import app.jobs.IntRangeAltJob;
import app.jobs.IntRangeJob;
import app.jobs.LinkShareAltJob;
import app.jobs.LinkShareJob;
import app.jobs.ListJob;

import app.databinding.ProfileFragmentBinding;

import app.common.AppUtils;
import app.common.ImageHelper;
import app.common.ErrorHandler;
import app.common.FragmentHelper;
import app.common.ImageOptionsMenu;

import app.ui2.RecyclerSheet;

import app.model2.Address;
import app.model2.Match;
import app.model2.ReminderSlot;
import app.model2.ResultPage2;

import app.util2.AndroidUtils;
import app.util2.CollectionUtils;
import app.util2.ImageLoader;
import app.util2.MessageUtils;
import app.util2.RevealAnimUtils;
import app.util2.StringUtils;

import app.ui.RecyclerListFragment;

import app.parcel.ItemList;
import app.parcel.TitleItem;

/**
 * Implements the match row, choice sheet, alert dialog and score row listeners, so the adapters
 * and dialogs call back into this fragment.
 */
public class ProfileFragment extends RecyclerListFragment implements MatchDelegate.MatchListener, ChoiceListFragment.ChoiceListener, AlertDialogFragment.AlertDialogListener, ScoreAdapter.ScoreListener {

    /**
     * Used for checking whether the shown user is the signed-in one and for storing that user's
     * picture URLs; it is created in onCreate.
     */
    private UserRepository imageHelper;

    /**
     * Id of the profile owner, sent with every list request and used in the share link.
     */
    private int userId = 0;
    /**
     * Tournament whose matches are shown now; onScoreSelect changes it and refreshProfile resets
     * it.
     */
    private int tournamentId;
    /**
     * Tournament the fragment was opened with; refresh returns to it, and getTitleText leaves out
     * the round title while both ids are equal.
     */
    private int currentTournamentId;
    /**
     * Loaded profile and its paging state; it is null until the first load with id 1 succeeds, and
     * the handlers that read it depend on that.
     */
    private ResultPage2 user;
    /**
     * Title of the round chosen in the score row, shown in the toolbar only while a tournament
     * other than the opening one is shown.
     */
    private String roundTitle = null;

    private ProfileFragmentBinding binding;

    private ActivityResultLauncher<CropImageContractOptions> profileCropLauncher;
    private ActivityResultLauncher<CropImageContractOptions> coverCropLauncher;
    private ActivityResultLauncher<Intent> imagePickerLauncher;

    @Override
    protected boolean isPaginationEnabled() {
        return true;
    }

    @Override
    protected void onLoadMore() {
        // Loads the next page with id 18 only when a profile exists, more pages remain and no
        // BaseTask is running, so repeated scroll events do not start parallel requests.
        if (user != null && !user.isEndReached() && !BaseTask.isRunning()) {
            loadProfile(18);
        }
    }

    /* LOAD PANEL HEADER */
    private void setupListeners() {
        binding.profilePicture.setOnClickListener(this::onProfilePictureClick);
        binding.coverPictureBackground.setOnClickListener(this::onCoverClick);
        binding.swipeRefresh.setOnRefreshListener(this::refreshProfile);

        // Both pictures start out reset, and showView reveals each one once its image or default
        // has loaded.
        RevealAnimUtils.makeInvisible(binding.profilePicture);
        RevealAnimUtils.makeInvisible(binding.coverPicture);

        // Hides the avatar when the header fully collapses and shows it again as the header opens.
        binding.appBarLayout.addOnOffsetChangedListener(this::onHeaderOffsetChanged);
    }

    private void onProfilePictureClick(View view) {
        showProfileOptions();
    }

    private void onCoverClick(View view) {
        showCoverOptions();
    }

    /**
     * Undoes showLoadingState: expands the header, ends the refresh spinner, and stops and hides
     * the shimmer.
     */
    protected void resetHeader() {
        binding.appBarLayout.setExpanded(true);
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingBinding.shimmer.setVisibility(View.GONE);
        binding.loadingBinding.shimmer.stopShimmer();
    }

    /**
     * Used while the first load runs: the list and the empty view are hidden behind the shimmer,
     * and the header is collapsed.
     */
    protected void showLoadingState() {
        binding.swipeRefresh.setRefreshing(true);
        binding.loadingBinding.shimmer.setVisibility(View.VISIBLE);
        binding.loadingBinding.shimmer.startShimmer();
        binding.appBarLayout.setExpanded(false);
        getRecyclerView().setVisibility(View.GONE);
        hideLoadingIndicator();
    }

    private void showErrorState() {
        resetHeader();
        binding.toolbar.setTitle(getString(R.string.profile));
        getNavigationCallbacks().setToolbar(binding.toolbar);
        // resetHeader expands the header, so this collapses it again and the error state ends
        // collapsed.
        binding.appBarLayout.setExpanded(false);
    }

    private void refreshProfile(){
        if (user != null){
            // Rewinds paging so the reload starts from the first page; a null user means nothing
            // has been loaded yet.
            user.reset();
        }
        // Returns to the opening tournament, so getTitleText drops the round title because both
        // ids now match.
        setTournamentId(getCurrentTournamentId());
        loadProfile(1);
    }

    private void loadCoverImage(){
        // user.getCursor holds the cover URL; if loading fails, the default background is shown
        // instead.
        ImageLoader.loadImageWithCallbacks(ImageLoader.withFragment(this), user.getCursor(), binding.coverPicture, this::setDefaultCover,(d)->setCoverDrawable(d));
    }

    private void loadAvatar(){
        // user.getSubtitle holds the avatar URL; if loading fails, the default user icon is shown
        // instead.
        ImageLoader.loadImageWithCallbacks(ImageLoader.withFragment(this), user.getSubtitle(), binding.profilePicture, this::setDefaultAvatar,(d)-> setAvatarDrawable(d));
    }

    private void setCoverDrawable(Drawable drawable){
        binding.coverPicture.setImageDrawable(drawable);
        showView(binding.coverPicture);
    }

    private void setDefaultCover(){
        binding.coverPicture.setImageResource(R.drawable.ui_nav_header_background);
        showView(binding.coverPicture);
    }

    private void setAvatarDrawable(Drawable drawable){
        binding.profilePicture.setImageDrawable(drawable);
        showView(binding.profilePicture);
    }

    private void setDefaultAvatar(){
        binding.profilePicture.setImageResource(R.drawable.ic_default_user);
        showView(binding.profilePicture);
    }

    private void showSnackbar(String message) {
        MessageUtils.showSnackbar(getView(), message);
    }

    private void onHeaderOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is zero when the header is fully expanded and minus the total scroll
        // range when it is fully collapsed. Example: with a range of 300, an offset of -300 hides
        // the avatar, -120 shows it, and 0 changes nothing.
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
            hideView(binding.profilePicture);
        }else if (verticalOffset != 0){
            showView(binding.profilePicture);
        }
    }

    private void hideView(View view){
        // The circular hide runs only on Lollipop and later, and only for a visible view;
        // otherwise the view is set to GONE at once.
        if (AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP) && isViewVisible(view) ){
            RevealAnimUtils.circularHide(view);
        }else {
            view.setVisibility(View.GONE);
        }
    }

    private void showView(View view){
        // Animates only a view that is not yet VISIBLE, so calling this on a view already shown
        // just keeps it visible without replaying the reveal.
        if (AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP) && !isViewVisible(view)){
            RevealAnimUtils.circularShow(view);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

    private boolean isViewVisible(View view){
        return view.getVisibility() == View.VISIBLE;
    }

    void showProfileOptions(){
        if (user == null){
            return;
        }
        // Only the owner gets the sheet; its request code 2 returns to onChoiceResult as the
        // avatar case. Other users just open the current avatar.
        if (canUploadImages()){
            new RecyclerSheet.RecyclerSheetBuilder()
                    .setTitle(getString(R.string.profile_picture))
                    .setItems(ImageOptionsMenu.getImageOptions(requireContext()))
                    .show(getChildFragmentManager(), 2);
        }else {
            openImageViewer(user.getSubtitle());
        }
    }

    void showCoverOptions(){
        if (user == null){
            return;
        }
        // Request code 3 marks the cover case in onChoiceResult.
        if (canUploadImages()){
            new RecyclerSheet.RecyclerSheetBuilder()
                    .setTitle(getString(R.string.cover_picture))
                    .setItems(ImageOptionsMenu.getImageOptions(requireContext()))
                    .show(getChildFragmentManager(), 3);
        }else {
            openImageViewer(user.getCursor());
        }
    }

    private boolean canUploadImages(){
        // Decides every owner-only action: the edit badge, the picture sheets, local saving of the
        // URLs and the image help dialogs.
        return imageHelper.isCurrentUser(requireContext(), user);
    }

    private void openImageViewer(String url){
        // Opens the full-screen viewer; its result is handled in onImagePicked.
        imagePickerLauncher.launch(ImageActivity.createIntent(requireContext(), url));
    }

    private void startImageCrop(int requestCode, File image, NorverixSection type){
        // Uploads the cropped file. Id 7 is the cover and 10 the avatar, and the job reports back
        // through onResultReceived and onResultSet under that id.
        PictureRequest.start(
                getDisposables(), requestCode, this, image, type);
    }

    /* UTILS */
    private void loadProfile(int requestCode){
        // Every list load goes through here, and the id decides the handling: 1 is the first load,
        // 18 the next page and 6 a tournament change. Passing user lets the job continue from its
        // paging state.
        ListJob.start(getDisposables(), requestCode, this, getTournamentId(), getSession(), userId, user, getSessionToken());
    }

    private void hideLoadingIndicator(){
        binding.emptyView.hide();
    }

    private void reloadPostsDelayed(){
        // Posted to the RecyclerView so the item is added on a later frame rather than inside the
        // current scroll or layout pass.
        getRecyclerView().post(this::decrementPage);
    }

    private void disableRefresh() {
        binding.swipeRefresh.setEnabled(false);
    }

    private int getCurrentTournamentId() {
        return currentTournamentId;
    }

    /**
     * The stored league id, which the requests send as id_liga.
     */
    private int getSession() {
        return Preferences.getInstance(requireContext()).getLeagueId();
    }

    @Override
    public int getTournamentId() {
        return tournamentId;
    }

    private void setUserId(int userId) {
        this.userId = userId;
    }

    private void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    private void explainImagePermissions(){
        if (canUploadImages()){
            // Each dialog points at one picture view, and both are handed to FragmentHelper under
            // the key explainImageProfile.
            List explain = Lists.newArrayList();
            explain.add(FragmentHelper.buildDialog(this, binding.profilePicture, getString(R.string.profile_picture), getString(R.string.image_profile_explain)));
            explain.add(FragmentHelper.buildDialog(this, binding.coverPicture, getString(R.string.cover_picture), getString(R.string.image_profile_explain)));
            FragmentHelper.replaceItems(requireContext(), "explainImageProfile", explain);
        }
    }

    private void loadContentAdapter(){
        List<Object> items = CollectionUtils.newArrayList();
        List adapters = CollectionUtils.newArrayList();
        // One delegate for each row type: matches, the nested score list, text titles and boolean
        // items.
        adapters.add(new MatchDelegate(this, this));
        adapters.add(new NestedListAdapter(this, this));
        adapters.add(new TextItemAdapter(this));
        adapters.add(new BooleanAdapter(this));
        // Item 0 is always the score list, with its selected position set to the index of the
        // current tournament. The round-change handler casts getItem(0) to ItemList and relies on
        // this.
        items.add(new ItemList(user.getItems(), user.indexOfItem(tournamentId)));
        // The title row and the matches are added only when entries exist, so a profile without
        // entries shows just the score list.
        if (!CollectionUtils.isListEmpty(user.getEntries())){
            items.add(new TitleItem(getString(R.string.played_matches)));
            items.addAll(user.getEntries());
        }

        bindAdapter(new DelegateAdapter(adapters, items));
    }

    private void updateTitle(){
        binding.toolbar.setTitle(getTitleText());
        binding.collapsingToolbarLayout.setTitle(getTitleText());
        getNavigationCallbacks().setToolbar(binding.toolbar);
    }

    private String getTitleText(){
        // Example: with user title T and round R, the text is T while roundTitle is empty or the
        // opening tournament is shown, and "T - R" after another round is chosen.
        if (StringUtils.isEmptyString(roundTitle) || getCurrentTournamentId() == getTournamentId()){
            return user.getTitle();
        }else {
            return user.getTitle() + " - " + roundTitle;
        }
    }

    /**
     * Fills the header and the content list with the loaded user.
     */
    private void populateProfile(){
        getRecyclerView().setVisibility(View.VISIBLE);
        binding.loadingBinding.shimmer.setVisibility(View.GONE);
        updateTitle();
        loadCoverImage();
        loadAvatar();
        explainImagePermissions();
        // The edit badge is visible only to the profile owner.
        binding.editBinding.getRoot().setVisibility(canUploadImages() ? View.VISIBLE : View.GONE);


        // The owner's picture URLs are stored locally on every populate; opening another user's
        // profile is logged instead.
        if (canUploadImages()){
            imageHelper.saveUserProfilePicture(requireContext(), user.getSubtitle());
            imageHelper.saveUserCoverPicture(requireContext(), user.getCursor());
        }else {
            AnalyticsLogger.getInstance().logProfileOtherOpen(user);
        }
        loadContentAdapter();
    }

    @Override
    protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Keeps the binding in a field, because all view access in this class goes through it.
        return binding = ProfileFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    /* ADAPTER LISTENERS */

    @Override
    public void onResult(int requestCode, int result, Intent data) {
        // Request 15 is the session error dialog; a result of 0 from it signs the user out and
        // opens login.
        if (requestCode == 15 && result == 0){
            AppUtils.logoutAndOpenLogin(requireContext());
        }
    }

    @Override
    public void onError(int loaderId, AbstractException exception, Intent data) {
        super.onError(loaderId, exception, data);
        // Maps the exception to one of the listed error types for the messages below.
        ErrorInfo errorInfo = ErrorMapper.map(exception,
                ErrorType.NO_INTERNET,
                UploadError.IMAGE_OVER_SIZE,
                UploadError.ERROR_ON_UPLOAD,
                ErrorType.TIME_OUT_EXCEPTION,
                SessionError.SESSION_ERROR
        );
        // Page and round loads (18 and 6) first drop the trailing item and re-enable refresh, then
        // share the message path with the image jobs. A failed first load (1) shows the full error
        // state instead, and other ids get only the superclass handling.
        switch (loaderId){
            case 18:
            case 6:
                removeLastPage();
                // falls through
            case 7:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                showUploadError(errorInfo);
                break;
            case 1:
                showErrorState();
                ErrorHandler.showErrorState(errorInfo, binding.emptyView, requireContext());
                ErrorHandler.showSessionErrorDialog(
                        requireContext(),
                        errorInfo,
                        getChildFragmentManager(),
                        15
                );
                break;
        }
    }

    private void decrementPage(){
        // Appends true as the last adapter item; removeLastPage takes the last item off again when
        // the page arrives or fails.
        getAdapter().addItem(true);
    }

    private void removeLastPage(){
        // Turns refresh back on, undoing the disable done when a page load starts.
        binding.swipeRefresh.setEnabled(true);
        // Removes the final item whenever any item equals true; if no such item exists, the list
        // is left as it is.
        int lastPage = getAdapter().indexOfItem(true);
        if (lastPage != -1) {
            getAdapter().removeItem(getAdapter().getItemCount() - 1);
        }
    }

    private void showUploadError(ErrorInfo info){
        ErrorHandler.showErrorMessage(info, getView(), requireContext());
        // Also offered for these errors; request 15 routes the dialog's answer to onResult.
        ErrorHandler.showSessionErrorDialog(requireContext(), info, getChildFragmentManager(), 15);
    }

    private void showUploadingMessage(){
        // Indefinite, so it stays until it is replaced or dismissed, for example by the uploaded
        // message.
        MessageUtils.showSnackbar(getView(), getString(R.string.uploading_image), Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void onResultReceived(int loaderId, Intent data) {
        super.onResultReceived(loaderId, data);
        // Shows the in-progress state for each job id before its data reaches onResultSet.
        switch (loaderId){
            case 18:
                logDebug("loadMore", "matches");
                // Pull-to-refresh stays off while a page loads; removeLastPage turns it back on.
                binding.swipeRefresh.setEnabled(false);

                reloadPostsDelayed();
                break;
            case 6:
                // Keeps only the first item before the matches of the selected round are added
                if (getAdapter().getItemCount() > 1) {
                    getAdapter().removeRange(1, getAdapter().getItemCount() - 1);
                }
                // The trailing true item is then added, as for a page load.
                reloadPostsDelayed();
                break;
            case 13:
            case 14:
                MessageUtils.showSnackbar(getView(), getString(R.string.deleting_image), Snackbar.LENGTH_INDEFINITE);
                break;
            case 1:
                showLoadingState();
                break;
            case 10:
            case 7:
                showUploadingMessage();
                break;
        }
    }

    @Override
    public void onResultSet(int loaderId, Intent data) {
        super.onResultSet(loaderId, data);
        switch (loaderId){
            case 18:
                // Drops the trailing item before appending, so the new matches follow the last
                // real row.
                removeLastPage();
                List pageInfo = ListJob.getList(data);
                user.addEntries(pageInfo);
                // Advances the page counter only after the entries are stored, so the next
                // onLoadMore asks for the following page.
                user.nextPage();
                getAdapter().addAll(pageInfo);
                break;
            case 10:
                String cropUri = PictureRequest.resultFrom(data).getUrl();
                // The uploaded avatar URL is passed to LinkShareAltJob, whose result returns as id
                // 11.
                LinkShareAltJob.start(getDisposables(), 11, this, getTournamentId(), getSession(), user.getTotal(), user.getOffset2(), cropUri, getSessionToken());
                break;
            case 11:
                String upLoginUrl = LinkShareAltJob.getLink(data);
                showSnackbar(getString(R.string.image_uploaded));
                // The new link replaces the avatar URL in memory and in local storage before the
                // header reloads.
                user.setSubtitle(upLoginUrl);
                imageHelper.saveUserProfilePicture(requireContext(), upLoginUrl);
                // The view is reset before loadAvatar so that showView reveals the new image with
                // the animation. Result code 2 is set on every picture upload or delete.
                RevealAnimUtils.makeInvisible(binding.profilePicture);
                setResultCode(2);
                loadAvatar();
                break;
            case 7:
                String cropCover = PictureRequest.resultFrom(data).getUrl();
                // Same chain for the cover: the uploaded URL goes to LinkShareJob, which answers
                // as id 12.
                LinkShareJob.start(getDisposables(), 12, this, getTournamentId(), getSession(), user.getTotal(), user.getOffset2(), cropCover, getSessionToken());
                break;
            case 12:
                String coverUrl = LinkShareJob.getLink(data);
                showSnackbar(getString(R.string.image_uploaded));
                user.setCursor(coverUrl);
                imageHelper.saveUserCoverPicture(requireContext(), coverUrl);
                RevealAnimUtils.makeInvisible(binding.coverPicture);
                setResultCode(2);
                loadCoverImage();
                break;
            case 1:
                // First load done: the header is reset, pull-to-refresh is turned off, and the
                // parsed profile replaces any earlier one before the page counter advances and the
                // screen is filled.
                resetHeader();
                disableRefresh();
                user = ListJob.readResult(data);
                user.nextPage();
                populateProfile();
                break;
            case 6:
                removeLastPage();
                List content = ListJob.getList(data);
                user.addEntries(content);
                user.nextPage();
                // Updates the selection in the score list at position 0 in place, then adds a
                // title and the new matches after it. The title row is added even when the page is
                // empty.
                ItemList scoreContent = (ItemList) getAdapter().getItem(0);
                scoreContent.setPosition(user.indexOfItem(tournamentId));
                getAdapter().notifyItemChanged(0);
                getAdapter().addItem(new TitleItem(getString(R.string.played_matches)));
                getAdapter().addAll(content);
                // The title now includes the round, unless the opening tournament was chosen
                // again.
                updateTitle();
                break;
            case 13:
                showSnackbar(getString(R.string.image_deleted));
                // Clears the cover URL in memory and in storage, then reloads the cover from the
                // cleared value.
                user.setCursor("");
                imageHelper.saveUserCoverPicture(requireContext(), "");
                RevealAnimUtils.makeInvisible(binding.coverPicture);
                setResultCode(2);
                loadCoverImage();
                break;
            case 14:
                showSnackbar(getString(R.string.image_deleted));
                // Same as the cover case, but for the avatar URL and view.
                user.setSubtitle("");
                imageHelper.saveUserProfilePicture(requireContext(), "");
                RevealAnimUtils.makeInvisible(binding.profilePicture);
                setResultCode(2);
                loadAvatar();
                break;
        }
    }

    @Override
    public void onChoiceResult(int requestCode, ReminderBase which, Intent data) {
        // Request code 3 comes from the cover sheet and 2 from the avatar sheet.
        switch (requestCode){
            case 3:
                // The indices follow the order of ImageOptionsMenu.getImageOptions: 0 crop a new image,
                // 1 delete, 2 view the current one.
                switch (which.getItemId()){
                    case 0:
                        coverCropLauncher.launch(ImageHelper.createOptions(getString(R.string.cover_picture)));
                        break;
                    case 1:
                        // Deleting the cover runs IntRangeJob as id 13; the avatar case below uses
                        // IntRangeAltJob as id 14.
                        IntRangeJob.start(getDisposables(), 13, this, getTournamentId(), getSession(), user.getTotal(), user.getOffset2(), getSessionToken());
                        break;
                    case 2:
                        openImageViewer(user.getCursor());
                }
                break;
            case 2:
                switch (which.getItemId()){
                    case 0:
                        profileCropLauncher.launch(ImageHelper.createOptions(getString(R.string.profile_picture)));
                        break;
                    case 1:
                        IntRangeAltJob.start(getDisposables(), 14, this, getTournamentId(), getSession(), user.getTotal(), user.getOffset2(), getSessionToken());
                        break;
                    case 2:
                        openImageViewer(user.getSubtitle());
                }
                break;
        }

    }
    @Override
    public boolean onLongClicked(Match match) {
        // Returns false, so a long press is left unconsumed.
        return false;
    }

    @Override
    public void onAcceptClicked(Match match) {

    }

    @Override
    public void onDetailsClicked(Address address) {
        // Shows the address city in a snackbar.
        showSnackbar(address.getCity());
    }

    /* PICTURE LAUNCHER LISTENERS */
    private void onCoverCropped(CropImageView.CropResult result){
        // A successful crop is copied to a file and uploaded as the cover under id 7; a failed
        // crop only shows a generic error.
        if (result.isSuccessful()){
            File croppedCover = ImageHelper.getCroppedFile(result, requireContext());
            startImageCrop(7, croppedCover, NorverixSection.COVER);
        }else {
            showSnackbar(getString(R.string.app_error));
        }
    }

    private void onProfileCropped(CropImageView.CropResult result){
        if (result.isSuccessful()){
            File croppedCover = ImageHelper.getCroppedFile(result, requireContext());
            // Same for the avatar, which uploads under id 10.
            startImageCrop(10, croppedCover, NorverixSection.PROFILE);
        }else {
            showSnackbar(getString(R.string.app_error));
        }
    }

    /*PARCELABLE AND NEW INSTANCE */
    @Override
    public void onScoreSelect(ReminderSlot reminderTime) {
        // Choosing the tournament already shown does nothing. Otherwise paging is reset and the
        // matches for the new id load under id 6, with the round title kept for the toolbar.
        if (getTournamentId() != reminderTime.getReminder().getId()) {
            user.reset();
            setTournamentId(reminderTime.getReminder().getId());
            roundTitle = reminderTime.getReminder().getTitle();
            loadProfile(6);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onViewCreated.
        outState.putParcelable("user", user);
        outState.putInt("userID", userId);
        outState.putInt("tournamentID", tournamentId);
        outState.putInt("currentTournamentID", currentTournamentId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
        // With a saved user, the screen is rebuilt without a request; without one, or on first
        // creation, the first load runs with id 1.
        if (savedInstanceState != null){
            user = savedInstanceState.getParcelable("user");
            userId = savedInstanceState.getInt("userID");
            tournamentId = savedInstanceState.getInt("tournamentID");
            currentTournamentId = savedInstanceState.getInt("currentTournamentID");
            if (user != null){
                populateProfile();
            }else {
                loadProfile(1);
            }
        }else {
            loadProfile(1);
        }

    }

    @Override
    protected List<RecyclerView.ItemDecoration> getItemDecorations() {
        List<RecyclerView.ItemDecoration> list = Lists.newArrayList();
        // Adds a single TitledMatchDecoration to the list.
        list.add(new TitledMatchDecoration(requireContext()));
        return list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, because onViewCreated can already call
        // canUploadImages through populateProfile.
        imageHelper = new UserRepository();
        // Enables the share action from the menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_profile, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.share){
            // The link uses the tournament shown now, which can differ from the opening one.
            // Example: tournament 5 and user 42 fill the string resource with "5" and "42".
            String profileUrl = getString(R.string.share_profile_url, String.valueOf(getTournamentId()), String.valueOf(userId));
            Intent share = AndroidUtils.createShareIntent(profileUrl, getString(R.string.share));
            AndroidUtils.openIntent(share, requireContext());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onInitialize() {
        // Activity result launchers must be registered before the fragment is started, so
        // onInitialize has to run early. The viewer launcher feeds onImagePicked, and each crop
        // launcher routes to its own handler.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImagePicked);
        coverCropLauncher = registerForActivityResult(new CropImageContract(), this::onCoverCropped);
        profileCropLauncher = registerForActivityResult(new CropImageContract(), this::onProfileCropped);
    }

    private void onImagePicked(ActivityResult result){
        showImageError(result.getResultCode());
    }

    private void showImageError(int resultCode){
        // Only result code 2 from the viewer shows the cannot-load message; every other code is
        // ignored.
        if (resultCode == 2){
            showSnackbar(getString(R.string.cant_load_image));
        }
    }

    /**
     * Stores both ids in fields, and postID becomes both the shown and the opening tournament. All
     * three values are carried across recreation by onSaveInstanceState.
     */
    public static ProfileFragment newInstance(int userID, int postID) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.setUserId(userID);
        fragment.setTournamentId(postID);
        fragment.currentTournamentId = postID;
        return fragment;
    }
}
