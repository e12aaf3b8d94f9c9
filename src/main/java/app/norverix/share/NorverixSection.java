/*
 * Each constant pairs a title key with a description key for one shareable section. The getters
 * return both keys exactly as they were given to the constructor.
 */
package app.norverix.share;

public enum NorverixSection {

    COVER("norverix-cover-title", "norverix-cover-description"),
    PROFILE("norverix-profile-title", "norverix-profile-description"),
    FRIEND_TOURNAMENT("norverix-friend-tournament-title", "norverix-friend-tournament-description"),
    CHAT_PICTURE("norverix-chat-title", "norverix-chat-description");

    private String title;
    private String description;

    NorverixSection(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
