/*
 * Builds Firestore collection references for chat messages and saves messages into them. It also
 * supplies ApiService settings: a base URL, a JSON content-type header, a 30-second timeout and
 * error logging. saveChat converts the message with MessageRepository.toMap, adds it to the
 * collection that documentRef picks, and reports the outcome to the MessageCallback.
 */
package app.norverix.chat;

import android.app.Activity;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.dortador.androidrz.exceptions.ErrorCodeException;

import java.util.Map;

import app.api.ApiService;

import app.common.AppUtils;

import app.model2.InboxMessage;

import app.repository.MessageRepository;

import app.util2.AndroidUtils;
import app.util2.LogUtils;
import app.util2.MapUtils;

import errors.ErrorType;

public class ChatFirestore extends ApiService {

    /**
     * Debug builds use "ft-debug" and other builds use "ft", so their messages go under separate
     * documents.
     */
    private static final String projectTag = "ft" + (AndroidUtils.isDebug() ? "-debug" : "");

    private final FirebaseFirestore firestore;

    private static ChatFirestore instance = null;

    private ChatFirestore() {
        firestore = FirebaseFirestore.getInstance();
        // An empty Builder applies Firestore's default settings.
        firestore.setFirestoreSettings(new FirebaseFirestoreSettings.Builder().build());
    }

    private static void onSuccess(MessageRepository.MessageCallback callback, InboxMessage message, DocumentReference documentReference) {
        callback.onSuccess(message);
    }

    private static void onFailure(MessageRepository.MessageCallback callback, Exception e) {
        // The exception is dropped, and callers always receive UNKNOWN_ERROR.
        callback.onError(new ErrorCodeException(ErrorType.UNKNOWN_ERROR));
    }

    private CollectionReference documentRef(String threadId, String messageId) {
        // A threadId that is not numeric makes parseInt throw NumberFormatException before any
        // path is chosen.
        if (AppUtils.isOne(Integer.parseInt(threadId))) {
            // Example: when isOne accepts the id, the collection is chats/ft/<messageId> in a
            // release build.
            return firestore.collection("chats").document(projectTag).collection(messageId);
        }
        // Other threads are stored under their tournament's document
        return firestore.collection("tournament").document(threadId).collection("chats").document(projectTag).collection(messageId);
    }

    public static ChatFirestore getInstance() {
        // The instance is created on the first call and reused afterwards.
        if (instance == null) {
            instance = new ChatFirestore();
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return "https://YOUR_PROJECT_ID.firebaseio.com/";
    }

    @Override
    public Map getHeaders() {
        Map map = MapUtils.newHashMap();
        map.put("content-type", "application/json; charset=utf-8");
        return map;
    }

    @Override
    protected int getTimeoutSeconds() {
        return 30;
    }

    @Override
    public void logError(String errorMessage, String errorURL) {
        LogUtils.logErrorForObject(this, errorMessage, errorURL);
    }

    public CollectionReference getDocument(String threadId, String messageId) {
        return documentRef(threadId, messageId);
    }

    public void saveChat(Activity activity, String threadId, String messageId, InboxMessage message, MessageRepository.MessageCallback callback) {
        // add stores the map under a generated document id. The activity-scoped listeners are
        // removed when the activity stops, so a late result reaches no callback.
        documentRef(threadId, messageId)
                .add(MessageRepository.toMap(message))
                .addOnSuccessListener(activity, documentReference -> onSuccess(callback, message, documentReference))
                .addOnFailureListener(activity, e -> onFailure(callback, e));
    }
}
