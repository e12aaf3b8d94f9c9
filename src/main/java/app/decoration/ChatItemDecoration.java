/*
 * Supplies chat list spacing as two dimension resource ids: the chat margin for start spacing and
 * the chat separator for end spacing.
 */
package app.decoration;

import android.content.Context;

import com.dortador.norverix.R;

import decoration.LinearSpacingDecoration;

public class ChatItemDecoration extends LinearSpacingDecoration {

    public ChatItemDecoration(Context context) {
        super(context);
    }

    @Override
    protected int getStartSpacing() {
        return R.dimen.chat_margin;
    }

    @Override
    protected int getEndSpacing() {
        return R.dimen.chat_separator;
    }
}
