/*
 * Holds one inbox entry (an id, body text, a related Member, a type string and a timestamp) and
 * lets it travel between Android components as a Parcelable. Fields are filled through setters or
 * the four-argument constructor. Equality and hashing rest on id alone. writeToParcel and the
 * Parcel constructor must keep the same field order for CREATOR to rebuild an instance.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class InboxMessage implements Parcelable {

    private String id;
    private String body;
    private Member item;
    private String type;
    private Date timestamp;

    public InboxMessage() {
        super();
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getBody() {
        return body;
    }

    public String getType() {
        return type;
    }

    public Member getItem() {
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isMessage(){
        // The constant comes first, so a null type yields false rather than an exception.
        return "message".equals(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InboxMessage that = (InboxMessage) o;

        // Only id decides equality. The four-argument constructor leaves id null, so setId has to
        // run before equals or hashCode is used.
        return id.equals(that.id);

    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setItem(Member item) {
        this.item = item;
    }

    public InboxMessage(String body, Date timestamp, Member item, String type) {
        this.body = body;
        this.timestamp = timestamp;
        this.item = item;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(body);
        dest.writeParcelable(item, flags);
        dest.writeString(type);
        // timestamp must be set before writing, since getTime is called on it.
        dest.writeLong(timestamp.getTime());
    }

    protected InboxMessage(Parcel in) {
        id = in.readString();
        body = in.readString();
        item = in.readParcelable(Member.class.getClassLoader());
        type = in.readString();
        timestamp = new Date(in.readLong());
    }

    public static final Creator<InboxMessage> CREATOR = new Creator<InboxMessage>() {
        @Override
        public InboxMessage createFromParcel(Parcel in) {
            return new InboxMessage(in);
        }

        @Override
        public InboxMessage[] newArray(int size) {
            return new InboxMessage[size];
        }
    };
}
