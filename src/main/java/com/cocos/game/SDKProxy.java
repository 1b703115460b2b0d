/*
 * Bridges the Cocos game's script layer and the WXinSDK publisher SDK through static methods that
 * share one stored activity. Calls from script are parsed from JSON strings where needed and then
 * run on the Android UI thread through callSdkOnMainThread. SDK results come back through
 * listeners and become JavaScript source, which the callbackTypeScriptFunc overloads or
 * callLoginSuccess evaluate on the game thread. setActivity must run before any other method.
 * Login and logout events are forwarded only after init succeeds, because only its success path
 * registers those listeners. Rewarded-ad results wait in pendingAdResult until onResume delivers
 * them, and the remaining lifecycle methods forward activity events to the SDK.
 */
package com.cocos.game;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.hzwx.fx.sdk.core.entity.RequestParams;
import com.hzwx.fx.sdk.core.listener.FxSplashListener;
import com.hzwx.fx.sdk.core.listener.OnInnerAdPlayMoreListener;
import com.hzwx.fx.sdk.core.listener.PreloadCallback;
import com.lingwan.baselibrary.interfaces.LWCallBackListener;
import com.lingwan.lssuedsdk.bean.info.Orientation;
import com.lingwan.lssuedsdk.bean.params.GameRoleParams;
import com.lingwan.lssuedsdk.bean.params.PayParams;
import com.wx.fx.core.WXinSDK;
import com.wx.fx.core.interfaces.CallBackListener;
import com.wx.fx.core.interfaces.LogoutCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理SDK的入口
 */
public class SDKProxy {
    /**
     * Log tag used by most log lines here; a few lines use their own literal tags instead.
     */
    private static String TAG = "WXFX_SDK";
    /**
     * Set only by setActivity and read by nearly every method, including callSdkOnMainThread, so
     * it must be assigned before any other call or those calls fail with a NullPointerException.
     */
    private static AppActivity mActivity;

    // java 调用 js 方法时 传回来的标识 回调方法的方法名
    public final static String HandlerTS_Login_success = "login_success";
    public final static String HandlerTS_Login_failed = "login_failed";
    public final static String HandlerTS_Pay_success = "pay_success";
    public final static String HandlerTS_Pay_failed = "pay_failed";
    public final static String HandlerTS_Logout = "logout";
    public final static String HandlerTS_init_success = "init_success";
    public final static String HandlerTS_init_failed = "init_failed";

    /**
     * Ad outcome names, sent only from onResume after a closed ad has left a non-zero
     * pendingAdResult.
     */
    public final static String HandlerTS_ad_success = "ad_success";
    public final static String HandlerTS_ad_failed = "ad_failed";

    /**
     * getDeviceID_complete and getSDKInfo_complete are sent under the YuewanAndroidSDK prefix,
     * while copyStr_complete and the two alert names below are sent under the AndroidPlatform
     * prefix.
     */
    public final static String HandlerTS_getDeviceID_complete = "getDeviceID_complete";
    public final static String HandlerTS_getSDKInfo_complete = "getSDKInfo_complete";
    public final static String HandlerTS_copyStr_complete = "copyStr_complete";
    public final static String HandlerTS_alert_confirm = "alert_confirm";
    public final static String HandlerTS_alert_cancel = "alert_cancel";

    /**
     * Handler names are appended to one of these prefixes to form the JS function that gets
     * called.
     */
    public final static String HandlerTS_Prefix_AndroidSDK = "window.AndroidPlatform.";
    /**
     * Prefix for every SDK result (init, login, logout, pay, ads, device id, SDK info); for
     * example init_success becomes the script call window.YuewanAndroidSDK.init_success('...').
     */
    public final static String HandlerTS_Prefix_YueWanSDK = "window.YuewanAndroidSDK.";

