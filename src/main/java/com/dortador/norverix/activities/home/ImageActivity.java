/*
 * Shows an image from a URL in an ImageViewerFragment; createIntent stores the URL under "url" and
 * createFragment passes it on as is, so a missing extra reaches the fragment as null.
 */
package com.dortador.norverix.activities.home;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import app.screens.ImageViewerFragment;

public class ImageActivity extends BaseActivity {

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return ImageViewerFragment.newInstance(getIntent().getStringExtra("url"));
    }
}
