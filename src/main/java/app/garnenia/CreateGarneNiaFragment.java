/*
 * Form screen that creates a friend tournament from a name, description and public flag. The
 * Tournament held in garneNia is the shared state: an image upload result stores its URL as the
 * title, validation copies the form fields into it, and the creation request sends it. Callbacks
 * are routed by request code: onResultReceived locks the form or shows an uploading notice,
 * onResultSet closes the screen or shows the image, and onError unlocks the form and shows errors.
 * The tournament survives recreation through saved instance state.
 */
package app.garnenia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.snackbar.Snackbar;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.androidrz.ui.TextField;
import com.dortador.norverix.R;

import app.databinding.CreateGarneNiaBinding;
import app.error.GarneNiaError;
import app.error.SessionError;
import app.common.AppUtils;
import app.common.ErrorHandler;
import app.ui.BaseFragment;
import app.launcher.TournamentRegisterRequest;
import errors.ErrorInfo;
import errors.ErrorMapper;
import errors.ErrorType;
import app.model2.Tournament;
import app.norverix.share.PictureRequest;
import app.upload.UploadError;
import upload.UploadedImage;
import app.util2.ImageLoader;
import app.util2.MessageUtils;
import app.util2.RevealAnimUtils;
import dialogs.AlertDialogFragment;

public class CreateGarneNiaFragment extends BaseFragment implements AlertDialogFragment.AlertDialogListener {

    /**
     * Request codes tell the shared callbacks which request or dialog a result belongs to.
     */
    private static final int UPLOAD_IMAGE_REQUEST_CODE = 3;
    private static final int CREATE_FRIEND_TOURNAMENT_REQUEST_CODE = 4;
    private static final int NO_INTERNET_REQUEST_CODE = 5;

    private Tournament garneNia;

    private CreateGarneNiaBinding binding;
    private ActivityResultLauncher imagePicker;

    @Override
    protected androidx.viewbinding.ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = CreateGarneNiaBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void onInitialize() {
        // Picker results are forwarded as a result code and data to onImageResult.
        imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPickerResult(result));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("garneNia", garneNia);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After recreation the saved tournament is restored, and its image is reloaded only when a
        // title, which holds the uploaded image URL, is present; a fresh screen starts from
        // Tournament(0).
        if (savedInstanceState != null) {
            garneNia = savedInstanceState.getParcelable("garneNia");
            if (garneNia != null && garneNia.getTitle() != null) {
                loadTournamentImage();
            }
        } else {
            garneNia = new Tournament(0);
        }

        styleTextField(binding.name);
        styleTextField(binding.description);

