package com.galdatro.drlivepatient.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Shrinks photos before upload. FIT keeps the whole picture and its proportions inside the
 * requested box.
 */
public class ScalingUtilities {

    public enum ScalingLogic {
        FIT
    }

    /**
     * Decodes with the largest sub-sampling that still leaves the picture at least as large as
     * the box in its limiting side, so a later createScaledBitmap only scales down.
     */
    public static Bitmap decodeFile(String path, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        float srcAspect = (float) options.outWidth / options.outHeight;
        float dstAspect = (float) dstWidth / dstHeight;
        options.inSampleSize = srcAspect > dstAspect ? options.outWidth / dstWidth : options.outHeight / dstHeight;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        float scale = Math.min((float) dstWidth / unscaledBitmap.getWidth(), (float) dstHeight / unscaledBitmap.getHeight());
        return Bitmap.createScaledBitmap(unscaledBitmap, Math.round(unscaledBitmap.getWidth() * scale), Math.round(unscaledBitmap.getHeight() * scale), true);
    }
}
