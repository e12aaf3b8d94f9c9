/*
 * Shows one image from a URL in a zoomable photo view, with a progress bar while the image loads.
 * newInstance stores the URL on the fragment, onSaveInstanceState keeps it under "url", and
 * onViewCreated restores it on recreation before calling loadImage. loadImage hides the photo view
 * and hands both callbacks to ImageLoader. On success onDrawableLoaded hides the progress bar,
 * sets the drawable and reveals the view with a circular animation. On failure onError sets result
 * code 2 and closes the host.
 */
package app.screens;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.databinding.ImageFragmentBinding;

import app.util2.ImageLoader;
import app.util2.RevealAnimUtils;

import app.ui.BaseFragment;

public class ImageViewerFragment extends BaseFragment implements ImageLoader.ErrorCallback, ImageLoader.DrawableCallback {
    private String url;
    private ImageFragmentBinding binding;

    public static ImageViewerFragment newInstance(String url) {
        ImageViewerFragment fragment = new ImageViewerFragment();
        // The URL goes into a plain field, not fragment arguments, so after recreation it comes
        // back only through the "url" key saved in onSaveInstanceState.
        fragment.setUrl(url);
        return fragment;
    }

    private void loadImage() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.photoView.setZoomable(true);
        RevealAnimUtils.makeInvisible(binding.photoView);
        ImageLoader.loadImageWithCallbacks(ImageLoader.withFragment(this), url, binding.photoView, this, this);
    }

    @Override
    protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        this.binding = ImageFragmentBinding.inflate(inflater, container, false);
        return binding;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onDrawableLoaded(Drawable resource) {
        binding.progressBar.setVisibility(View.GONE);
        binding.photoView.setImageDrawable(resource);
        RevealAnimUtils.circularShow(binding.photoView);
    }

    @Override
    public void onError() {
        setResultCode(2);
        closeHost();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) url = savedInstanceState.getString("url");
        loadImage();
    }
}
