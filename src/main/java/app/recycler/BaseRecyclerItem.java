package app.recycler;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Declares nothing of its own, so item types share only what DefaultItemAnimator provides.
 */
public abstract class BaseRecyclerItem extends DefaultItemAnimator {
}
