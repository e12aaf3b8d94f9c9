/*
 * Picks a chat header colour resource by hour and sets a date label: time only for today, a
 * "yesterday at" string for yesterday, and weekday, date and time otherwise.
 */
package app.common;

import android.content.Context;
import android.widget.TextView;

import com.dortador.norverix.R;

import java.util.Date;

import app.util2.DateUtils;

public abstract class ChatHelper {

    public static int getChatHeaderColor(int hour, Context context) {
        // Hours above 12 map onto 1 to 12, so 15 gives chat_header_3 and 24 gives chat_header_12,
        // while hour 0 looks up chat_header_0. getIdentifier returns 0 when no colour has that
        // name.
        if (hour > 12) {
            return context.getResources().getIdentifier("chat_header_" + wrapTo12Hours(hour), "color", context.getPackageName());
        } else {
            return context.getResources().getIdentifier("chat_header_" + hour, "color", context.getPackageName());
        }
    }

    private static int wrapTo12Hours(int i) {
        while (i > 12){
            i-=12;
        }
        return i;
    }

    public static void setDateText(TextView tvDate, Date date, Context context) {
        if (DateUtils.isToday(date)) {
            tvDate.setText(DateUtils.formatDate(date, TimeStampFormat.WITHOUT_DAY));
        } else {
            if (DateUtils.isYesterday(date)) {
                tvDate.setText(context.getString(R.string.yesterday_at, DateUtils.formatDate(date, TimeStampFormat.WITHOUT_DAY)));
            } else {
                tvDate.setText(DateUtils.formatDate(date, TimeStampFormat.WITH_DAY));
            }
        }
    }

}
