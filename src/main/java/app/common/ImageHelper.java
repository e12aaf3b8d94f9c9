package app.common;

import android.content.Context;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import java.io.File;

/**
 * Options of the image cropper and the file of the image it gives back.
 */
public abstract class ImageHelper {

    /**
     * No image is given, so the cropper lets the user pick one; the title heads its screen.
     */
    public static CropImageContractOptions createOptions(String title) {
        CropImageOptions options = new CropImageOptions();
        options.activityTitle = title;
        return new CropImageContractOptions(null, options);
    }

    /**
     * Each crop gets a file of its own, so an upload in flight keeps its file.
     */
    public static File getCroppedFile(CropImageView.CropResult result, Context context) {
        return new File(result.getUriFilePath(context, true));
    }
}
