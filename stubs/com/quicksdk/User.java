/* Stand-in for QuickSDK's account calls: login, logout and the role report. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {

    private static final User INSTANCE = new User();

    /** The account that login answers with; none makes login fail. */
    public static UserInfo account;
    /** Set by a test's own call only: the player cancels the login. */
    public static boolean cancelLogin;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        QuickSDK.record("login");
        if (cancelLogin) {
            QuickSDK.getInstance().loginNotifier.onCancel();
        } else if (account == null) {
            QuickSDK.getInstance().loginNotifier.onFailed("login failed", "no account");
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(account);
        }
    }

    public void logout(Activity activity) {
        QuickSDK.record("logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        QuickSDK.record("setGameRoleInfo", roleInfo, isCreateRole);
    }
}
