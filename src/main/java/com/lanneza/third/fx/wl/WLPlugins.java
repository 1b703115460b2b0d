/*
 * Adapts the fx SDK core's AbstractPlatformInterface to QuickSDK. The game's calls for init,
 * login, payment, role reporting, logout, account switching, exit and activity lifecycle become
 * QuickSDK calls, and QuickSDK notifier results are turned back into fx callbacks. Init first
 * checks a stored privacy-agreement flag, then registers the init, pay and exit notifiers before
 * starting the SDK. Login is refused until the init notifier has set isInit. Login and
 * account-switch successes both go through loginSucc, which packs the QuickSDK token, uid and
 * channel config into an FxAuthInfo. The current activity, last user, pay listener and device info
 * live in fields shared across calls, and most SDK calls are wrapped in
 * WXGameAppUtils.runInUiThread.
 */
package com.lanneza.third.fx.wl;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.hzwx.fx.sdk.core.entity.FxAuthInfo;
import com.hzwx.fx.sdk.core.entity.FxFeedBackBean;
import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.FxPayResult;
import com.hzwx.fx.sdk.core.entity.FxResult;
import com.hzwx.fx.sdk.core.entity.FxSdkInfo;
import com.hzwx.fx.sdk.core.entity.FxUserBean;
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
import com.hzwx.fx.sdk.core.plugin.AbstractPlatformInterface;
import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance holds all session state, so callbacks registered in one method, such as pay or
 * login, are answered from notifiers registered in another.
 */
public class WLPlugins extends AbstractPlatformInterface {

    private static final String TAG = "fx-third-蔚蓝";
    /**
     * SharedPreferences file name and boolean key that record acceptance of the privacy dialog, so
     * init shows the dialog only until it has once succeeded.
     */
    public static final String USER_PROTOCOL_SP_NAME = "Quick-AgreementResult-key-name";
    public static final String USER_PROTOCOL_AGREE_KEY = "quickUserAgreementResult";

    /**
     * Replaced by init, login, pay, initUserInfo and onActivityResult, and read by loginSucc,
     * reportedData, logout and getSDkInfo, so those use whichever activity was passed last.
     */
    private Activity mActivity;

    private LoginCallback mLoginCallback;

    /**
     * Only the listener from the latest pay call is kept. The PayNotifier answers through this
     * field, so results that arrive before any pay call are dropped.
     */
    private PayResultListener wxPayCallback;

    private LogoutCallback mLogoutCallback;
    private SwitchAccountListener mSwitchAccountListener;
    /**
     * Set on each login or account-switch success and cleared by the logout notifier.
     * currentUsername reads it for pay and order extend params.
     */
    private UserInfo lastUserInfo;
    /**
     * Separator placed between the QuickSDK token, uid and channel config in the token that
     * loginSucc builds.
     */
    private String linkChar = "__azure__";
    /**
     * Created by getSDkInfo. loginSucc copies its IMEI and OAID into the auth info only if
     * getSDkInfo ran before the login succeeded.
     */
    private FxSdkInfo fxSdkInfo;
    private InitCallback initCallback;
    /**
     * Set only by the init notifier. login checks it and answers failure while it is false.
     */
    private boolean isInit = false;
    private boolean isLogin = false;
    /**
     * Request code that onRequestPermissionsResult matches to run setNotifierAndInit again.
     */
    private int REQUESTCODE = 10086;
    /**
     * Used when the pay ext info gives no quantifier, and always put into getPayOrderExtendParams.
     */
    private static final String DEFAULT_QUANTIFIER = "个";

    @Override
    public void initApplication(Application application) {
        Log.w(TAG, "initApplication: ");
    }

    @Override
    public void showSplashView(Activity activity, FxSplashListener fxSplashListener) {
        Log.w(TAG, "showSplashView: ");
    }

