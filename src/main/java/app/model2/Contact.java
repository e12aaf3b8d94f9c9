/*
 * Carries a contact's name, email and a nested Match detail, and sends them through a Parcel in
 * the order name, email, detail, which the Parcel constructor reads back in the same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class Contact implements Parcelable {
    private String name;
    private String email;
    private Match detail;

    /**
     * Creates an empty contact; all three fields stay null until set.
     */
    public Contact(){}

    public String getEmail(){
        return email;
    }

    public Match getDetail(){
        return detail;
    }

    public String getName(){
        return name;
    }

    public void setEmail(String email){
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setDetail(Match detail){
        this.detail = detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.email);
        // writeParcelable records the detail's class along with its data, so the reader can
        // rebuild it, including when the detail is null.
        dest.writeParcelable(this.detail, flags);
    }

    protected Contact(Parcel in) {
        this.name = in.readString();
        this.email = in.readString();
        // Match's class loader is needed to rebuild the nested detail.
        this.detail = in.readParcelable(Match.class.getClassLoader());
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
