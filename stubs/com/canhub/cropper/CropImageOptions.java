// Stand-in for com.canhub.cropper.CropImageOptions (Android Image Cropper): the stand-in does not
// crop, so the options are kept and not applied.
package com.canhub.cropper;

public class CropImageOptions {

    public String activityTitle = "";
}
