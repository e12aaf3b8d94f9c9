/*
 * Notification payload that adds a body string to the base NotificationData fields and carries it
 * through a Parcel: writeToParcel appends the body after the base fields, and the Parcel
 * constructor reads it back from that same position.
 */
package notificationdata;

import android.os.Parcel;

public class BodyNotificationData extends NotificationData {

    public static final Creator<BodyNotificationData> CREATOR = new Creator<BodyNotificationData>() {
        @Override
        public BodyNotificationData createFromParcel(Parcel source) {
            return new BodyNotificationData(source);
        }

        @Override
        public BodyNotificationData[] newArray(int size) {
            return new BodyNotificationData[size];
        }
    };
    private String body;

    public BodyNotificationData(String channelId, String type) {
        super(channelId, type);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.body);
    }

    /**
     * Reads the body only after super(in) has consumed the base fields, matching writeToParcel;
     * ToggleNotificationData reads its own values after this one.
     */
    public BodyNotificationData(Parcel in) {
        super(in);
        this.body = in.readString();
    }
}
