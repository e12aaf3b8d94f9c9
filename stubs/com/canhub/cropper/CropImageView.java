// Stand-in for com.canhub.cropper.CropImageView (Android Image Cropper): only its CropResult,
// which holds the picked image uncropped, or the error when nothing was picked.
package com.canhub.cropper;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CropImageView {

    public static class CropResult {

        private final Uri uriContent;
        private final Exception error;

        public CropResult(Uri uriContent, Exception error) {
            this.uriContent = uriContent;
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        /**
         * The image as a file: a file uri gives its own path, other content is copied into the
         * cache folder.
         */
        public String getUriFilePath(Context context, boolean uniqueName) {
            if (uriContent == null) return null;
            if (ContentResolver.SCHEME_FILE.equals(uriContent.getScheme())) return uriContent.getPath();
            File file = new File(context.getCacheDir(), uniqueName ? "cropped" + System.currentTimeMillis() + ".jpg" : "cropped.jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uriContent)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                return null;
            }
            return file.getPath();
        }
    }
}
