/*
 * Answers a view type and a visibility for each position.
 */
package app.recycler;

public interface ItemCallback {

    int getViewType(int position);

    boolean isVisible(int position);

}
