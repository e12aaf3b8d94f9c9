// Stand-in for com.canhub.cropper.CropImageContractOptions (Android Image Cropper): the image to
// use (null: let the user pick one) and the crop options.
package com.canhub.cropper;

import android.net.Uri;

public class CropImageContractOptions {

    private final Uri uri;
    private final CropImageOptions cropImageOptions;

    public CropImageContractOptions(Uri uri, CropImageOptions cropImageOptions) {
        this.uri = uri;
        this.cropImageOptions = cropImageOptions;
    }

    public Uri getUri() {
        return uri;
    }
}