    @Override
    public void init(final Activity activity, FxInitConfig fxInitConfig, final InitCallback initCallback) {
        Log.w(TAG, "init: ");
        this.initCallback = initCallback;
        this.mActivity = activity;
        WXGameAppUtils.runInUiThread(() -> {
            final SharedPreferences sp = activity.getSharedPreferences(USER_PROTOCOL_SP_NAME,
                    Activity.MODE_PRIVATE);
            boolean userAgreement = sp.getBoolean(USER_PROTOCOL_AGREE_KEY, false);
            // A stored true skips the privacy dialog and starts init at once, so only the first
            // accepted launch shows the dialog.
            if (userAgreement) {
                Log.w(TAG, "showPrivace false");
                setNotifierAndInit(activity, initCallback);
            } else {
                Sdk.getInstance().showPrivace(activity, new BaseCallBack() {
                    @Override
                    public void onFailed(Object... args) {
                        Log.w(TAG, "showPrivace onFailed");
                        activity.finish();
                        System.exit(0);
                    }

                    @Override
                    public void onSuccess(Object... args) {
                        Log.w(TAG, "showPrivace onSuccess");
                        // The flag is written before init starts, so the next launch takes the
                        // no-dialog branch even if this init fails.
                        sp.edit().putBoolean(USER_PROTOCOL_AGREE_KEY, true).apply();
                        setNotifierAndInit(activity, initCallback);
                    }
                });
            }
        });
    }