        binding.tournamentPicture.setOnClickListener(view1 -> onImageClick(view1));
        binding.doneButton.setOnClickListener(view1 -> onSubmitClick(view1));
    }

    @Override
    public void onError(int requestCode, AbstractException exception, Intent extras) {
        super.onError(requestCode, exception, extras);

        // The error is mapped once and used by both branches below.
        ErrorInfo errorInfo = ErrorMapper.map(exception, ErrorType.NO_INTERNET,
                UploadError.IMAGE_OVER_SIZE, UploadError.ERROR_ON_UPLOAD, ErrorType.TIME_OUT_EXCEPTION,
                GarneNiaError.FRIEND_TOURNAMENT_ALREADY_EXISTS, SessionError.SESSION_ERROR);

        switch (requestCode) {
            case UPLOAD_IMAGE_REQUEST_CODE:

                ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());

                break;
            case CREATE_FRIEND_TOURNAMENT_REQUEST_CODE:

                // Undoes the locking done in onResultReceived so the user can edit and submit
                // again.
                binding.name.enable();

                binding.tournamentPictureContainer.setEnabled(true);
                binding.doneButton.setEnabled(true);
                binding.progressBar.setVisibility(View.GONE);

                ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
                // A session error raises a dialog whose answer comes back to onResult under
                // NO_INTERNET_REQUEST_CODE.
                ErrorHandler.showSessionErrorDialog(requireContext(), errorInfo, getChildFragmentManager(), NO_INTERNET_REQUEST_CODE);

                break;
        }
    }

    @Override
    public void onResultReceived(int requestCode, Intent extras) {
        super.onResultReceived(requestCode, extras);

        switch (requestCode) {
            case CREATE_FRIEND_TOURNAMENT_REQUEST_CODE:

                // Locks the inputs and the done button and shows progress while creating; onError
                // unlocks them.
                binding.name.disable();

                binding.tournamentPictureContainer.setEnabled(false);
                binding.doneButton.setEnabled(false);
                binding.progressBar.setVisibility(View.VISIBLE);

                break;
            case UPLOAD_IMAGE_REQUEST_CODE:
                // LENGTH_INDEFINITE keeps the notice up with no timeout.
                MessageUtils.showSnackbar(getView(), getString(R.string.uploading_image), Snackbar.LENGTH_INDEFINITE);
                break;
        }
    }

    @Override
    public void onResultSet(int requestCode, Intent extras) {
        super.onResultSet(requestCode, extras);

        switch (requestCode) {
            case CREATE_FRIEND_TOURNAMENT_REQUEST_CODE:
                // Result code 1 is the value FriendTournamentsFragment checks before fetching its
                // list again.
                setResultCode(1);
                closeHost();
                break;
            case UPLOAD_IMAGE_REQUEST_CODE:

                showMessage(getString(R.string.image_uploaded));

                UploadedImage pictureRequest = PictureRequest.resultFrom(extras);

                // The uploaded image URL is kept in the title field, which loadTournamentImage and
                // the restore path read.
                garneNia.setTitle(pictureRequest.getUrl());

                setResultCode(1);

                loadTournamentImage();

                break;
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent extras) {

        switch (requestCode) {
            case NO_INTERNET_REQUEST_CODE:
                // Result code 0 from the session dialog logs the user out and opens login; other
                // codes do nothing.
                if (resultCode == 0) {
                    AppUtils.logoutAndOpenLogin(requireContext());
                }
                break;
        }
    }

    /**
     * Validation also copies the inputs into garneNia, so it must run before the request
     * starts.
     */
    void trySubmit() {
        if (validateInputs()) createTournament();
    }

    private void createTournament() {
        // Sends garneNia as filled in by validateInputs, together with the tournament id and
        // session token.
        TournamentRegisterRequest.start(getDisposables(), CREATE_FRIEND_TOURNAMENT_REQUEST_CODE, this, getTournamentId(), getSessionToken(), garneNia);
    }

    void pickImage() {
        // Intentionally left empty.
    }

    private void onImageClick(View v) {
        pickImage();
    }

    private void onSubmitClick(View v) {
        trySubmit();
    }

    private void onPickerResult(final ActivityResult result) {
        onImageResult(result.getResultCode(), result.getData());
    }

    private void onImageResult(int resultCode, Intent extras) {
    }

    private void loadTournamentImage() {
        // The picture view is hidden first so the loader can animate the image in.
        RevealAnimUtils.makeInvisible(binding.tournamentPicture);
        ImageLoader.loadImageWithAnimation(ImageLoader.withFragment(this), garneNia.getTitle(),
                binding.tournamentPicture, R.drawable.ui_nav_header_background);
    }

    private void styleTextField(TextField textField) {
        textField.setHintTextColor(R.color.chat_hint);
        textField.setHintLayoutTextColor(R.color.hint_color_state_list);
        textField.setTextColor(R.color.chat_text);
    }

    /**
     * Only the name is required. Fields are copied into garneNia only after that check
     * passes, so a failed check leaves it unchanged.
     */
    private boolean validateInputs() {

        if (binding.name.isEmpty()) {
            binding.name.setError(getString(R.string.cant_be_empty));
            return false;
        }

        garneNia.setPublicEvent(binding.publicTournamentCheckBox.isChecked());
        garneNia.setDescription(binding.name.getText());
        garneNia.setOrganizer(binding.description.getText());

        return true;
    }

    private void showMessage(String message) {
        MessageUtils.showSnackbar(getView(), message);
    }

    public static CreateGarneNiaFragment newInstance() {
        return new CreateGarneNiaFragment();
    }
}
