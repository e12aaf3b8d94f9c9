package app.recycler;

import androidx.recyclerview.widget.f_2;

/**
 * Declares nothing of its own, so item types share only what f_2 provides.
 */
public abstract class BaseRecyclerItem extends f_2{
}
