// Stand-in for com.canhub.cropper.CropImageContract (Android Image Cropper): picks an image and
// hands it back as it is, without cropping. With no image given in the options, the system's
// image picker (ACTION_GET_CONTENT) is started and its result is the picked image; an image given
// in the options comes back at once.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class CropImageContract extends ActivityResultContract<CropImageContractOptions, CropImageView.CropResult> {

    @Override
    public Intent createIntent(Context context, CropImageContractOptions options) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    @Override
    public SynchronousResult<CropImageView.CropResult> getSynchronousResult(Context context, CropImageContractOptions options) {
        if (options.getUri() == null) return null;
        return new SynchronousResult<>(new CropImageView.CropResult(options.getUri(), null));
    }

    @Override
    public CropImageView.CropResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null || intent.getData() == null) {
            return new CropImageView.CropResult(null, new Exception("no image was picked"));
        }
        return new CropImageView.CropResult(intent.getData(), null);
    }
}
