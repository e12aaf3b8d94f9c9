/*
 * Shows one tournament chat as a scrolling list and sends text and image messages into it. On
 * start a Firestore snapshot listener is attached to the messages collection. Each snapshot's
 * document changes go through a ListTask, come back to onResultSet, and are then filtered against
 * shownMessages and added to the adapter. Sending a text message disables the input and hands the
 * message to MessageRepository, whose onSuccess feeds onResultSet code 1. That step re-enables the
 * input and starts a notification task. Images go from the cropper to a PictureRequest upload, and
 * the resulting url is sent through the same repository call. Request codes 1, 2, 3 and 6 tie the
 * sending, loading and uploading paths to onResultReceived, onResultSet and onError, and onCreate
 * must build messagesListener and currentUser before onStart attaches the listener.
 */
package app.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResponseCallback;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.friend.tournaments.GarneNiaActivity;
import com.dortador.norverix.activities.home.ImageActivity;

import adapters.ExpandableCardAdapter;
import adapters.ImageTextAdapter;
import adapters.DelegateCardAdapter;
import adapters.ProfileCardAdapter;

import app.adapter.DelegateAdapter;
import app.ui.RecyclerListFragment;
import app.common.AdViewHelper;
import app.common.EmptyViewHelper;
import app.common.ErrorHandler;
import app.common.ImageHelper;
import app.databinding.ChatBinding;
import app.decoration.ChatItemDecoration;
import errors.ErrorType;
import errors.ErrorInfo;
import errors.ErrorMapper;
import upload.UploadedImage;
import app.model2.InboxMessage;
import app.model2.Member;
import app.parcel.ChosenItem;
import app.parcel.FeaturedItem;
import app.parcel.PickedItem;
import app.parcel.SelectedItem;
import app.norverix.share.PictureRequest;
import app.norverix.share.NorverixSection;
import app.repository.AnalyticsLogger;
import app.repository.MessageRepository;
import app.repository.NotificationHelper;
import app.repository.UserRepository;
import app.error.SessionError;
import app.tasks.IntentResultTask;
import app.tasks.ListTask;
import app.tasks.SearchTask;
import app.upload.UploadError;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.MessageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends RecyclerListFragment implements MessageRepository.MessageCallback, ResponseCallback {

    private ChatBinding binding;

    /**
     * Chat identity and navigation mode, set by newInstance and restored from the saved Bundle in
     * onCreate under the keys written in onSaveInstanceState.
     */
    private int chatId;
    private String chatName;
    private int tournamentId;
    private boolean landing;

    /**
     * Read from preferences in onCreate; it is the author of every message built here, and equals
     * against it decides whether an item is drawn as the user's own.
     */
    private Member currentUser;

    private MessageRepository chatRepository;
    /**
     * Firestore collection for this tournament and chat, from getMessagesRef; onStart attaches the
     * snapshot listener to it, so it must be set in onCreate first.
     */
    private com.google.firebase.firestore.CollectionReference messagesListener;

    /**
     * Every message already turned into a list row, kept in arrival order. contains on it removes
     * duplicates across snapshots, and its size gives the last row for scrollToBottom.
     */
    private final List shownMessages = Lists.newArrayList();
    /**
     * Distinct message senders, in the order first seen; handleResponse exposes a sender's index
     * in this list.
     */
    private final List<Member> users = Lists.newArrayList();

    private ActivityResultLauncher cropImageLauncher;
    private ActivityResultLauncher pickImageLauncher;

    /**
     * The values go through setters rather than a fragment arguments Bundle, so after recreation
     * they come back only from onSaveInstanceState.
     */
    public static ChatFragment newInstance(int chatId, int tournamentId, String chatName, boolean landing) {
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setChatId(chatId);
        chatFragment.setChatName(chatName);
        chatFragment.setTournamentId(tournamentId);
        chatFragment.setLanding(landing);
        return chatFragment;
    }

    @Override
    protected androidx.viewbinding.ViewBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = ChatBinding.inflate(layoutInflater, viewGroup, false);
        return binding;
    }

    @Override
    protected void onInitialize() {
        // Opened from onFailure to show ImageActivity; its result goes to showImageError, which
        // acts only on result code 2.
        pickImageLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::showImageError);
        // Crop result goes to onCropResult, which uploads the cropped file or shows a generic
        // error.
        cropImageLauncher = registerForActivityResult(new CropImageContract(), this::onCropResult);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * Handles the crop result
     *
     * @param result describes result of image crop
     */
    private void onCropResult(CropImageView.CropResult result) {
        if (result.isSuccessful()) {
            sendImageFile(ImageHelper.getCroppedFile(result, requireContext()));
        } else {
            MessageUtils.showSnackbar(getView(), getString(R.string.app_error));
        }
    }

    /**
     * Listens image errors
     *
     * @param activityResult contains error response
     */
    private void showImageError(ActivityResult activityResult) {
        // Result code 2 shows the cannot-load snackbar; every other result code is ignored.
        if (activityResult.getResultCode() == 2) {
            MessageUtils.showSnackbar(getView(), getString(R.string.cant_load_image));
        }
    }

    /**
     * Launches the image cropper
     */
    public void pickImage() {
        cropImageLauncher.launch(ImageHelper.createOptions(getString(R.string.chat)));
    }

    @Override
    protected String getTitle() {
        return chatName + " - " + getString(R.string.chat);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passing the activity ties the listener's lifetime to that activity, so Firestore
        // detaches it when the activity stops and the next onStart attaches a fresh one.
        messagesListener.addSnapshotListener(requireActivity(), this::onChatSnapshot);
    }

    /**
     * The error argument is not used; a null snapshot simply adds nothing.
     */
    private void onChatSnapshot(QuerySnapshot value, FirebaseFirestoreException error) {
        if (value != null) {
            // Only document changes are converted, so the first snapshot delivers the whole chat
            // as additions and later ones only deltas; re-delivered messages are dropped later by
            // isNewMessage.
            List livelyList = MessageRepository.fromDocuments(value.getDocumentChanges());
            shareItems(livelyList);
        }
    }

    @Override
    protected List getItemDecorations() {
        List itemDecoration = Lists.newArrayList();
        itemDecoration.add(new ChatItemDecoration(requireContext()));
        return itemDecoration;
    }

    /**
     * Starts image picking
     */
    private void onAttachClicked(View view) {
        pickImage();
    }

    /**
     * Sends the typed message
     */
    private void onSendClicked(View view) {
        sendTextMessage();
    }

    /**
     * Hide Empty View
     */
    private void hideEmptyState() {
        // Acts only when the empty view's icon is showing, so repeated loads do not toggle
        // visibility needlessly.
        if (binding.emptyView.isIconVisible()) {
            binding.emptyView.hide();
            getRecyclerView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the list task for the given messages
     *
     * @param list Chat Message List
     */
    private void shareItems(List list) {
        // Task code 3; results arrive in onResultSet as a message list.
        ListTask.execute(getDisposables(), 3, this, list);
    }

    /**
     * Uploads the cropped image
     *
     * @param file chat image message
     */
    private void sendImageFile(File file) {
        // Code 6 ties this upload to the code 6 cases in onResultReceived, onResultSet and
        // onError.
        PictureRequest.start(getDisposables(), 6, this, file, NorverixSection.CHAT_PICTURE);
    }

    /**
     * View scrolls to bottom, to reveal last message
     */
    private void scrollToBottom() {
        // Uses shownMessages' size as the row count, so it lands on the newest message only when
        // each shown message has exactly one adapter row.
        getRecyclerView().scrollToPosition(shownMessages.size() - 1);
    }

    /**
     * Ask chatRepository to send message
     */
    public void sendTextMessage() {
        // Blank input sends nothing. Input is disabled through the code 1 path before the
        // repository call, so a second tap cannot send the same text twice.
        if (!binding.message.isEmpty()) {
            onResultReceived(1, null);
            chatRepository.sendMessage(getActivity(), getTournamentId(), chatId, buildTextMessage(), this);
        }
    }

    /**
     * Disables input while a message (1) or an image (6) is being sent
     */
    @Override
    public void onResultReceived(int code, Intent data) {
        // Code 1 locks the input for a text send; code 6 also shows an indefinite uploading
        // snackbar until the upload result replaces it.
        super.onResultReceived(code, data);
        switch (code) {
            case 1:
                disableInput();
                break;
            case 6:
                MessageUtils.showSnackbar(getView(), getString(R.string.uploading_image), Snackbar.LENGTH_INDEFINITE);
                disableInput();
                break;
        }
    }

    // 1: message sent, 2 and 3: messages loaded, 6: image uploaded
    @Override
    public void onResultSet(int code, Intent data) {
        // Codes 2 and 3 differ only in how the message list is unpacked from the Intent; both end
        // in onMessagesLoaded.
        super.onResultSet(code, data);
        switch (code) {
            case 3:
                onMessagesLoaded(ListTask.parseResults(data));
                break;
            case 2:
                onMessagesLoaded(IntentResultTask.parseIntent(data));
                break;
            case 1:
                enableInput();
                handleSendMessageCallback(data);
                break;
            case 6:
                enableInput();
                MessageUtils.showSnackbar(getView(), getString(R.string.image_uploaded));
                // After enableInput clears the field, the text box is locked again while the image
                // message itself is being sent. The code 1 success or the error path later unlocks
                // it.
                binding.message.disable();
                uploadImage(PictureRequest.resultFrom(data));
                break;
        }
    }

    @Override
    public void onError(int code, AbstractException e, Intent data) {
        super.onError(code, e, data);
        // Maps the exception onto whichever of the listed network, upload, timeout and session
        // error kinds matches, giving the text ErrorHandler shows.
        ErrorInfo errorInfo = ErrorMapper.map(e, ErrorType.NO_INTERNET,
                UploadError.IMAGE_OVER_SIZE,
                UploadError.ERROR_ON_UPLOAD,
                ErrorType.TIME_OUT_EXCEPTION,
                SessionError.SESSION_ERROR);

        switch (code) {
            case 1:
            case 2:
            case 6:
                ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
                // The input is given back with its text, so the send can be tried again.
                binding.send.setEnabled(true);
                binding.image.setEnabled(true);
                binding.message.enable();
                break;
        }
    }

    @Override
    public void onSuccess(InboxMessage message) {
        // Wraps the saved message under "data", the key handleSendMessageCallback reads back, so
        // repository success follows the same code 1 path as other results.
        Intent data = new Intent();
        data.putExtra("data", message);
        if (message.isMessage()) {
            AnalyticsLogger.getInstance().logSendTextMessage();
        } else {
            AnalyticsLogger.getInstance().logSendImageMessage();
        }
        onResultSet(1, data);
    }

    /**
     * When a sent message comes back, runs the notification task for it.
     */
    private void handleSendMessageCallback(Intent data) {
        // A missing or non-parcelable extra gives null, and then no notification is sent.
        InboxMessage message = (InboxMessage) data.getParcelableExtra("data");
        if (message != null) {
            // Code 8 task carrying the tournament and chat ids, a notification built from the sent
            // message and the chat name, and the session token.
            SearchTask.execute(getDisposables(), 8, this, getTournamentId(), chatId,
                    NotificationHelper.buildGarneNiaNotification(message, getTournamentId(), chatId, chatName),
                    getSessionToken());
        }
    }

    /**
     * Sends a chat message with the uploaded image url
     */
    private void uploadImage(UploadedImage pickedImage) {
        // The message body is the uploaded image's url; success and failure return through
        // onSuccess and onError like a text message.
        chatRepository.sendMessage(getActivity(), getTournamentId(), chatId, buildImageMessage(pickedImage.getUrl()), this);
    }

    /**
     * Shows the banner ad
     */
    private void showLoading() {
        // Makes the banner container visible and loads an ad into it; called once from
        // setupAdapter.
        binding.adContainer.setVisibility(View.VISIBLE);
        AdViewHelper.loadAd(binding.adView);
    }

    /**
     * Hide recyclerView and show empty state error
     */
    private void showEmptyState() {
        getRecyclerView().setVisibility(View.GONE);
        EmptyViewHelper.showState(binding.emptyView,
                getString(R.string.no_chats),
                getString(R.string.write_one),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_chat, null));
    }

    /**
     * @param messages RecyclerView dataSource, already sorted oldest first by ListTask
     */
    private void onMessagesLoaded(List<InboxMessage> messages) {
        // For example, if the snapshot holds A and B and A is already shown, only B is wrapped:
        // shownMessages grows by one and the adapter receives just B's row.
        List itemList = Lists.newArrayList();
        for (InboxMessage inboxMessage : messages) {
            if (isNewMessage(inboxMessage)) {
                Object item = createMessageItem(inboxMessage);
                itemList.add(item);
            }
        }
        // Checked after the loop, so messages just added count; an empty first snapshot on a new
        // chat shows the empty state.
        if (!CollectionUtils.isListEmpty(shownMessages)) {
            hideEmptyState();
        } else {
            showEmptyState();
        }
        // Stops the placeholder shimmer that setupInput started while nothing was shown.
        binding.loadingChat.shimmer.stopShimmer();
        binding.loadingChat.shimmer.setVisibility(View.GONE);
        getAdapter().addAll(itemList);
        scrollToBottom();
    }

    /**
     * @param message InboxMessage model to check
     * @return isNewMessage
     */
    private boolean isNewMessage(InboxMessage message) {
        // Relies on InboxMessage equality, so the same message from two snapshots is treated as
        // one.
        return !shownMessages.contains(message);
    }

    /**
     * @param message InboxMessage model to create chat item object
     * @return Object item
     */
    private Object createMessageItem(final InboxMessage message) {
        // Recorded before the item is built, so a later snapshot carrying this message is skipped.
        shownMessages.add(message);
        if (!users.contains(message.getItem())) users.add(message.getItem());
        // Four row types: own text is FeaturedItem, others' text PickedItem, own image ChosenItem,
        // others' image SelectedItem.
        if (message.isMessage()) {
            if (isCurrentUser(message.getItem())) {
                return new FeaturedItem(message);
            } else {
                return new PickedItem(message);
            }
        } else {
            if (isCurrentUser(message.getItem())) {
                return new ChosenItem(message);
            } else {
                return new SelectedItem(message);
            }
        }
    }

    /**
     * @param item Member to check
     * @return Is CurrentUser
     */
    private boolean isCurrentUser(Member item) {
        return currentUser.equals(item);
    }

    /**
     * Sets up the adapter delegates
     */
    private void setupAdapter() {
        // The adapter starts with no rows; rows arrive only through onMessagesLoaded via addAll.
        ArrayList items = CollectionUtils.newArrayList();
        List adapters = CollectionUtils.newArrayList();
        adapters.add(new ExpandableCardAdapter(this, this));
        adapters.add(new ImageTextAdapter(this));
        adapters.add(new DelegateCardAdapter(this, this));
        adapters.add(new ProfileCardAdapter(this, this));
        showLoading();
        bindAdapter(new DelegateAdapter(adapters, items));
    }

    @Override
    public int handleResponse(Member buddy) {
        // Returns the sender's position among users, or -1 for a member not yet seen in any loaded
        // message.
        return users.indexOf(buddy);
    }

    /**
     * Restores chat state and prepares the repositories
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatRepository = new MessageRepository();
        final UserRepository userRepository = new UserRepository();
        // On recreation the identity comes from the Bundle; open-chat analytics is logged only on
        // a first creation.
        if (savedInstanceState != null) {
            chatId = savedInstanceState.getInt("chatID");
            chatName = savedInstanceState.getString("chatName");
            tournamentId = savedInstanceState.getInt("tournamentID");
            landing = savedInstanceState.getBoolean("landing");
        } else {
            AnalyticsLogger.getInstance().logOpenChat();
        }
        // Must follow the restore above, since it uses the tournament and chat ids to locate the
        // messages collection.
        messagesListener = chatRepository.getMessagesRef(getTournamentId(), chatId);
        currentUser = userRepository.buildUserSettingsFromPrefs(requireContext());
    }

    /**
     * Adapter and Views configuration
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            chatId = savedInstanceState.getInt("chatID");
        }
        setupInput();
        setupAdapter();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onCreate and onViewCreated, or the chat identity is lost
        // on recreation.
        outState.putInt("chatID", chatId);
        outState.putString("chatName", chatName);
        outState.putInt("tournamentID", tournamentId);
        outState.putBoolean("landing", landing);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar.toolbar;
    }

    private void setChatId(int chatId) {
        this.chatId = chatId;
    }

    private void setChatName(String chatName) {
        this.chatName = chatName;
    }

    private void setLanding(boolean landing) {
        this.landing = landing;
    }

    private void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    private void setupInput() {
        // The loading shimmer shows only while no message is shown, for example on first open, and
        // the empty view is hidden until the first load decides.
        if (CollectionUtils.isListEmpty(shownMessages)) {
            binding.loadingChat.shimmer.setVisibility(View.VISIBLE);
            binding.loadingChat.shimmer.startShimmer();
            binding.emptyView.hide();
        }
        binding.message.setHintTextColor(R.color.chat_hint);
        binding.message.setTextColor(R.color.chat_text);
        // Single-line short-message text with sentence capitalisation.
        binding.message.getTextInputEditText().setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        binding.message.getTextInputEditText().setHint(getString(R.string.write_message));
        binding.message.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A count of zero means no existing characters are being replaced, as when typing;
                // the list then jumps to the newest message.
                if (count == 0) scrollToBottom();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.send.setOnClickListener(this::onSendClicked);
        binding.image.setOnClickListener(this::onAttachClicked);
        // Toolbar taps go to onTournamentClick, which either opens the tournament screen or closes
        // the host.
        getToolbar().setOnClickListener(view -> onTournamentClick());
    }

    /**
     * Disable input elements
     */
    private void disableInput() {
        binding.message.disable();
        binding.send.setEnabled(false);
        binding.image.setEnabled(false);
    }

    /**
     * Enable input elements
     */
    private void enableInput() {
        binding.send.setEnabled(true);
        binding.image.setEnabled(true);
        binding.message.enable();
        // Clears the field on successful sends and after an image upload, but not on errors, so
        // failed text stays for retry.
        binding.message.setText("");
    }

    public void onTournamentClick() {
        // When opened as a landing screen there is nothing to go back to, so the tournament
        // activity is started; otherwise the host is closed.
        if (landing) {
            GarneNiaActivity.start(requireContext(), chatId, getTournamentId());
        } else {
            closeHost();
        }
    }

    @Override
    public void onFailure(String filePath) {
        // Opens ImageActivity on the given file path; its result is checked by showImageError.
        pickImageLauncher.launch(ImageActivity.createIntent(requireContext(), filePath));
    }

    @Override
    public void onError(AbstractException exception) {
        // Repository failures are routed as code 1, so the send error is shown and the input
        // unlocked.
        onError(1, exception, null);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    /**
     * @return Chat Message
     */
    private InboxMessage buildTextMessage() {
        // The fourth argument marks the kind; buildImageMessage passes "image" with the url as the
        // body.
        return new InboxMessage(binding.message.getText(), DateUtils.now(), currentUser, "message");
    }

    /**
     * @param url Chat Image Url
     * @return ChatMessage
     */
    private InboxMessage buildImageMessage(String url) {
        return new InboxMessage(url, DateUtils.now(), currentUser, "image");
    }

    @Override
    public int getTournamentId() {
        return tournamentId;
    }
}
