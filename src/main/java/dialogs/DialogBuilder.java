/*
 * Fluent holder for a dialog's title, items and extra bundle; each setter returns the builder for
 * chaining, and subclasses decide in show how these values reach a dialog.
 */
package dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public abstract class DialogBuilder {

    public List getItems() {
        return items;
    }

    public Bundle getExtras() {
        return extras;
    }

    public String getTitle() {
        return title;
    }

    public abstract void show(FragmentManager manager, int requestCode);

    public DialogBuilder setItems(List items) {
        this.items = items;
        return this;
    }

    public DialogBuilder setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public DialogBuilder setTitle(String dialogTitle) {
        this.title = dialogTitle;
        return this;
    }

    private String title;
    private List items;
    private Bundle extras;
}
