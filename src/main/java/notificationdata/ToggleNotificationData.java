/*
 * Toggle notification payload that adds an enabled flag and a label to BodyNotificationData. The
 * flag is kept as text and isEnabled parses it, so only "true" in any letter case counts as
 * enabled and null counts as off. Both values go to a Parcel after the base and body fields and
 * are read back in that order.
 */
package notificationdata;

import android.os.Parcel;

public class ToggleNotificationData extends BodyNotificationData {

    private String enabledValue;
    private String label;

    public static final Creator<ToggleNotificationData> CREATOR = new Creator<ToggleNotificationData>() {
        @Override
        public ToggleNotificationData createFromParcel(Parcel source) {
            return new ToggleNotificationData(source);
        }

        @Override
        public ToggleNotificationData[] newArray(int size) {
            return new ToggleNotificationData[size];
        }
    };

    public ToggleNotificationData(String channelId, String type) {
        super(channelId, type);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabledValue(String enabledValue) {
        this.enabledValue = enabledValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Follows the body written by the superclass; the Parcel constructor reads enabledValue
        // and then label.
        dest.writeString(this.enabledValue);
        dest.writeString(this.label);
    }

    public boolean isEnabled() {
        return Boolean.parseBoolean(this.enabledValue);
    }

    protected ToggleNotificationData(Parcel in) {
        super(in);
        this.enabledValue = in.readString();
        this.label = in.readString();
    }
}
