/*
 * Base notification payload carrying id, channel, type, title, message, a big-text flag and a
 * tournament number; it can go through a Parcel or Java serialization and be turned into a
 * NotificationBody. The big-text flag is kept as a string so setHasBigTextValue can take raw text,
 * and isHasBigText parses it. The subclasses here extend writeToParcel and the Parcel constructor
 * by calling super first, so the base fields come first in the Parcel.
 */
package notificationdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortador.norverix.http.domain.body.notifications.NotificationBody;

import java.io.Serializable;

import app.util2.StringUtils;

public class NotificationData implements Parcelable, Serializable {

    private String channelId;
    /**
     * Only "true" in any letter case reads as true in isHasBigText; any other text, for example
     * "yes" or "1", reads as false.
     */
    private String hasBigText;
    private int id;
    private String message;
    private String title;
    private int tournament;
    private String type;

    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel source) {
            return new NotificationData(source);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    public NotificationData(String channelId, String type) {
        this.channelId = channelId;
        this.type = type;
        // Starts as "false", so isHasBigText is false and toNotificationBody sends "false" rather
        // than null.
        this.hasBigText = String.valueOf(false);
    }

    public String getChannelId() {
        return channelId;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTournament() {
        return tournament;
    }

    public String getType() {
        return type;
    }

    public boolean isHasBigText() {
        return Boolean.parseBoolean(this.hasBigText);
    }

    public void setHasBigTextValue(String hasBigText) {
        // Null becomes "false"; any other string is kept verbatim and reaches NotificationBody
        // unchanged.
        this.hasBigText = hasBigText == null? String.valueOf(false) : hasBigText;
    }

    public void setHasBigText(boolean hasBigText) {
        this.hasBigText = String.valueOf(hasBigText);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTournamentText(String tournament) {
        // Empty input gives 0, and "42" gives 42; non-numeric text such as "abc" makes
        // Integer.parseInt throw NumberFormatException.
        this.tournament = StringUtils.isEmptyString(tournament)? 0 : Integer.parseInt(tournament);
    }

    public NotificationBody toNotificationBody() {
        // The int id is sent as text, and a tournament of 0 is sent as "0", not as an empty value.
        NotificationBody body = new NotificationBody(String.valueOf(id), getChannelId());
        body.setHasBigText(this.hasBigText);
        body.setMessage(this.getMessage());
        body.setTitle(this.getTitle());
        body.setTournament(String.valueOf(this.tournament));
        body.setType(this.getType());
        return body;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, channelId, type, title, message, hasBigText, tournament must match the
        // Parcel constructor exactly.
        dest.writeInt(this.id);
        dest.writeString(this.channelId);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.hasBigText);
        dest.writeInt(this.tournament);
    }

    protected NotificationData(Parcel in) {
        this.id = in.readInt();
        this.channelId = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.message = in.readString();
        this.hasBigText = in.readString();
        this.tournament = in.readInt();
    }
}
