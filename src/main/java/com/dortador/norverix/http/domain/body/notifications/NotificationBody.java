package com.dortador.norverix.http.domain.body.notifications;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * The push message relayed to a group; its wire names are the keys MessagingService reads.
 */
@Keep
public class NotificationBody implements Serializable {

    private static final long serialVersionUID = 7710968017211573384L;

    private String id;
    private String androidChannelId;
    private String hasBigText;
    private String message;
    private String title;
    private String tournament;
    private String type;
    private String chatId;
    private String chatName;
    private String tournamentId;
    private String chatType;

    public NotificationBody(String id, String androidChannelId) {
        this.id = id;
        this.androidChannelId = androidChannelId;
    }

    public void setHasBigText(String hasBigText) {
        this.hasBigText = hasBigText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTournament(String tournament) {
        this.tournament = tournament;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }
}
