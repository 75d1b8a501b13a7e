// Stand-in for the Fyber SDK: start-up with an app id and security token.
package com.fyber;

import android.app.Activity;
import android.text.TextUtils;

public class Fyber {
    private static boolean sStarted;
    private final String mAppId;
    private String mSecurityToken;

    private Fyber(String appId) {
        mAppId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId);
    }

    public Fyber withSecurityToken(String securityToken) {
        mSecurityToken = securityToken;
        return this;
    }

    /**
     * Starting only records whether the app id is non-empty; the activity and token go unused
     * here.
     */
    public void start() {
        sStarted = !TextUtils.isEmpty(mAppId);
    }

    public static boolean isStarted() {
        return sStarted;
    }
}
