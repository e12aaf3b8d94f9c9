/*
 * Notification payload with header, subheader and footer text on top of the base fields. All three
 * are written to a Parcel after the base fields and read back in the same order.
 */
package notificationdata;

import android.os.Parcel;

public class ContentNotificationData extends NotificationData {

    private String footer;
    private String header;
    private String subheader;

    public static final Creator<ContentNotificationData> CREATOR = new Creator<ContentNotificationData>() {
        @Override
        public ContentNotificationData createFromParcel(Parcel source) {
            return new ContentNotificationData(source);
        }

        @Override
        public ContentNotificationData[] newArray(int size) {
            return new ContentNotificationData[size];
        }
    };

    public ContentNotificationData(String channelId, String type) {
        super(channelId, type);
    }

    public String getHeader() {
        return header;
    }

    public String getSubheader() {
        return subheader;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setSubheader(String subheader) {
        this.subheader = subheader;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as header, subheader, footer, which is not the field declaration order; the
        // Parcel constructor reads in this written order, so both must change together.
        dest.writeString(this.header);
        dest.writeString(this.subheader);
        dest.writeString(this.footer);
    }

    protected ContentNotificationData(Parcel in) {
        super(in);
        this.header = in.readString();
        this.subheader = in.readString();
        this.footer = in.readString();
    }
}
