/*
 * Links a session id to a Tournament device, a Member account and an active flag. Equality and
 * hash use only the id. The parcel form is id, active byte, device, then account, which the Parcel
 * constructor reads back in that order using each nested type's class loader.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class Session2 implements Parcelable {
    private int id;
    private Tournament device;
    private Member account;
    /**
     * Sessions start inactive until setActive(true) is called.
     */
    private boolean active = false;

    public Session2(int id){
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public Member getAccount(){
        return account;
    }

    public boolean isActive(){
        return active;
    }

    public void setDevice(Tournament device){ this.device = device; }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setActive(boolean active){
        this.active = active;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Session2 that = (Session2) o;
        // Two sessions with id 3 are equal even with different devices, accounts or active states.
        return id == that.id ;
    }

    public void setAccount(Member account) {
        this.account = account;
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(id).hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.device, flags);
        dest.writeParcelable(this.account, flags);
    }

    protected Session2(Parcel in) {
        this.id = in.readInt();
        this.active = in.readByte() != 0;
        // Class loaders for Tournament and Member let readParcelable rebuild each nested object,
        // or return null if null was written.
        this.device = in.readParcelable(Tournament.class.getClassLoader());
        this.account = in.readParcelable(Member.class.getClassLoader());
    }

    public static final Creator<Session2> CREATOR = new Creator<Session2>() {
        @Override
        public Session2 createFromParcel(Parcel source) {
            return new Session2(source);
        }

        @Override
        public Session2[] newArray(int size) {
            return new Session2[size];
        }
    };
}
