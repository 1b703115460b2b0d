/*
 * Stand-in for the distribution SDK's channel plug-in base: it declares what a plug-in overrides.
 * The SDK that creates a plug-in and calls it is not rebuilt here; the examples and tests play it.
 */
package com.hzwx.fx.sdk.core.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hzwx.fx.sdk.core.entity.FxFeedBackBean;
import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.PayParams;
import com.hzwx.fx.sdk.core.entity.PlatformPayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.listener.CallbackStatusListener;
import com.hzwx.fx.sdk.core.listener.FxSplashListener;
import com.hzwx.fx.sdk.core.listener.InitCallback;
import com.hzwx.fx.sdk.core.listener.LoginCallback;
import com.hzwx.fx.sdk.core.listener.LogoutCallback;
import com.hzwx.fx.sdk.core.listener.PayResultListener;
import com.hzwx.fx.sdk.core.listener.RegisterCallback;
import com.hzwx.fx.sdk.core.listener.SdkInfoCallback;
import com.hzwx.fx.sdk.core.listener.SwitchAccountListener;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPlatformInterface {

    public abstract void initApplication(Application application);

    public abstract void showSplashView(Activity activity, FxSplashListener fxSplashListener);

    public abstract void init(Activity activity, FxInitConfig fxInitConfig, InitCallback initCallback);

    public abstract void setLoginCallback(LoginCallback loginCallback);

    public abstract void login(Activity activity);

    public abstract void initUserInfo(Activity activity, String openId, String subChannel, String session);

    public abstract void pay(Activity activity, PlatformPayParams platformPayParams, PayResultListener payResultListener);

    public abstract void reportedData(Report report, RoleMessage roleMessage);

    public abstract void exitApp(Activity activity);

    public void setLogoutCallback(LogoutCallback logoutCallback) {
    }

    public abstract void logout(boolean isNeedLoginPage);

    public void setSwitchingAccountListener(SwitchAccountListener switchAccountListener) {
    }

    public void switchingAccount(Activity activity) {
    }

    public abstract void onCreate(Activity activity, Bundle savedInstanceState);

    public abstract void onStart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    public abstract void onDestroy(Activity activity);

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public abstract void onSaveInstanceState(Activity activity, Bundle outState);

    public void onBackPressed(Activity activity) {
    }

    public void getSDkInfo(SdkInfoCallback callback) {
    }

    public abstract void reportGameBehaviorEvent(Map<String, Object> map);

    public abstract void setGameIconShowCallback(String key, CallbackStatusListener<HashMap<String, Object>> listener);

    public abstract void setGameMenuShowCallback(String key, CallbackStatusListener<HashMap<String, Object>> listener);

    public abstract void openLink(String link, HashMap<String, Object> params, CallbackStatusListener<String> listener);

    public abstract void submitFeedback(FxFeedBackBean fxFeedBackBean, CallbackStatusListener<String> listener);

    public abstract void dataReport(String event, String type, HashMap<String, Object> params, CallbackStatusListener<String> listener);

    public abstract void setRegisterCallback(RegisterCallback registerCallback);

    public abstract Map<String, String> getPayOrderExtendParams(Activity activity, PayParams payParams);
}
