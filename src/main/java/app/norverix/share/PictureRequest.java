package app.norverix.share;

import android.content.Intent;

import java.io.File;

import app.repository.ImageUploadRepository;

import notification.Notification;

import api.ApiContext;

import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

import upload.UploadedImage;

public class PictureRequest extends BaseTask {

    private final File file;

    private final NorverixSection pictureType;

    private final ImageUploadRepository helper;

    private PictureRequest(ApiContext context, int requestCode, File file, NorverixSection pictureType) {
        super(context, requestCode);
        this.file = file;
        this.pictureType = pictureType;
        this.helper = new ImageUploadRepository();
    }

    /**
     * One task of this class runs at a time. A new request is built only when none is in flight.
     * Otherwise the callback joins the running task, and this call's file and section are ignored.
     */
    public static void start(ApiContext context, int requestCode, TaskCallback callback, File file, NorverixSection pictureType) {
        if (NotificationRegistry.isIdle(registry(PictureRequest.class))) {
            enqueue(new PictureRequest(context, requestCode, file, pictureType));
        }
        NotificationRegistry.attach(registry(PictureRequest.class), callback);
    }

    public static UploadedImage resultFrom(Intent intent) {
        // The cast assumes the current task is a PictureRequest.
        return (UploadedImage) registry(PictureRequest.class).takeResult(intent);
    }

    @Override
    protected Notification buildNotification() {
        // The section is passed with the file so the upload knows which picture it replaces.
        return helper.observeUpload(pictureType, this.file);
    }
}
