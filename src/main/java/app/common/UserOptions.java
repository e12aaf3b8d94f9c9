/*
 * Builds a new raw list of two actions on a user: open profile with id 0 and kick user with id 1,
 * each with a localised label and an icon.
 */
package app.common;

import android.content.Context;

import com.google.common.collect.Lists;
import com.dortador.norverix.R;

import java.util.List;

import app.options.OptionItem;

public abstract class UserOptions {

    public static List getUserOptions(Context context) {
        List userOptions = Lists.newArrayList();
        userOptions.add(new OptionItem(0, context.getString(R.string.user_option_open_profile), R.drawable.ic_user));
        userOptions.add(new OptionItem(1, context.getString(R.string.user_option_kick_user), R.drawable.ic_kick_user));
        return userOptions;
    }

}
