package com.test.momibox.utils;

/**
 * A banner image's URL and the vibrant colour taken from it.
 */
public class ColorInfo {
    private String imgUrl;
    private int vibrantColor;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getVibrantColor() {
        return vibrantColor;
    }

    public void setVibrantColor(int vibrantColor) {
        this.vibrantColor = vibrantColor;
    }
}