    /**
     * Registers the init, pay and exit notifiers before Sdk.init is called, so a result is never
     * delivered without a handler. It runs from init, and again from onRequestPermissionsResult
     * for the matching request code.
     */
    private void setNotifierAndInit(Activity activity, InitCallback initCallback) {
        //初始化结果通知
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "init Succ");
                // Marks init both in the shared FxUserBean and in the local flag that login
                // checks.
                FxUserBean.getInstance().setIsInit(true);
                isInit = true;
                initCallback.initFinish();
            }

            // On init failure initCallback still finishes, but isInit stays false, so later login
            // calls answer failure.
            @Override
            public void onFailed(String message, String error) {
                isInit = false;
                Log.e(TAG, "init Failed");
                initCallback.initFinish();
            }
        });

        //支付结果通知
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String s, String s1, String s2) {
                // Each pay result is routed to the listener from the most recent pay call, if any.
                // The cancel and failure messages append the first or second QuickSDK string
                // argument.
                if (null != wxPayCallback) {
                    wxPayCallback.finish(FxPayResult.SUCCESS, "支付成功");
                }
            }

            @Override
            public void onCancel(String s) {
                if (null != wxPayCallback) {
                    wxPayCallback.finish(FxPayResult.CANCEL, "支付取消" + s);
                }
            }

            @Override
            public void onFailed(String s, String s1, String s2) {
                if (null != wxPayCallback) {
                    wxPayCallback.finish(FxPayResult.FAILURE, "支付失败" + s1);
                }
            }
        });

        //在退出界面选择了退出游戏，通知游戏自行退出游戏进程
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // The player confirmed exit in the SDK's exit dialog, so the process kills itself.
                // The pid check only guards against a zero pid.
                int pid = android.os.Process.myPid();
                if (pid != 0) {
                    android.os.Process.killProcess(pid);
                }
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });
        // Product_Code and Product_Key are read from the manifest meta-data, with an empty string
        // when either is absent.
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().init(activity, AppUtil.getMetaData(activity, "Product_Code", ""), AppUtil.getMetaData(activity, "Product_Key", "")));
    }

    @Override
    public void setLoginCallback(final LoginCallback loginCallback) {
        Log.w(TAG, "setLoginCallback: ");
        this.mLoginCallback = loginCallback;
        WXGameAppUtils.runInUiThread(() ->
                QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(final UserInfo userInfo) {
                        loginSucc(userInfo);
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "login onCancel: ");
                        if (loginCallback != null) {
                            loginCallback.loginResult(FxResult.CANCEL, null, "登录取消", false);
                        }
                    }

                    @Override
                    public void onFailed(String message, String error) {
                        Log.e(TAG, "login onFailed: " + message + error);
                        if (loginCallback != null) {
                            loginCallback.loginResult(FxResult.FAILURE, null, "登录失败", false);
                        }
                    }
                }));
    }

    @Override
    public void login(Activity activity) {
        Log.w(TAG, "login ");
        this.mActivity = activity;
        WXGameAppUtils.runInUiThread(() -> {
            // Login requested before init succeeded answers failure and does not reach QuickSDK.
            if (!isInit) {
                Log.e(TAG, "login: 请先初始化");
                if (mLoginCallback != null) {
                    mLoginCallback.loginResult(FxResult.FAILURE, null, "请先初始化", false);
                }
                return;
            }
            // The result arrives later through the LoginNotifier that setLoginCallback registered,
            // so setLoginCallback must run first for it to be reported.
            User.getInstance().login(activity);
        });
    }

    /**
     * Builds the fx auth info from a QuickSDK UserInfo on the UI thread and reports success
     * through mLoginCallback. Because lastUserInfo is replaced here, later pay orders carry the
     * new user name.
     */
    private void loginSucc(UserInfo userInfo) {
        Log.w(TAG, "loginSucc: ");
        WXGameAppUtils.runInUiThread(() -> {
            lastUserInfo = userInfo;
            String uid = userInfo.getUID();
            String token = userInfo.getToken();
            // The channel name comes from meta-data with the default channel. The explicit null
            // check covers getMetaData returning null despite the default.
            String channel = AppUtil.getMetaData(mActivity, "quick_channelId_name", "channel");
            if (channel == null) {
                channel = "channel";
            }
            String extrasConfig = Extend.getInstance().getExtrasConfig(channel);
            // An empty extras config for that channel falls back to the quick_channelId meta-data,
            // which may itself default to an empty string.
            if (TextUtils.isEmpty(extrasConfig)) {
                extrasConfig = AppUtil.getMetaData(mActivity, "quick_channelId", "");
            }
            // For example, token "t", uid "42" and extras "c1" give "t__azure__42__azure__c1",
            // which becomes the token field of FxAuthInfo.
            token += (linkChar + uid + linkChar + extrasConfig);
            FxAuthInfo fxAuthInfo = new FxAuthInfo(token, uid, userInfo.getUserName());
            // App key, ext info, channel, game id and secret all come from manifest meta-data,
            // each defaulting to an empty string when missing.
            fxAuthInfo.setAppKey(AppUtil.getMetaData(mActivity,"YW_APPKEY",""));
            fxAuthInfo.setExtInfo(AppUtil.getMetaData(mActivity,"WX_FX_GAME_ID",""));
            fxAuthInfo.setChannel(AppUtil.getMetaData(mActivity,"WX_FX_CHANNEL_ID",""));
            fxAuthInfo.setGameId(AppUtil.getMetaData(mActivity,"WX_FX_GAME_ID",""));
            fxAuthInfo.setGameSecret(AppUtil.getMetaData(mActivity,"WX_FX_GAME_SECRET",""));
            if(null != fxSdkInfo){
                // Empty or null IMEI and OAID values are normalized to an empty string.
                fxAuthInfo.setImei(TextUtils.isEmpty(fxSdkInfo.getImei()) ? "" : fxSdkInfo.getImei());
                fxAuthInfo.setOaid(TextUtils.isEmpty(fxSdkInfo.getOaid()) ? "" : fxSdkInfo.getOaid());
            }
            // Set here but not read in this class.
            isLogin = true;
            if (mLoginCallback != null) {
                mLoginCallback.loginResult(FxResult.SUCCESS, fxAuthInfo, "登录成功", false);
            }
        });
    }

    @Override
    public void initUserInfo(Activity activity, String openId, String subChannel, String session) {
        Log.w(TAG, "initUserInfo: " + openId);
        this.mActivity = activity;
    }

    @Override
    public void pay(Activity activity, PlatformPayParams platformPayParams, PayResultListener payResultListener) {
        Log.w(TAG, "pay: " + AppUtil.toJson(platformPayParams));
        // A null activity or null params returns before the listener is stored, so this pay
        // produces no result.
        if (activity == null || platformPayParams == null) {
            Log.d(TAG, "pay>>>>activity or payMap is null");
            return;
        }
        this.mActivity = activity;
        this.wxPayCallback = payResultListener;
        WXGameAppUtils.runInUiThread(() -> {
            try {
                // For example, a total fee of 1999 becomes 19.99. An unparsable value becomes 0
                // through fenToYuan.
                double yuan = fenToYuan(String.valueOf(platformPayParams.getTotalFee()));
                Log.d(TAG, "pay>>>>money =" + yuan);
                GameRoleInfo mGameRoleInfo = new GameRoleInfo();
                PayExtInfo mPayExtInfo = parsePayExtInfo(platformPayParams.getExtInfo());
                mGameRoleInfo.setServerID(platformPayParams.getServerId());
                mGameRoleInfo.setServerName(platformPayParams.getServerName());
                mGameRoleInfo.setGameRoleName(platformPayParams.getAppRoleName());
                mGameRoleInfo.setGameRoleID(platformPayParams.getAppRoleId());
                mGameRoleInfo.setGameUserLevel(platformPayParams.getAppRoleLevel());
                mGameRoleInfo.setVipLevel(platformPayParams.getAppRoleVipLevel());
                // The role creation time here is the current time in seconds, not the role's real
                // creation time, and the balance is fixed at 0.
                mGameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
                mGameRoleInfo.setGameBalance(String.valueOf(0));
                mGameRoleInfo.setPartyName("无");
                OrderInfo mOrderInfo = new OrderInfo();
                mOrderInfo.setCpOrderID(platformPayParams.getCpTradeNo());
                mOrderInfo.setGoodsName(platformPayParams.getProduct());
                // The whole amount is sent as one item, so price and amount are both the full yuan
                // total.
                mOrderInfo.setCount(1);
                mOrderInfo.setAmount(yuan);
                // Each of goods id, quantifier and external params takes the ext info value only
                // when it is non-null and non-empty. Otherwise they fall back to the product id,
                // the default quantifier and the logged-in user name.
                mOrderInfo.setGoodsID(mPayExtInfo.productCode != null && !mPayExtInfo.productCode.isEmpty() ? mPayExtInfo.productCode : platformPayParams.getProductId());
                mOrderInfo.setGoodsDesc(platformPayParams.getProduct());
                mOrderInfo.setQuantifier(mPayExtInfo.quantifier != null && !mPayExtInfo.quantifier.isEmpty() ? mPayExtInfo.quantifier : DEFAULT_QUANTIFIER);
                mOrderInfo.setExternalParams(mPayExtInfo.username != null && !mPayExtInfo.username.isEmpty() ? mPayExtInfo.username : currentUsername());
                mOrderInfo.setPrice(yuan);
                mOrderInfo.setExtrasParams(platformPayParams.getTp());
                mOrderInfo.setCallbackUrl(platformPayParams.getNotifyUrl());
                Payment.getInstance().pay(activity, mOrderInfo, mGameRoleInfo);
            } catch (Exception e) {
                Log.e(TAG, "pay Exception = " + e.getMessage());
            }
        });

    }

    /**
     * Gson target for the pay ext_info JSON. Fields missing from the JSON stay null, which the
     * callers in pay treat like empty strings.
     */
    private static class PayExtInfo {
        @SerializedName("product_code")
        String productCode;
        @SerializedName("quantifier")
        String quantifier;
        @SerializedName("username")
        String username;
    }

    /**
     * Never returns null. Empty input, a JSON null and a parse error all yield an empty
     * PayExtInfo, so pay can read its fields without a null check.
     */
    private PayExtInfo parsePayExtInfo(String payExtJson) {
        if (TextUtils.isEmpty(payExtJson)) {
            return new PayExtInfo();
        }
        try {
            PayExtInfo payExtInfo = new Gson().fromJson(payExtJson, PayExtInfo.class);
            return payExtInfo != null ? payExtInfo : new PayExtInfo();
        } catch (Exception e) {
            Log.e(TAG, "parse pay ext_info failed: " + payExtJson, e);
            return new PayExtInfo();
        }
    }

    /**
     * Divides by 100 at scale 2 with HALF_UP, so "1999" gives 19.99 and "10.555" gives 0.11. Any
     * parse failure is printed and yields 0.
     */
    private double fenToYuan(String fen) {
        double yuan = 0;
        try {
            yuan = new BigDecimal(fen).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yuan;
    }

    @Override
    public void reportedData(Report report, RoleMessage roleMessage) {
        WXGameAppUtils.runInUiThread(() -> {
            Log.v(TAG, "reportedData: " + report + ": "+AppUtil.toJson(roleMessage));
            // Nothing is reported without a known activity or role message, so at least one of
            // init, login or pay must have run first.
            if (mActivity == null || roleMessage == null) {
                return;
            }
            try {
                GameRoleInfo mGameRoleInfo = new GameRoleInfo();
                mGameRoleInfo.setServerID(roleMessage.getServerId());
                mGameRoleInfo.setServerName(roleMessage.getServerName());
                mGameRoleInfo.setGameRoleName(roleMessage.getRoleName());
                mGameRoleInfo.setGameRoleID(roleMessage.getRoleId());
                mGameRoleInfo.setGameBalance("0");
                mGameRoleInfo.setVipLevel(String.valueOf(roleMessage.getVipLevel()));
                mGameRoleInfo.setGameUserLevel(String.valueOf(roleMessage.getLevel()));
                mGameRoleInfo.setPartyName(TextUtils.isEmpty(roleMessage.getGuild()) ? "无" : roleMessage.getGuild());
                long createTime = System.currentTimeMillis() / 1000;
                Log.d(TAG, "创角时间: " + createTime);
                // A positive creation time is treated as milliseconds and converted to seconds,
                // with the current seconds given to AppUtil.getValue as the fallback. Zero or
                // negative values use the current time.
                if (roleMessage.getRoleCreateTime() > 0) {
                    String time = AppUtil.getValue(roleMessage.getRoleCreateTime() / 1000, String.valueOf(createTime));
                    mGameRoleInfo.setRoleCreateTime(time);
                } else {
                    mGameRoleInfo.setRoleCreateTime(String.valueOf(createTime));
                }
                // Fields the fx role message does not carry are filled with fixed placeholder
                // values.
                mGameRoleInfo.setPartyId("0");
                mGameRoleInfo.setGameRoleGender("无");
                mGameRoleInfo.setGameRolePower(TextUtils.isEmpty(String.valueOf(roleMessage.getBattlePower())) ? "0" : String.valueOf(roleMessage.getBattlePower()));
                mGameRoleInfo.setPartyRoleId("0");
                mGameRoleInfo.setPartyRoleName("无");
                mGameRoleInfo.setProfessionId("0");
                mGameRoleInfo.setProfession("无");
                mGameRoleInfo.setFriendlist("无");
                // Any other Report value falls through the switch, so nothing is sent to QuickSDK.
                switch (report) {
                    case ENTER_GAME:
                        Log.w(TAG, "setGameRoleInfo: ENTER_GAME-->" + AppUtil.toJson(mGameRoleInfo));
                        User.getInstance().setGameRoleInfo(mActivity, mGameRoleInfo, false);//进入游戏
                        break;
                    case CREATE_ROLE:
                        Log.w(TAG, "setGameRoleInfo: CreateRole-->" + AppUtil.toJson(mGameRoleInfo));
                        User.getInstance().setGameRoleInfo(mActivity, mGameRoleInfo, true);//创建角色
                        break;
                    case UPGRADE_LEVEL:
                        Log.w(TAG, "setGameRoleInfo: UPGRADE_LEVEL-->" + AppUtil.toJson(mGameRoleInfo));
                        User.getInstance().setGameRoleInfo(mActivity, mGameRoleInfo, false);//角色升级
                        break;
                }
            } catch (Exception e) {
                Log.e(TAG, "reportedData Exception = " + e.getMessage());
            }
        });
    }

    @Override
    public void exitApp(Activity activity) {
        Log.w(TAG, "exitApp: ");
        WXGameAppUtils.runInUiThread(() -> {
            if (QuickSDK.getInstance().isShowExitDialog()) {
                Log.i(TAG, "exitApp: 1");
                // The player's choice in the SDK dialog is handled by the ExitNotifier set in
                // setNotifierAndInit, whose success kills the process.
                Sdk.getInstance().exit(activity);
            } else {
                Log.i(TAG, "exitApp: 2");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("退出");
                builder.setMessage("是否退出游戏?");
                // Confirming kills the process directly, and cancelling only closes the dialog.
                builder.setPositiveButton("确定", (dialog, which) -> {
                    int pid = android.os.Process.myPid();
                    if (pid != 0) {
                        android.os.Process.killProcess(pid);
                    }
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.show();
            }
        });
    }

    @Override
    public void setLogoutCallback(LogoutCallback logoutCallback) {
        super.setLogoutCallback(logoutCallback);
        Log.w(TAG, "setLogoutCallback: ");
        mLogoutCallback = logoutCallback;
        WXGameAppUtils.runInUiThread(() -> QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Clearing the user makes currentUsername return an empty string until the next
                // login.
                lastUserInfo = null;
                if (mLogoutCallback != null) {
                    //注销成功
                    mLogoutCallback.logout();
                }
            }

            @Override
            public void onFailed(String message, String error) {
                Log.e(TAG, "setLogoutCallback onFailed: " + message + error);
            }
        }));
    }

    @Override
    public void logout(boolean isNeedLoginPage) {
        Log.w(TAG, "logout: ");
        WXGameAppUtils.runInUiThread(() -> User.getInstance().logout(mActivity));
    }

    @Override
    public void setSwitchingAccountListener(SwitchAccountListener switchAccountListener) {
        super.setSwitchingAccountListener(switchAccountListener);
        mSwitchAccountListener = switchAccountListener;
        Log.w(TAG, "setSwitchingAccountListener: ");
        WXGameAppUtils.runInUiThread(() -> QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mSwitchAccountListener != null) {
                    mSwitchAccountListener.switchAccountYes();
                }
                loginSucc(userInfo);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String s, String s1) {

            }
        }));
    }

    @Override
    public void switchingAccount(Activity activity) {//切换账号
        super.switchingAccount(activity);
        Log.w(TAG, "switchingAccount: ");
    }

    @Override
    public void onCreate(final Activity activity, Bundle savedInstanceState) {
        Log.w(TAG, "onCreate: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onCreate(activity));
    }

    @Override
    public void onStart(final Activity activity) {
        Log.w(TAG, "onStart: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onStart(activity));
    }

    @Override
    public void onResume(final Activity activity) {
        Log.w(TAG, "onResume: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onResume(activity));
    }

    @Override
    public void onPause(final Activity activity) {
        Log.w(TAG, "onPause: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onPause(activity));
    }

    @Override
    public void onStop(final Activity activity) {
        super.onStop(activity);
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onStop(activity));
    }

    @Override
    public void onRestart(final Activity activity) {
        super.onRestart(activity);
        Log.w(TAG, "onRestart: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onRestart(activity));
    }

    @Override
    public void onNewIntent(final Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
        Log.w(TAG, "onNewIntent: ");
        // Only the intent is forwarded, without the activity.
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onNewIntent(intent));
    }

    @Override
    public void onConfigurationChanged(final Activity activity, Configuration newConfig) {
        Log.w(TAG, "onConfigurationChanged: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onConfigurationChanged(newConfig));
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        super.onWindowFocusChanged(activity, hasFocus);
        Log.w(TAG, "onWindowFocusChanged: ");
    }

    @Override
    public void onDestroy(final Activity activity) {
        Log.w(TAG, "onDestroy: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onDestroy(activity));
    }

    @Override
    public void onRequestPermissionsResult(final Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        Log.w(TAG, "onRequestPermissionsResult: ");
        if (requestCode == REQUESTCODE) {
            //获取到运行时权限
            Log.i(TAG, "onRequestPermissionsResult: 调用初始化");
            setNotifierAndInit(activity, initCallback);
        }
    }

    @Override
    public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        Log.w(TAG, "onActivityResult: ");
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Updates the shared activity before forwarding the result.
        mActivity = activity;
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data));
    }

    @Override
    public void onSaveInstanceState(final Activity activity, Bundle outState) {
        Log.w(TAG, "onSaveInstanceState: ");
    }

    @Override
    public void onBackPressed(Activity activity) {
        super.onBackPressed(activity);
        Log.w(TAG, "onBackPressed: ");
    }

    @Override
    public void getSDkInfo(SdkInfoCallback callback) {
        super.getSDkInfo(callback);
        Log.w(TAG, "getSDkInfo: ");
        if (fxSdkInfo == null) {
            fxSdkInfo = new FxSdkInfo();
        }
        // Below Android 10 the IMEI is read only with READ_PHONE_STATE granted. Otherwise, and on
        // Android 10 and above, it is set to an empty string.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = telephonyManager.getDeviceId();
                Log.w(TAG, "getSDkInfo Imei: " + imei);
                fxSdkInfo.setImei(imei);
            } else {
                fxSdkInfo.setImei("");
            }
        } else {
            //Android 10 及以上不读取 IMEI
            fxSdkInfo.setImei("");
        }
    }

    /**
     * Returns the user name of the last login or switch, or an empty string before login and after
     * logout.
     */
    private String currentUsername() {
        if (lastUserInfo == null) {
            return "";
        }
        return lastUserInfo.getUserName();
    }

    @Override
    public void reportGameBehaviorEvent(Map<String, Object> map) {

    }

    @Override
    public void setGameIconShowCallback(String s, CallbackStatusListener<HashMap<String, Object>> callbackStatusListener) {

    }

    @Override
    public void setGameMenuShowCallback(String s, CallbackStatusListener<HashMap<String, Object>> callbackStatusListener) {

    }

    @Override
    public void openLink(String s, HashMap<String, Object> hashMap, CallbackStatusListener<String> callbackStatusListener) {

    }

    @Override
    public void submitFeedback(FxFeedBackBean fxFeedBackBean, CallbackStatusListener<String> callbackStatusListener) {

    }

    @Override
    public void dataReport(String s, String s1, HashMap<String, Object> hashMap, CallbackStatusListener<String> callbackStatusListener) {

    }

    @Override
    public void setRegisterCallback(RegisterCallback registerCallBack) {

    }

    @Override
    public Map<String, String> getPayOrderExtendParams(Activity activity, PayParams payParams) {
        Log.w(TAG, "getPayOrderExtendParams");
        HashMap<String, String> params = new HashMap<>();
        String username = currentUsername();
        if (!TextUtils.isEmpty(username)) {
            params.put("username", username);
        }
        params.put("quantifier", DEFAULT_QUANTIFIER);
        return params;
    }
}
