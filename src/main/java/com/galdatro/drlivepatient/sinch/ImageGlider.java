/*
 * A single static helper that ties a ProgressBar's visibility to one Glide request: the bar is
 * made visible when the request starts and hidden from whichever listener callback ends it.
 */
package com.galdatro.drlivepatient.sinch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a picture into a row, with its progress bar shown until the load ends either way.
 */
public class ImageGlider {

    public static void setNormalImage(Context context, ImageView imageView, ProgressBar progressBar, String url) {
        // Set before the request starts, since Glide can finish at once from its memory cache and
        // call a listener inside into(). Setting it afterwards could then leave the bar showing.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on as usual, so its own failure handling still
                // runs, as does the drawable being set on success.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }
}
