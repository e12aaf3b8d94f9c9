package app.upload;

import com.dortador.norverix.R;

import errors.ErrorInfo;

/**
 * Errors of an image upload, found on the phone or reported by the image host.
 */
public enum UploadError implements ErrorInfo {
    IMAGE_OVER_SIZE("-10", R.string.image_over_size),
    ERROR_ON_UPLOAD("-11", R.string.cant_load_image);

    private final String errorCode;
    private final int messageRes;

    UploadError(String errorCode, int messageRes) {
        this.errorCode = errorCode;
        this.messageRes = messageRes;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public int getMessage() {
        return messageRes;
    }
}
