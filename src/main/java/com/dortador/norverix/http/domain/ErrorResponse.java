/*
 * Holds a numeric error code and a text from an error reply, exposes them through the ErrorInfo
 * interface, and can be written to and rebuilt from a Parcel so it can pass between Android
 * components.
 */
package com.dortador.norverix.http.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import errors.ErrorInfo;

@Keep
public class ErrorResponse implements Parcelable, ErrorInfo {

    private int rc;
    private String texto;

    public ErrorResponse(int rc, String texto) {
        this.rc = rc;
        this.texto = texto;
    }

    @Override
    public String getErrorCode() {
        // The int code is returned as its decimal string, so an rc of 404 gives "404".
        return String.valueOf(rc);
    }

    @Override
    public int getMessage() {
        // Always returns 0, so the message text is reachable only through getText.
        return 0;
    }

    public String getText() {
        return texto;
    }

    public void setErrorCode(int errorCode) {
        this.rc = errorCode;
    }

    public void setText(String text) {
        this.texto = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the code first and then the text; the Parcel constructor reads them back in this
        // same order, so the two methods must change together or fields will be read into the
        // wrong slots.
        dest.writeInt(this.rc);
        dest.writeString(this.texto);
    }

    protected ErrorResponse(Parcel in) {
        this.rc = in.readInt();
        this.texto = in.readString();
    }

    public static final Creator<ErrorResponse> CREATOR = new Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel source) {
            return new ErrorResponse(source);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };
}
