/*
 * Converts chat messages between InboxMessage objects and the maps stored in Firestore, sorts them
 * by time, and forwards sends to ChatFirestore. toMap and fromDocument must agree on the field
 * names text, date, type and user, where user holds user_id and user_name; changing one side alone
 * breaks reading back what the other wrote. sortAsync does its sorting only when Notification runs
 * the supplier.
 */
package app.repository;

import android.app.Activity;

import com.google.common.collect.Maps;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.Timestamp;
import com.dortador.androidrz.exceptions.AbstractException;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.model2.InboxMessage;
import app.model2.Member;
import app.norverix.chat.ChatFirestore;
import notification.Notification;
import reactive.Task;

public class MessageRepository {

    // dependencies
    private final ChatFirestore firestoreService;

    // interfaces

    public interface MessageCallback {
        void onSuccess(InboxMessage message);

        void onError(AbstractException cause);
    }

    // constructor

    public MessageRepository() {
        this.firestoreService = ChatFirestore.getInstance();
    }

    // firebase helpers
    public static Map toMap(InboxMessage model) {
        // The nested user map keeps the sender's id and name together under a single "user" field.
        final Map map = Maps.newHashMap();
        map.put("text", model.getBody());
        map.put("date", model.getTimestamp());
        map.put("type", model.getType());
        map.put("user", userToMap(model.getItem()));
        return map;
    }

    private static Map userToMap(Member user) {
        final Map map = Maps.newHashMap();
        map.put("user_id", user.getId());
        map.put("user_name", user.getName());
        return map;
    }

    // firebase helpers

    public static InboxMessage fromDocument(QueryDocumentSnapshot messageDoc) {
        final InboxMessage model = new InboxMessage();
        model.setId(messageDoc.getId());
        model.setBody(messageDoc.getString("text"));

        Timestamp timestamp = messageDoc.getTimestamp("date");
        // A document without a date throws NullPointerException here instead of producing a
        // message with no time.
        model.setTimestamp(Objects.requireNonNull(timestamp).toDate());
        model.setType(messageDoc.getString("type"));

        Map userDoc = (Map) messageDoc.get("user");
        Member member = new Member(0);
        // Firestore returns whole numbers as Long, hence the Long cast before narrowing to int. A
        // missing user map or user_id throws.
        member.setId(Objects.requireNonNull((Long) Objects.requireNonNull(userDoc).get("user_id")).intValue());
        member.setName((String) userDoc.get("user_name"));

        model.setItem(member);

        return model;
    }

    public static List<InboxMessage> fromDocuments(List<DocumentChange> documents) {
        final List<InboxMessage> models = com.google.common.collect.Lists.newArrayList();
        // Every change is converted whatever its change type, in the order Firestore delivers the
        // changes.
        for (DocumentChange doc : documents) models.add(fromDocument(doc.getDocument()));
        return models;
    }

    // local

    private Task getSortedResult(List<InboxMessage> source) {
        return Notification.just(this.sortByDate(source));
    }

    // sorting

    private static int compareByDate(InboxMessage first, InboxMessage second) {
        return first.getTimestamp().compareTo(second.getTimestamp());
    }

    private List<InboxMessage> sortByDate(List<InboxMessage> messages) {
        // Sorts the given list in place, oldest first, and returns that same list. A message
        // without a timestamp makes the comparison throw.
        Collections.sort(messages, (first, second) -> compareByDate(first, second));
        return messages;
    }

    // remote

    public CollectionReference getMessagesRef(int tournamentId, int playerId) {
        // Firestore path segments are strings, so both ids are converted; tournament 3 and player
        // 8 become "3" and "8".
        return this.firestoreService.getDocument(String.valueOf(tournamentId), String.valueOf(playerId));
    }

    public void sendMessage(Activity activity, int tournamentId, int playerId,
                            InboxMessage message, MessageCallback callback) {
        this.firestoreService.saveChat(activity, String.valueOf(tournamentId),
                                       String.valueOf(playerId), message, callback);
    }

    // async local
    public Notification sortAsync(List<InboxMessage> source) {
        return Notification.fromSupplier(() -> this.getSortedResult(source));
    }
}
