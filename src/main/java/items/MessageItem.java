package items;

/**
 * A list row with a label and an icon that tells the user something.
 */
public class MessageItem {

    private final String label;
    private final int iconRes;

    public MessageItem(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }
}
