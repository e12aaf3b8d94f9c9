/*
 * Builds navigation menus and theme choices as raw lists. The main menu holds PageRange items, the
 * account menu holds PageSpan items, and the theme choices are OptionItems. The first constructor
 * argument is the item id, and ids 1 to 7 are split across the two menus without repeats.
 */
package app.common;

import android.content.Context;

import com.google.common.collect.Lists;
import com.dortador.norverix.R;

import java.util.List;

import app.options.OptionItem;
import app.parcel.PageRange;
import app.parcel.PageSpan;
import app.util2.AndroidUtils;

public abstract class MenuItems {

    public static List getMainMenuItems(Context context) {
        List menuItems = Lists.newArrayList();
        menuItems.add(new PageRange(4, R.drawable.menu_tournament, context.getString(R.string.select_tournament)));
        menuItems.add(new PageRange(6, R.drawable.menu_rules, context.getString(R.string.rules)));
        return menuItems;
    }

    public static List getAccountMenuItems(Context context) {
        List menuItems = Lists.newArrayList();
        menuItems.add(new PageSpan(5, R.drawable.menu_log_out, context.getString(R.string.log_out)));
        menuItems.add(new PageSpan(1, R.drawable.menu_share, context.getString(R.string.share)));
        menuItems.add(new PageSpan(2, R.drawable.menu_web_app, context.getString(R.string.web_app)));
        menuItems.add(new PageSpan(3, R.drawable.menu_settings, context.getString(R.string.settings)));
        if (AndroidUtils.isDebug()) {
            // The debug entry uses a plain string instead of a resource and reuses the settings
            // icon. It is added only when AndroidUtils.isDebug returns true.
            menuItems.add(new PageSpan(7, R.drawable.menu_settings, "Debug settings"));
        }
        return menuItems;
    }

    public static List getThemeOptions(Context context) {
        List menuItems = Lists.newArrayList();
        // Theme ids are 1, 2 and 5. If one of them is stored as the app theme, applyNightMode maps
        // 1 to light and 2 to night. It treats 5, like any value other than 1, 2 or 3, as
        // follow-system.
        menuItems.add(new OptionItem(1, context.getString(R.string.light_theme), R.drawable.ic_app_theme));
        menuItems.add(new OptionItem(2, context.getString(R.string.night_theme), R.drawable.ic_app_theme));
        menuItems.add(new OptionItem(5, context.getString(R.string.system_theme), R.drawable.ic_app_theme));
        return menuItems;
    }

}
