// Stand-in for ShareSDK (not served here): the one platform object of each name.
package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    static {
        platforms.put(Wechat.NAME, new Wechat());
    }

    public static Platform getPlatform(String name) {
        return platforms.get(name);
    }

    // The activity a client app's sign-in would return to; there is no client here.
    public static void setActivity(Activity activity) {
    }
}
