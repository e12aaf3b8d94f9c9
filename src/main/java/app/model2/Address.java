/*
 * Holds a street address whose house number may be absent, and moves it between Android components
 * through a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: presence byte and number, then street, city and zip. CREATOR hands the Parcel to that
 * constructor when the framework rebuilds an instance.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    private Integer number;
    private String street;
    private String city;
    private String zip;

    /**
     * Leaves street, city and zip null until their setters run.
     */
    public Address(Integer number){
        this.number = number;
    }

    public String getStreet(){
        return street;
    }
    public String getZip(){
        return zip;
    }
    public Integer getNumber(){
        return number;
    }
    public String getCity(){
        return city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading flag byte marks whether the number is present
        if (this.number == null) {
            dest.writeByte((byte) 0);
        } else {
            // For number 12 this writes byte 1 and then int 12; a null number writes only byte 0,
            // so the reader must check the byte before reading an int.
            dest.writeByte((byte) 1);
            dest.writeInt(this.number);
        }
        dest.writeString(this.street);
        dest.writeString(this.city);
        dest.writeString(this.zip);
    }

    public Address(Integer number, String street, String city, String zip) {
        this.number = number;
        this.street = street;
        this.city = city;
        this.zip = zip;
    }

    /**
     * Reads in exactly the order writeToParcel wrote; any change to one side must be mirrored
     * here, or later fields shift and are read from the wrong bytes.
     */
    protected Address(Parcel in) {
        if (in.readByte() == 0) {
            this.number = null;
        } else {
            this.number = in.readInt();
        }
        this.street = in.readString();
        this.city = in.readString();
        this.zip = in.readString();
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
