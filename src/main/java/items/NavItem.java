package items;

/**
 * A list row with a label and an icon that opens another screen.
 */
public class NavItem {

    private final String label;
    private final int iconRes;

    public NavItem(String label, int iconRes) {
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
