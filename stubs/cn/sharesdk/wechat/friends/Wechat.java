// Stand-in for ShareSDK's WeChat platform (not served here): no WeChat client is installed here.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";
}
