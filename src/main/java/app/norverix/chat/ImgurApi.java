/*
 * Uploads a local image to the Imgur API through one shared instance. getHeaders returns a
 * Client-ID Authorization value, and uploadImage rejects files over 10 MB before sending. It then
 * uploads the file with a title and description map and parses the reply into an UploadResponse.
 */
package app.norverix.chat;

import com.dortador.androidrz.exceptions.ErrorCodeException;
import com.dortador.norverix.http.imgur.UploadResponse;

import java.io.File;
import java.util.Map;

import app.api.ApiService;

import app.upload.UploadError;

import app.util2.FileUtils;
import app.util2.MapUtils;

public class ImgurApi extends ApiService {

  private static ImgurApi instance;

  public static ImgurApi getInstance() {
    if (instance == null) {
      instance = new ImgurApi();
    }
    return instance;
  }

  @Override
  public Map getHeaders() {
    Map result = MapUtils.newHashMap();
    result.put("Authorization", "Client-ID YOUR_IMGUR_CLIENT_ID");
    return result;
  }

  @Override
  protected String getBaseUrl() {
    return System.getProperty("norverix.imgur.url", "https://api.imgur.com/3/");
  }

  private Map buildImageData(String title, String description) {
    Map result = MapUtils.newHashMap();
    result.put("title", title);
    result.put("description", description);
    return result;
  }

  @Override
  protected int getTimeoutSeconds() {
    return 60;
  }

  public UploadResponse uploadImage(String title, String description, File file) {
    long sizeInMb = FileUtils.getFileSizeMb(file);
    // The size is checked before any upload starts, so an oversized file fails at once with
    // IMAGE_OVER_SIZE and no request is made; a size of exactly 10 passes.
    if (sizeInMb > 10) {
      throw new ErrorCodeException(UploadError.IMAGE_OVER_SIZE);
    }
    String data = getClient().uploadFile("image", buildImageData(title, description), file);
    logDebug("uploadImage", data);
    return getParser().parseObject(data, UploadResponse.class);
  }
}
