package upload;

import java.io.Serializable;

/**
 * An image the image host has stored: the link it is served from.
 */
public class UploadedImage implements Serializable {

    private static final long serialVersionUID = 5219486631020356412L;

    private final String url;

    public UploadedImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
