/*
 * Glide decodes each banner image to a bitmap inside a custom target; once it arrives the view
 * shows it and Palette picks a colour from it, which getVibrantColor later reads back by list
 * position.
 */
package com.test.momibox.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Loads each banner image and keeps its vibrant colour in the ColorInfo with the same URL.
 */
public class BannerImageLoader extends ImageLoader {
    /**
     * Held by reference, so getVibrantColor's positions only line up if this list's order matches
     * the banner's image order.
     */
    private final List<ColorInfo> colorList;

    public BannerImageLoader(List<ColorInfo> colorList) {
        this.colorList = colorList;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(bitmap);
                // With no vibrant swatch the colour is Color.TRANSPARENT, which is 0, the same
                // value a ColorInfo holds before its image loads.
                int color = Palette.from(bitmap).generate().getVibrantColor(Color.TRANSPARENT);
                for (ColorInfo colorInfo : colorList) {
                    // Compares by value with the load path, so every entry with that URL is
                    // updated, duplicates included; a path that is not an equal String matches
                    // none.
                    if (colorInfo.getImgUrl().equals(path)) {
                        colorInfo.setVibrantColor(color);
                    }
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public int getVibrantColor(int position) {
        return colorList.get(position).getVibrantColor();
    }
}
