/*
 * Wraps one mail string as an Android Parcelable. writeToParcel writes the string, and CREATOR
 * rebuilds the object through the protected Parcel constructor, which reads that string back from
 * the same position.
 */
package com.dortador.norverix.http.domain.body.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MailConfirmationBody implements Parcelable {

	private String mail;

	public MailConfirmationBody(String mail) {
		this.mail = mail;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	@Override
	public int describeContents() {
		// Returns zero because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null mail is written as null and read back as null by Parcel's string methods.
		dest.writeString(this.mail);
	}

	protected MailConfirmationBody(Parcel in) {
		this.mail = in.readString();
	}

	public static final Creator<MailConfirmationBody> CREATOR = new Creator<MailConfirmationBody>() {
		@Override
		public MailConfirmationBody createFromParcel(Parcel source) {
			return new MailConfirmationBody(source);
		}

		@Override
		public MailConfirmationBody[] newArray(int size) {
			return new MailConfirmationBody[size];
		}
	};
}
