package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for PictureSelector's image-loading hook, which the app implements (e.g. with Glide). */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
