package app.recycler;

/**
 * Marks the receiver of list events that DelegateAdapter hands to its item delegates.
 */
public interface ItemEvent {
}
