// Stand-in for GSYVideoPlayer (not served here): a video renderer; nothing plays here, so there is nothing to pause or release.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    public static void releaseAllVideos() {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
