package com.jalvibex.passenger.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Picks one image (album or camera) with PictureSelector and hands its file path to {@link OnFinish}.
 * The activity forwards its onActivityResult here.
 */
public class ImageSelectorKit {
    private final Activity activity;
    private final OnFinish onFinish;

    public interface OnFinish {
        void onFinish(String path);
    }

    private ImageSelectorKit(Activity activity, OnFinish onFinish) {
        this.activity = activity;
        this.onFinish = onFinish;
    }

    public static ImageSelectorKit create(Activity activity, OnFinish onFinish) {
        return new ImageSelectorKit(activity, onFinish);
    }

    public void show() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK) return;
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        if (result.isEmpty()) return;
        LocalMedia media = result.get(0);
        // A file path: the compressed copy, else the Android Q copy, else the original file.
        String path = media.isCompressed() ? media.getCompressPath()
                : !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getRealPath();
        onFinish.onFinish(path);
    }
}
