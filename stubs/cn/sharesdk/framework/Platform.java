// Stand-in for ShareSDK (not served here): a sign-in platform; with no client app here, only a test-given user signs in.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean userGiven;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    // Only the client app could sign in, with or without SSO; there is none here.
    public void SSOSetting(boolean disableSSO) {
    }

    public void showUser(String account) {
        if (userGiven) {
            userGiven = false;
            listener.onComplete(this, ACTION_USER_INFOR, new HashMap<>());
        } else {
            listener.onError(this, ACTION_USER_INFOR, new Throwable("WechatClientNotExistException"));
        }
    }

    public PlatformDb getDb() {
        return db;
    }

    // Tests only: the next showUser signs in as this user.
    public void giveUser(String userId, String userName, String userIcon) {
        db.setUser(userId, userName, userIcon);
        userGiven = true;
    }
}
