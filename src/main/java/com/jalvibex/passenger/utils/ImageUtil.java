/*
 * Loads the image at the given URL into the ImageView with Glide, using the view itself to scope
 * the request.
 */
package com.jalvibex.passenger.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading shortcut.
 */
public class ImageUtil {
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