    /**
     * Stores the activity that all later calls use; call this before init or any other method.
     */
    public static void setActivity(AppActivity activity) {
        mActivity = activity;
    }
    /**
     * Starts the SDK in portrait orientation on the UI thread; script then gets init_success with
     * a JSON string or init_failed with the SDK's code and message.
     */
    public static void init() {
        callSdkOnMainThread(() -> {
            Log.d(TAG,"[java调用SDK，init]");
            WXinSDK.getInstance().init(mActivity, Orientation.PORTRAIT, new CallBackListener() {
                @Override
                public void onSuccess(Object t) {
                    // The game-id JSON, for example {"fx_game_id":1001}, becomes the single string
                    // argument of init_success.
                    String param = createInitResultParam();
                    Log.d(TAG,"[SDK返回java]，Init succ: " + t.toString() + " " + param);
                    // init成功时，
                    callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_init_success, param);
                    // The account and logout listeners are registered only here, so until init
                    // succeeds, login results and logout events from the SDK are not forwarded to
                    // script.
                    setAccountCallBackLister();
                    setLogoutCallback();
                }

                @Override
                public void onFailure(int i, String s) {
                    Log.d(TAG,"[SDK返回java]，Init fail: " + Integer.toString(i) + " " + s);
                    // The player sees a short toast as well as script receiving init_failed.
                    Toast.makeText(mActivity, "SDK初始化失败", Toast.LENGTH_SHORT).show();

                    callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_init_failed, i, s);
                }
            });
        });
    }

    /**
     * Reads two integer game ids from the manifest meta-data and returns JSON with one fx_game_id
     * field. WX_FX_GAME_ID wins if it is non-zero, then XX_GAME_ID if it is non-zero, else -1.
     * Bundle.getInt returns 0 for a missing key, so an absent id and a zero id are treated alike.
     * For example, with only XX_GAME_ID set to 1001, the result is {"fx_game_id":1001}.
     */
    private static String createInitResultParam(){
        ApplicationInfo appInfo = null;
        try {
            appInfo = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        int gameId1 = appInfo.metaData.getInt("WX_FX_GAME_ID");
        int gameId2 = appInfo.metaData.getInt("XX_GAME_ID");
        
        JSONObject json = new JSONObject();
        try {
            if (gameId1 != 0) {
                json.put("fx_game_id", gameId1);
            }else if (gameId2 != 0){
                json.put("fx_game_id", gameId2);
            }else{
                json.put("fx_game_id", -1);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return json.toString();
    }

    /**
     * Registers the SDK's account listener; login() passes no callback of its own, so login
     * results reach script only through this listener.
     */
    private static void setAccountCallBackLister() {
        CallBackListener callBackListener = new CallBackListener() {
            @Override
            public void onSuccess(Object loginResult) {
                Log.d(TAG, "[SDK返回java]，login succ: " + loginResult.toString());

                // 先判断实名，再用JS回调
                try {
                    // The login result's text is parsed as JSON; a parse failure is reported to
                    // script as login_failed with code 0 and a fixed message.
                    JSONObject jsonObject = new JSONObject(loginResult.toString());
                    String isBindIdCard = jsonObject.optString("is_bind_ID_card");
                    String isAdult = jsonObject.optString("is_adult");
                    // When is_bind_ID_card is "0", a real-name listener is registered that only
                    // logs the SDK's result; login_success is sent either way, without waiting for
                    // that listener.
                    if ("0".equals(isBindIdCard)) {
                        LWCallBackListener realNameBack = new LWCallBackListener() {
                            @Override
                            public void onSuccess(Object realNameInfo) {
                                Log.i("[SDK返回java]，实名信息", realNameInfo.toString());
                            }
                            @Override
                            public void onFailure(int i, String s) { }
                        };
                        WXinSDK.getInstance().setRealNameCallbackListener(mActivity, realNameBack);
                    }
                    // 回调 JS 登录成功
                    callLoginSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_Login_failed, 0, "JSON exception in java");
                }
            }
            @Override
            public void onFailure(int i, String s) {
                Log.d(TAG, "[SDK返回java]，login failed: " + Integer.toString(i) + s);
                // SDK login failures keep the SDK's own code and message.
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_Login_failed, i, s);
            }
        };
        WXinSDK.getInstance().setAccountCallBackLister(mActivity, callBackListener);
    }

    public static void login() {
        // Passes a null callback; the outcome arrives at the account listener registered after
        // init.
        callSdkOnMainThread(() -> WXinSDK.getInstance().login(mActivity, null));
    }


    public static void switchAccount() {
        callSdkOnMainThread(() -> WXinSDK.getInstance().switchAccount(mActivity));
    }

    /**
     * 第二次检查成功时调用，显示SDK悬浮窗，初始化用户信息
     */
    public static void after2ndCheckSuccess(final String login_time, final String userId, final String token) {
        // The float view is shown first, so it stays up even if initUserInfo throws; that
        // exception is only logged.
        callSdkOnMainThread(() -> {
            WXinSDK.getInstance().showFloatView(mActivity);
            try {
                WXinSDK.getInstance().initUserInfo(mActivity, login_time);
            }catch (Exception e){
                Log.d(TAG,"[SDK initUserInfo接口异常]："+e.getMessage());
            }
        });

    }

    public static void pay(String strPayParams) {
        // Parsed on the calling thread before posting; malformed JSON yields null, which is then
        // passed to the SDK as the pay params.
        PayParams payParams = createPayParams(strPayParams);
        
        callSdkOnMainThread(() -> WXinSDK.getInstance().pay(mActivity, payParams, new LWCallBackListener() {
            @Override
            public void onSuccess(Object t) {
                Log.d(TAG,"[SDK返回java]，Pay succ: " + t.toString());
                // Success calls pay_success with no argument; failure calls pay_failed with the
                // SDK's code and message.
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_Pay_success);
            }

            @Override
            public void onFailure(int i, String s) {
                Log.d(TAG,"[SDK返回java]，Pay failed: " + Integer.toString(i) + " " + s);
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_Pay_failed, i, s);
            }
        }));
    }

    /**
     * Copies the JSON fields into PayParams under the SDK's names: orderId to Gorder, zfAmount to
     * Money, zfDesc to ProductDesc, productCount to ProductNumber and extInfo to Extension.
     * Missing keys become empty strings or 0 through the opt getters. Malformed JSON returns null
     * after printing the stack trace.
     */
    private static  PayParams createPayParams(String strPayParams) {
        try {
            JSONObject paramsObj = new JSONObject(strPayParams);

            String userId = paramsObj.optString("userId");
            String orderId = paramsObj.optString("orderId");
            // zfAmount and rate are read as ints, so a fractional value such as 6.5 is truncated
            // to 6 by optInt.
            int zfAmount = paramsObj.optInt("zfAmount");
            String productCount = paramsObj.optString("productCount");
            String productId = paramsObj.optString("productId");
            String productName = paramsObj.optString("productName");
            int rate = paramsObj.optInt("rate");
            String zfDesc = paramsObj.optString("zfDesc");
            String notifyUrl = paramsObj.optString("notifyUrl");
            String roleId = paramsObj.optString("roleId");
            String serverName = paramsObj.optString("serverName");
            String serverId = paramsObj.optString("serverId");
            String roleName = paramsObj.optString("roleName");
            String roleLevel = paramsObj.optString("roleLevel");
            String extInfo = paramsObj.optString("extInfo");
            String accessToken = paramsObj.optString("accessToken");
            String vipLevel = paramsObj.optString("vipLevel");

            PayParams payParams = new PayParams();
            payParams.setGorder(orderId);
            payParams.setServerID(serverId);
            payParams.setServerName(serverName);
            payParams.setRoleID(roleId);
            payParams.setAccessToken(accessToken);
            payParams.setRoleLevel(roleLevel);
            payParams.setRoleVipLevel(vipLevel);
            payParams.setRoleName(roleName);
            payParams.setMoney(zfAmount);
            payParams.setRate(rate);
            payParams.setProductDesc(zfDesc);
            payParams.setProductId(productId);
            payParams.setProductName(productName);
            payParams.setProductNumber(productCount);
            payParams.setExtension(extInfo);
            payParams.setNotifyUrl(notifyUrl);
            
            return payParams;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void submitRoleInfo(int reportType, String roleInfo) {
        // Translates the game's report type before building the params, for example 3 becomes 4;
        // params built from malformed JSON are null and are still passed to the SDK.
        int reportTypeFinal = getLogType(reportType);
        GameRoleParams roleParams = getRoleInfo(reportTypeFinal, roleInfo);

        callSdkOnMainThread(() -> WXinSDK.getInstance().submitRoleInfo(mActivity, roleParams));
    }

    /**
     * Builds GameRoleParams from the role JSON, renaming partyName to RoleUnionName,
     * openServerTime to ServerCreatedTime, createTime and levelUpTime to the role create and
     * level-up times, and totalPay to Total_recharge. Missing string keys become "", missing
     * createTime, levelUpTime and totalPay become 0, and malformed JSON returns null.
     */
    private static GameRoleParams getRoleInfo(int reportType, String roleInfo){
        try {
            JSONObject paramsObj = new JSONObject(roleInfo);

            String roleId = paramsObj.optString("roleId");
            String roleName = paramsObj.optString("roleName");
            String roleLevel = paramsObj.optString("roleLevel");
            String serverId = paramsObj.optString("serverId");
            String serverName = paramsObj.optString("serverName");
            // balance is read as a double and narrowed to float for the SDK setter.
            float balance = (float)paramsObj.optDouble("balance");
            String partyName = paramsObj.optString("partyName");
            String vipLevel = paramsObj.optString("vipLevel");
            String openServerTime = paramsObj.optString("openServerTime");
            long roleCTime = paramsObj.optLong("createTime");
            long roleLTime = paramsObj.optLong("levelUpTime");
            int payLevel = paramsObj.optInt("totalPay");

            GameRoleParams gameRoleParams = new GameRoleParams();

            gameRoleParams.setReportType(reportType);
            gameRoleParams.setRoleId(roleId);
            gameRoleParams.setRoleName(roleName);
            gameRoleParams.setRoleLevel(roleLevel);
            gameRoleParams.setRoleUnionName(partyName);
            gameRoleParams.setServerId(serverId);
            gameRoleParams.setServerName(serverName);
            gameRoleParams.setServerCreatedTime(openServerTime);
            gameRoleParams.setRoleCreateTime(roleCTime);
            gameRoleParams.setRoleVipLevel(vipLevel);
            gameRoleParams.setRoleUpLevelTime(roleLTime);
            gameRoleParams.setRoleBalance(balance);
            gameRoleParams.setTotal_recharge(payLevel);
            
            return gameRoleParams;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each SDK logout becomes a no-argument logout() call in script; this is registered only from
     * the init success path.
     */
    private static void setLogoutCallback() {
        LogoutCallback logoutCallback = new LogoutCallback() {
            @Override
            public void logout() {
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_Logout);
            }
        };


        WXinSDK.getInstance().setLogoutCallback(logoutCallback);
    }

    public static void onBackGameEntranceBefore() {
        callSdkOnMainThread(() -> WXinSDK.getInstance().onBackGameEntranceBefore());
    }


    public static void startSplashFragment() {
        // The finish callback only logs, so script is not told when the splash ends.
        callSdkOnMainThread(() -> WXinSDK.getInstance().startSplashFragment(mActivity, true, new FxSplashListener() {
            @Override
            public void finish() {
                Log.d(TAG,"[SDK返回java]，startSplashFragmentStartSplashFragment finish ");
            }
        }));
    }

    /**
     * true shows the SDK float view and false dismisses it; both run on the UI thread.
     */
    public static void showFloatView(boolean bShow)
    {
        callSdkOnMainThread(() -> {
            if (bShow) {
                WXinSDK.getInstance().showFloatView(mActivity);
            } else {
                WXinSDK.getInstance().dismissFloatView(mActivity);
            }
        });
    }


    public static void switchRoles() {
        callSdkOnMainThread(() -> WXinSDK.getInstance().switchRoles(mActivity));
    }

    /**
     * Answers with getDeviceID_complete carrying the oaid field of the SDK's JSON result. A parse
     * failure or an SDK failure sends an empty string instead, and a result without oaid also
     * gives "" through optString.
     */
    public static void getDeviceId() {
        callSdkOnMainThread(() -> WXinSDK.getInstance().getDeviceId(mActivity, new LWCallBackListener() {
            @Override
            public void onSuccess(Object t) {
                try {
                    JSONObject jsonObject = new JSONObject(t.toString());
                    String result = jsonObject.optString("oaid");
                    callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_getDeviceID_complete, result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_getDeviceID_complete, "");
                }
            }

            @Override
            public void onFailure(int i, String s) {
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_getDeviceID_complete, "");
            }
        }));
    }

    /**
     * Passes the SDK's result text unchanged, with String.valueOf turning a null result into
     * "null". On failure, script gets "{}", so it still receives the text of a JSON object.
     */
    public static void getSDKInfo() {
        callSdkOnMainThread(() -> WXinSDK.getInstance().getSDKInfo(mActivity,new LWCallBackListener() {
            @Override
            public void onSuccess(Object t) {
                Log.i(TAG, "[SDK返回java]，getSDKInfo: " + t);
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_getSDKInfo_complete, String.valueOf(t));
            }

            @Override
            public void onFailure(int code, String message) {
                Log.e(TAG, "[SDK返回java]，getSDKInfo onFailure: " + message);
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_getSDKInfo_complete, "{}");
            }
        }));
    }

    /**
     * Asks the SDK to preload a rewarded ad and sends no result to script; it also runs after each
     * ad closes, so the next ad starts loading.
     */
    public static void preloadStimulateAd(String strParams) {
        RequestParams adRequestParams = getAdParams(strParams);
        Log.d(TAG, "[SDK] 预加载广告开始");
        callSdkOnMainThread(() -> WXinSDK.getInstance().preloadStimulateAd(mActivity, adRequestParams));
    }


    /**
     * Outcome of the last closed rewarded ad that awaits delivery: 0 means none pending, 1 means
     * reward granted, and -1 means failure or no reward. onAdClose writes it on the UI thread, and
     * onResume consumes it and resets it to 0.
     */
    private static int pendingAdResult = 0;

    /**
     * Maps the ad JSON to RequestParams, reading rewardAmount as an int and every other field as a
     * string ("" when missing); malformed JSON returns null.
     */
    private static RequestParams getAdParams(String strParams){
        try {
            JSONObject paramsObj = new JSONObject(strParams);

            String roleId = paramsObj.optString("roleId");
            String roleName = paramsObj.optString("roleName");
            String serverId = paramsObj.optString("serverId");
            String serverName = paramsObj.optString("serverName");
            String adCodeId = paramsObj.optString("adCodeId");
            String rewardName = paramsObj.optString("rewardName");
            int rewardAmount = paramsObj.optInt("rewardAmount");

            RequestParams requestParams = new RequestParams();

            requestParams.setAdCodeId(adCodeId);
            requestParams.setRoleId(roleId);
            requestParams.setRoleName(roleName);
            requestParams.setServerId(serverId);
            requestParams.setServerName(serverName);
            requestParams.setRewardName(rewardName);
            requestParams.setRewardAmount(rewardAmount);

            return requestParams;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plays a rewarded ad and records its outcome for onResume instead of calling script directly.
     */
    public static void showStimulateAd(String strParams) {
        RequestParams adRequestParams = getAdParams(strParams);
        Log.d(TAG, "[SDK] 广告播放开始：" + strParams);

        callSdkOnMainThread(() -> {
            // One-element array so the anonymous listener can update the outcome of this one
            // playback; it starts at 0, and each showStimulateAd call gets its own array.
            final int[] adPlayResult = new int[]{0};

            OnInnerAdPlayMoreListener onInnerAdPlayMoreListener = new OnInnerAdPlayMoreListener() {


                @Override
                public void reload(PreloadCallback preloadCallback) {
                    // Shows the reloaded ad only when its preload succeeded; otherwise nothing is
                    // shown.
                    if (preloadCallback.isPreloadSuccess()) {
                        preloadCallback.show();
                    }
                }
                /**
                 * 点击关闭后被执行
                 * @param rewardResult 回调播放结果
                 */
                @Override
                public void onAdClose(boolean rewardResult) {
                    // Copies this playback's outcome into the shared pending slot, then preloads
                    // the next ad with the same params. If neither onRewardArrived nor onFailure
                    // ran, the outcome is still 0 and onResume sends nothing.
                    pendingAdResult = adPlayResult[0];

                    preloadStimulateAd(strParams);

                }

                @Override
                public void onFailure(OnInnerAdPlayMoreListener.Error error, int i,  String s) {
                    Log.d(TAG,"[SDK] 广告播放失败");
                    // Marks this playback -1, so onResume later sends ad_failed unless a later
                    // onRewardArrived(true) overwrites it with 1 before close.
                    adPlayResult[0] = -1;
                }


                @Override
                public void onVideoError() {
                }
                @Override
                public void onRewardArrived(boolean b) {

                    // true marks the playback 1 (ad_success later); false marks it -1 (ad_failed
                    // later).
                    if (b) {
                        Log.d(TAG,"[SDK] 广告播放完毕");
                        adPlayResult[0] = 1;
                    } else {
                        Log.d(TAG,"[SDK] 广告播放完毕, 但没有奖励发放");
                        adPlayResult[0] = -1;

                    }
                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void playFinish() {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdVideoBarClick() {

                }
            };

            WXinSDK.getInstance().showStimulateAd(mActivity, adRequestParams, onInnerAdPlayMoreListener);
        });

    }

    /**
     * 复制文案到剪贴板，然后通知JS
     */
    public static void copyStr(String copyStr) {

        // After copying on the UI thread, script gets copyStr_complete with
        // {"type":"copyText","code":1} under the AndroidPlatform prefix.
        callSdkOnMainThread(() -> {
            // 将文案放到剪贴板
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // "Copied Text" is only the clip's label; the pasted content is copyStr.
            ClipData clip = ClipData.newPlainText("Copied Text", copyStr);
            clipboard.setPrimaryClip(clip);
            Log.w("android-->  copyStr: ", copyStr);
            // 回调给JS
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "copyText");
                jsonObject.put("code", 1);
                callbackTypeScriptFunc(HandlerTS_Prefix_AndroidSDK + HandlerTS_copyStr_complete, jsonObject.toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Shows a two-button dialog built from the JSON keys title, message, confirm and cancel, with
     * missing keys giving empty strings. Each button sends its own no-argument callback under the
     * AndroidPlatform prefix. Malformed JSON throws a RuntimeException on the UI thread.
     */
    public static void showAlert(String strParams){
        callSdkOnMainThread(() -> {
            try {
                JSONObject paramsObj = new JSONObject(strParams);

                String title = paramsObj.optString("title");
                String message = paramsObj.optString("message");
                String confirm = paramsObj.optString("confirm");
                String cancel = paramsObj.optString("cancel");

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(title);
                builder.setMessage(message);

                builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 确认按钮的点击事件
                        callbackTypeScriptFunc(HandlerTS_Prefix_AndroidSDK + HandlerTS_alert_confirm);
                    }
                });


                builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消按钮的点击事件
                        callbackTypeScriptFunc(HandlerTS_Prefix_AndroidSDK + HandlerTS_alert_cancel);
                    }
                });
                // No cancel listener is set, so closing the dialog other than through its two
                // buttons sends nothing to script.
                builder.create().show();

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Relaunches the current activity class with CLEAR_TOP, SINGLE_TOP and an EXIT_APP extra; when
     * that intent reaches onNewIntent below, the activity finishes itself.
     */
    public static void exit() {
        Class<?> clz = mActivity.getClass();
        Intent intent = new Intent(mActivity, clz);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXIT_APP", true);
        ActivityUtils.startActivity(intent);

    }

    /**
     * Each lifecycle method from here on passes its event and arguments to the SDK with the stored
     * activity; onResume and onNewIntent also do their own work afterwards.
     */
    public static void onCreate(Bundle savedInstanceState) {
        WXinSDK.getInstance().onCreate(mActivity, savedInstanceState);
    }

    public static void onStart() {
        WXinSDK.getInstance().onStart(mActivity);
    }

    public static void onResume() {
        // After the SDK hook runs, delivers any rewarded-ad result left by onAdClose: 1 sends
        // ad_success, -1 sends ad_failed, and the slot is reset to 0 so each result is sent once.
        WXinSDK.getInstance().onResume(mActivity);

        Log.d(TAG,"[SDK] onResume处理广告回调，结果：" + pendingAdResult);
        if(pendingAdResult != 0){
            Log.d(TAG,"[SDK] actoin onResume处理广告回调，结果：" + pendingAdResult);

            if (pendingAdResult == 1) {
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_ad_success);
            }else{
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_ad_failed);
            }

            pendingAdResult = 0;
        }
    }

    public static void onPause() {
        WXinSDK.getInstance().onPause(mActivity);
    }

    public static void onStop() {
        WXinSDK.getInstance().onStop(mActivity);
    }



    public static void onRestart() {
        WXinSDK.getInstance().onRestart(mActivity);
    }

    public static void  onWindowFocusChanged(boolean hasFocus){
        WXinSDK.getInstance().onWindowFocusChanged(mActivity,hasFocus);
    }

    public static void onDestroy() {
        WXinSDK.getInstance().onDestroy(mActivity);
    }

    public static void onNewIntent(Intent intent) {
        WXinSDK.getInstance().onNewIntent(mActivity, intent);

        // Finishes the activity for the EXIT_APP intent sent by exit(); any other intent, or null,
        // only goes to the SDK.
        if (intent != null && intent.getBooleanExtra("EXIT_APP", false)) {
            mActivity.finish();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        WXinSDK.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        WXinSDK.getInstance().onRequestPermissionsResult(mActivity,requestCode,permissions,grantResults);

    }

    public static void onSaveInstanceState(Bundle outState) {
        WXinSDK.getInstance().onSaveInstanceState(mActivity, outState);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        WXinSDK.getInstance().onConfigurationChanged(mActivity, newConfig);
    }

    /**
     * Hands the back key to the SDK's exit flow and returns true on every call, so the key press
     * is reported as consumed.
     */
    public static boolean onBackKeyDown() {
        WXinSDK.getInstance().exit(mActivity);
        return true;
    }

    /**
     * 调用SDK 需要在UI线程里
     *
     * @param runnable 调用SDK的方法
     */
    public static void callSdkOnMainThread(Runnable runnable) {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts
        // it, so callers cannot assume the SDK call has happened when this returns.
        mActivity.runOnUiThread(runnable);
    }

    // 转义后放入JS字符串字面量中
    private static String escapeJsString(String value) {
        // String.valueOf turns null into "null". Backslash is replaced first so that the
        // backslashes added for quotes and line breaks are not doubled again; for example a'b
        // becomes a\'b. Both quote kinds are escaped, so the result fits single- or double-quoted
        // literals.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    // 调用type script方法的，无参数
    private static void callbackTypeScriptFunc(String exec_func) {
        // exec_func is inserted as is and must be a full function path; for example the logout
        // handler becomes window.YuewanAndroidSDK.logout();.
        Log.d(TAG, "[java->ts] callbackTypeScriptFunc no-arg: " + exec_func);
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                String format = exec_func + "();";
                Log.d(TAG, "[java->ts] runOnGameThread exec: " + format);
                CocosJavascriptJavaBridge.evalString(format);
            }
        });
    }

    // 调用type script方法的，参数是String
    private static  void callbackTypeScriptFunc(String exec_func, String param) {
        Log.d(TAG, "[java->ts] callbackTypeScriptFunc one-arg: " + exec_func +  ", param=" + param);
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // The argument goes in single quotes after escaping; for example it's gives
                // window.YuewanAndroidSDK.getDeviceID_complete('it\'s');.
                String format = exec_func + "('"+ escapeJsString(param) +"');";
                Log.d(TAG, "[java->ts] runOnGameThread exec: " + format);
                CocosJavascriptJavaBridge.evalString(format);
            }
        });
    }

    // 调用type script方法的，参数是 int, String
    private static  void callbackTypeScriptFunc(String exec_func, int code, String msg) {
        Log.d(TAG, "[java->ts] callbackTypeScriptFunc two-arg: " + exec_func +  ", code=" + code + ", msg=" + msg);
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // code is written as a number and msg in double quotes; for example code 3 and msg
                // bad give window.YuewanAndroidSDK.pay_failed(3,"bad");.
                String format = exec_func + "(" + code + ",\"" + escapeJsString(msg) +"\");";
                Log.d(TAG, "[java->ts] runOnGameThread exec: " + format);
                CocosJavascriptJavaBridge.evalString(format);
            }
        });
    }

    // 调用js登录成功回调，传入登录结果
    private static  void callLoginSuccess(JSONObject loginResultObj){
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // The login JSON's text goes in unquoted, so script receives an object literal
                // rather than a string, for example login_success({"is_adult":"1"});.
                CocosJavascriptJavaBridge.evalString(HandlerTS_Prefix_YueWanSDK + HandlerTS_Login_success + "(" + loginResultObj.toString() + ");");
            }
        });
    }

    // 将游戏传入的上报类型映射为SDK的上报类型
    private static int getLogType(int typeFromParam){
        // Game types 1 to 4 map to SDK types 2 to 5 (for example 3 becomes 4); any other value,
        // including 0, falls through to 0.
        int typeFinal = 0;
        switch (typeFromParam) {
            case 1:
                typeFinal = 2;
                break;
            case 2:
                typeFinal = 3;
                break;
            case 3:
                typeFinal = 4;
                break;
            case 4:
                typeFinal = 5;
                break;
        }

        return  typeFinal;
    }
}
