/*
 * Opens a chat screen in a ChatFragment, passing the chat id, chat name, tournament id and a
 * landing flag as intent extras. The static builders write the extras and createFragment reads
 * them back under the same keys, so both sides must change together. start opens the screen
 * directly with landing false, while createPendingIntent wraps the same intent for later launch
 * with landing true.
 */
package com.dortador.norverix.activities.chat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import app.chat.ChatFragment;

public class ChatActivity extends BaseActivity {

    private static Intent createIntent(Context context, int tournamentID, int chatID, String chatName, boolean landing) {
        Intent intent = new Intent(context, ChatActivity.class);

        intent.putExtra("chatID", chatID);
        intent.putExtra("chatName", chatName);
        intent.putExtra("tournamentID", tournamentID);
        intent.putExtra("landing", landing);

        // A distinct action per chat keeps pending intents of different chats apart
        intent.setAction("chatID" + chatID);

        return intent;
    }

    public static PendingIntent createPendingIntent(Context context, int tournamentID, int chatID, String chatName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code is 0 for every chat, so the per-chat action set in createIntent is
            // what keeps them apart, and FLAG_UPDATE_CURRENT refreshes the extras of a matching
            // pending intent. Android 12 and later require a mutability flag.
            return PendingIntent.getActivity(context, 0, createIntent(context, tournamentID, chatID, chatName, true), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PendingIntent.getActivity(context, 0, createIntent(context, tournamentID, chatID, chatName, true), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void start(Context context, int tournamentID, int chatID, String chatName) {
        Intent intent = createIntent(context, tournamentID, chatID, chatName, false);
        context.startActivity(intent);
    }

    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        // A missing chat id gives -1, and a missing tournament id falls back to the current
        // tournament.
        int chatID = getIntent().getIntExtra("chatID", -1);
        String chatName = getIntent().getStringExtra("chatName");

        int tournamentID = getIntent().getIntExtra("tournamentID", getCurrentTournamentId());
        boolean landing = getIntent().getBooleanExtra("landing", false);

        return ChatFragment.newInstance(chatID, tournamentID, chatName, landing);
    }
}
