/*
 * Stand-in for QuickSDK's notifier registry (QuickSDK's sign-in and billing are not available here).
 * Sdk, User and Payment answer through the notifiers kept here; every call they receive is logged
 * and kept in `received`.
 */
package com.quicksdk;

import android.util.Log;

import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.ArrayList;
import java.util.List;

public class QuickSDK {

    private static final QuickSDK INSTANCE = new QuickSDK();

    /** Every call received, in order: its name, then its arguments as JSON. */
    public static final List<String> received = new ArrayList<>();
    /** Whether the channel shows its own exit dialog; false unless set. */
    public static boolean showExitDialog;

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;
    private SwitchAccountNotifier switchAccountNotifier;

    public static QuickSDK getInstance() {
        return INSTANCE;
    }

    static void record(String call, Object... args) {
        String line = args.length == 0 ? call : call + " " + AppUtil.toJson(args);
        Log.i("QuickSDK", line);
        received.add(line);
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    /** What the channel's own account screen does when the player switches to another account. */
    public void switchAccount(UserInfo userInfo) {
        record("switchAccount", userInfo);
        switchAccountNotifier.onSuccess(userInfo);
    }
}
