/*
 * Uploads an image file through the ImgurApi singleton, tagged with the section's title and
 * description, after logging an analytics event chosen by that section. observeUpload hands
 * loadUploadedImage to Notification.fromSupplier, and that method wraps the uploadImage result
 * with Notification.just.
 */
package app.repository;

import app.api.Wrappers;
import app.norverix.chat.ImgurApi;
import app.norverix.share.NorverixSection;
import notification.Notification;
import reactive.Task;
import upload.UploadedImage;

import java.io.File;

public class ImageUploadRepository {

    private final ImgurApi service = ImgurApi.getInstance();

    public Notification observeUpload(NorverixSection next, File title) {
        return Notification.fromSupplier(() -> loadUploadedImage(next, title));
    }

    private Task loadUploadedImage(NorverixSection previous, File title) {
        return Notification.just(uploadImage(previous, title));
    }

    private UploadedImage uploadImage(NorverixSection previous, File title) {
        // Logging runs before the upload call, so the event is recorded even when the upload then
        // fails.
        triggerRefresh(previous);

        return Wrappers.wrapOne(service
                .uploadImage(previous.getTitle(), previous.getDescription(), title));
    }

    private void triggerRefresh(NorverixSection previous) {
        // Sections other than these three log nothing, and a null section makes this switch throw
        // NullPointerException.
        switch (previous) {
            case FRIEND_TOURNAMENT:
                AnalyticsLogger.getInstance().logUploadGarneNiaImage();
                break;
            case PROFILE:
                AnalyticsLogger.getInstance().logUploadProfileImage();
                break;
            case COVER:
                AnalyticsLogger.getInstance().logUploadCoverImage();
                break;
        }
    }
}
