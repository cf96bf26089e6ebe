package com.ralbedor.healthserviceresident.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /**
     * Loads the picture at url into the view, with a picture while it loads and one when it fails.
     * Bound to the application, so that an answer arriving after its screen closed loads nothing
     * harmful.
     */
    public static void load(int placeholderRes, int errorRes, String url, ImageView imageView) {
        Glide.with(imageView.getContext().getApplicationContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }
}
