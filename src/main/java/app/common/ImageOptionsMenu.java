/*
 * Builds a new raw list of three image actions, upload, delete and open, with ids 0, 1 and 2 in
 * that order, each with a localised label and an icon.
 */
package app.common;

import android.content.Context;

import com.google.common.collect.Lists;
import com.dortador.norverix.R;

import java.util.List;

import app.options.OptionItem;

public abstract class ImageOptionsMenu {

    public static List getImageOptions(Context context) {
        List imageOptions = Lists.newArrayList();
        imageOptions.add(new OptionItem(0, context.getString(R.string.image_option_upload), R.drawable.ic_upload_image));
        imageOptions.add(new OptionItem(1, context.getString(R.string.image_option_delete), R.drawable.ic_delete_image));
        imageOptions.add(new OptionItem(2, context.getString(R.string.image_option_open), R.drawable.ic_image));
        return imageOptions;
    }

}
