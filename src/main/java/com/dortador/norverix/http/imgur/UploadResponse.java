package com.dortador.norverix.http.imgur;

import androidx.annotation.Keep;

import com.dortador.androidrz.exceptions.ErrorCodeException;

import java.io.Serializable;

import app.api.Wrappable;
import app.upload.UploadError;
import upload.UploadedImage;

/**
 * The image host's reply: the stored image under data, with success and status.
 */
@Keep
public class UploadResponse implements Serializable, Wrappable<UploadedImage> {

    private static final long serialVersionUID = -8838279516127405526L;

    private Image data;
    private boolean success;
    private int status;

    /**
     * A reply without a stored image is an upload error.
     */
    @Override
    public UploadedImage wrap() {
        if (!success || data == null || data.link == null) {
            throw new ErrorCodeException(UploadError.ERROR_ON_UPLOAD);
        }
        return new UploadedImage(data.link);
    }

    @Keep
    private static class Image implements Serializable {

        private static final long serialVersionUID = 3904761129840727154L;

        private String id;
        private String link;
    }
}
