/*
 * Notification payload for a chat that adds chat id, name, type and tournament id to the base
 * fields. toNotificationBody starts from the base class's NotificationBody and copies the four
 * chat fields onto it. The Parcel round trip writes these fields after the base ones and reads
 * them back in the same order.
 */
package notificationdata;

import android.os.Parcel;

import com.dortador.norverix.http.domain.body.notifications.NotificationBody;

public class ChatNotificationData extends NotificationData {

    private String chatId;
    private String chatName;
    private String chatType;
    private String tournamentId;

    public static final Creator<ChatNotificationData> CREATOR = new Creator<ChatNotificationData>() {
        @Override
        public ChatNotificationData createFromParcel(Parcel source) {
            return new ChatNotificationData(source);
        }

        @Override
        public ChatNotificationData[] newArray(int size) {
            return new ChatNotificationData[size];
        }
    };

    public ChatNotificationData(String channelId, String type) {
        super(channelId, type);
    }

    @Override
    public NotificationBody toNotificationBody() {
        // The base body already holds id, channel, big-text flag, message, title, tournament and
        // type; only the chat fields are added on top.
        NotificationBody body = super.toNotificationBody();
        body.setChatId(getChatId());
        body.setChatName(getChatName());
        body.setTournamentId(getTournamentId());
        body.setChatType(getChatType());
        return body;
    }

    public String getChatId() {
        return chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public String getChatType() {
        return chatType;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as chatId, chatName, chatType, tournamentId after the base fields; the Parcel
        // constructor reads in exactly this order because Parcel values are positional.
        dest.writeString(this.chatId);
        dest.writeString(this.chatName);
        dest.writeString(this.chatType);
        dest.writeString(this.tournamentId);
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    protected ChatNotificationData(Parcel in) {
        super(in);
        this.chatId = in.readString();
        this.chatName = in.readString();
        this.chatType = in.readString();
        this.tournamentId = in.readString();
    }
}
