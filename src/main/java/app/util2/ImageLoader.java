package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading on Glide. A request manager from withFragment stops its loads with the fragment.
 * The "animation" loads reveal the view (see RevealAnimUtils) once the image or its error
 * drawable is in, so callers hide the view first with makeInvisible.
 */
public abstract class ImageLoader {

    /**
     * ONCE reveals the view only while it is hidden, so an image reloaded into a shown view just
     * replaces it.
     */
    public enum AnimMode {
        ONCE
    }

    public interface ErrorCallback {
        void onError();
    }

    public interface DrawableCallback {
        void onDrawableLoaded(Drawable resource);
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap resource);
    }

    public static RequestManager withFragment(Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * For loads outside any screen, e.g. notification images.
     */
    public static RequestManager withContext(Context context) {
        return Glide.with(context);
    }

    /**
     * The placeholder also stands for a failed load; the view is revealed on every load.
     */
    public static void loadImageWithAnimation(RequestManager requestManager, String url, ImageView imageView, int placeholder) {
        loadImageWithAnimationMode(requestManager, url, imageView, placeholder, placeholder, null);
    }

    /**
     * The placeholder also stands for a failed load.
     */
    public static void loadImageWithPlaceholderMode(RequestManager requestManager, String url, ImageView imageView, int placeholder, AnimMode mode) {
        loadImageWithAnimationMode(requestManager, url, imageView, placeholder, placeholder, mode);
    }

    /**
     * A null mode reveals the view on every load.
     */
    public static void loadImageWithAnimationMode(RequestManager requestManager, String url, ImageView imageView,
                                                  int placeholder, int error, AnimMode mode) {
        requestManager.load(url).placeholder(placeholder).error(error).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                reveal(imageView, mode);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                reveal(imageView, mode);
                return false;
            }
        }).into(imageView);
    }

    /**
     * The view is left to the callbacks: drawableCallback gets the image to show, errorCallback
     * is called when there is none (a missing or broken URL).
     */
    public static void loadImageWithCallbacks(RequestManager requestManager, String url, ImageView imageView,
                                              ErrorCallback errorCallback, DrawableCallback drawableCallback) {
        requestManager.load(url).into(new CustomViewTarget<ImageView, Drawable>(imageView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                errorCallback.onError();
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawableCallback.onDrawableLoaded(resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // The released image must not stay on screen.
                getView().setImageDrawable(placeholder);
            }
        });
    }

    /**
     * Runs on the main thread whatever thread calls it, so the callbacks always come later, on
     * the main thread.
     */
    public static void loadBitmap(RequestManager requestManager, String url, ErrorCallback errorCallback, BitmapCallback bitmapCallback) {
        new Handler(Looper.getMainLooper()).post(() -> requestManager.asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                errorCallback.onError();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bitmapCallback.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }));
    }

    public static void loadDrawableResource(RequestManager requestManager, Context context, int drawableRes, int placeholder, ImageView imageView) {
        requestManager.load(ContextCompat.getDrawable(context, drawableRes)).placeholder(placeholder).into(imageView);
    }

    private static void reveal(ImageView imageView, AnimMode mode) {
        if (mode != AnimMode.ONCE || imageView.getVisibility() != View.VISIBLE) {
            RevealAnimUtils.circularShow(imageView);
        }
    }
}
