/*
 * Stand-in for the distribution SDK's game-side entry point (sign-in, billing, ads), which is not
 * available here. Each call is logged and kept in `received`; the answers are plain:
 * init succeeds, login answers with the account handed in beforehand, pay answers unpaid, an ad
 * shows only once preloaded, exit finishes the activity. Only a test's own call sets the fields
 * that choose another answer.
 */
package com.wx.fx.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.JsonObject;
import com.hzwx.fx.sdk.core.entity.RequestParams;
import com.hzwx.fx.sdk.core.listener.FxSplashListener;
import com.hzwx.fx.sdk.core.listener.OnInnerAdPlayMoreListener;
import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.lingwan.baselibrary.interfaces.LWCallBackListener;
import com.lingwan.lssuedsdk.bean.info.Orientation;
import com.lingwan.lssuedsdk.bean.params.GameRoleParams;
import com.lingwan.lssuedsdk.bean.params.PayParams;
import com.wx.fx.core.interfaces.CallBackListener;
import com.wx.fx.core.interfaces.LogoutCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WXinSDK {

    private static final String TAG = "WXinSDK";
    private static final WXinSDK INSTANCE = new WXinSDK();

    /** Every call received, in order: its name, then its arguments as JSON. */
    public static final List<String> received = new ArrayList<>();
    /** The account JSON that login answers with; none makes login fail. */
    public static String account;
    /** Set by a test's own call only: init fails, an order is paid, getSDKInfo fails. */
    public static boolean initFails;
    public static boolean paid;
    public static boolean sdkInfoFails;

    private CallBackListener accountListener;
    private LogoutCallback logoutCallback;
    private final Set<String> readyAds = new HashSet<>();

    public static WXinSDK getInstance() {
        return INSTANCE;
    }

    private static void record(String call, Object... args) {
        String line = args.length == 0 ? call : call + " " + AppUtil.toJson(args);
        Log.i(TAG, line);
        received.add(line);
    }

    public void init(Activity activity, Orientation orientation, CallBackListener listener) {
        record("init", orientation);
        if (initFails) {
            listener.onFailure(-1, "init failed");
        } else {
            listener.onSuccess("init success");
        }
    }

    public void setAccountCallBackLister(Activity activity, CallBackListener listener) {
        accountListener = listener;
    }

    public void setLogoutCallback(LogoutCallback callback) {
        logoutCallback = callback;
    }

    public void setRealNameCallbackListener(Activity activity, LWCallBackListener listener) {
        record("setRealNameCallbackListener");
        listener.onSuccess(account);
    }

    /** Answers the account listener (none is set before init); the game passes no listener of its own. */
    public void login(Activity activity, CallBackListener listener) {
        record("login");
        if (accountListener == null) {
            return;
        }
        if (account == null) {
            accountListener.onFailure(-2, "login failed");
        } else {
            accountListener.onSuccess(account);
        }
    }

    public void switchAccount(Activity activity) {
        record("switchAccount");
        if (logoutCallback != null) {
            logoutCallback.logout();
        }
        login(activity, null);
    }

    public void showFloatView(Activity activity) {
        record("showFloatView");
    }

    public void dismissFloatView(Activity activity) {
        record("dismissFloatView");
    }

    public void initUserInfo(Activity activity, String loginTime) {
        record("initUserInfo", loginTime);
    }

    public void pay(Activity activity, PayParams payParams, LWCallBackListener listener) {
        record("pay", payParams);
        if (paid) {
            listener.onSuccess(AppUtil.toJson(payParams));
        } else {
            listener.onFailure(-3, "not paid");
        }
    }

    public void submitRoleInfo(Activity activity, GameRoleParams roleParams) {
        record("submitRoleInfo", roleParams);
    }

    public void onBackGameEntranceBefore() {
        record("onBackGameEntranceBefore");
    }

    public void startSplashFragment(Activity activity, boolean show, FxSplashListener listener) {
        record("startSplashFragment", show);
        listener.finish();
    }

    public void switchRoles(Activity activity) {
        record("switchRoles");
    }

    public void getDeviceId(Activity activity, LWCallBackListener listener) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        record("getDeviceId");
        if (androidId == null) {
            listener.onFailure(-4, "no device id");
        } else {
            listener.onSuccess(AppUtil.toJson(Map.of("oaid", androidId)));
        }
    }

    public void getSDKInfo(Activity activity, LWCallBackListener listener) {
        record("getSDKInfo");
        if (sdkInfoFails) {
            listener.onFailure(-5, "no sdk info");
        } else {
            JsonObject info = new JsonObject();
            info.addProperty("game_id", AppUtil.getMetaData(activity, "WX_FX_GAME_ID", ""));
            info.addProperty("channel_id", AppUtil.getMetaData(activity, "WX_FX_CHANNEL_ID", ""));
            listener.onSuccess(info.toString());
        }
    }

    public void preloadStimulateAd(Activity activity, RequestParams params) {
        record("preloadStimulateAd", params);
        if (params != null) {
            readyAds.add(params.getAdCodeId());
        }
    }

    /** A preloaded ad is shown, rewarded and closed; without one the show fails and closes. */
    public void showStimulateAd(Activity activity, RequestParams params, OnInnerAdPlayMoreListener listener) {
        record("showStimulateAd", params);
        if (params != null && readyAds.remove(params.getAdCodeId())) {
            listener.onAdShow();
            listener.onRewardArrived(true);
            listener.onAdClose(true);
        } else {
            listener.onFailure(OnInnerAdPlayMoreListener.Error.NOT_READY, -6, "no ad ready");
            listener.onAdClose(false);
        }
    }

    public void exit(Activity activity) {
        record("exit");
        activity.finish();
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        record("onCreate");
    }

    public void onStart(Activity activity) {
        record("onStart");
    }

    public void onResume(Activity activity) {
        record("onResume");
    }

    public void onPause(Activity activity) {
        record("onPause");
    }

    public void onStop(Activity activity) {
        record("onStop");
    }

    public void onRestart(Activity activity) {
        record("onRestart");
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        record("onWindowFocusChanged", hasFocus);
    }

    public void onDestroy(Activity activity) {
        record("onDestroy");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        record("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        record("onActivityResult", requestCode, resultCode);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        record("onRequestPermissionsResult", requestCode);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        record("onSaveInstanceState");
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        record("onConfigurationChanged");
    }
}
