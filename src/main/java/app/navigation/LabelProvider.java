package app.navigation;

/**
 * A pair of texts: a title and a subtitle.
 */
public interface LabelProvider {

    String getTitle();

    String getSubtitle();
}
