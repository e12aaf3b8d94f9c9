package items;

/**
 * A list row with a label and an icon that starts an action.
 */
public class ActionItem {

    private final String label;
    private final int iconRes;

    public ActionItem(String label, int iconRes) {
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
