// Stand-in for the Banner 1.4 library (the served 2.x has another API): shows one banner image in its view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
