/*
 * Checks each SDKProxy entry point the scripts use through two observations: the calls recorded in
 * WXinSDK.received and the JavaScript strings collected in CocosJavascriptJavaBridge.scripts.
 * Every test gets a fresh activity with the WXinSDK switches reset. Both static lists are cleared
 * after setup so entries from launching don't count. Manifest meta-data, ANDROID_ID, the
 * clipboard, dialogs and the main looper are driven through Robolectric shadows to reach each
 * branch.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.tencent.bugly.crashreport.CrashReport;
import com.wx.fx.core.WXinSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The game's scripts' calls, through AppActivity and SDKProxy, as the Cocos bridge makes them. */
@RunWith(RobolectricTestRunner.class)
public class SDKProxyTest {

    /**
     * This prefix starts every game answer except copyStr and the alert, which go to
     * window.AndroidPlatform instead.
     */
    private static final String Y = "window.YuewanAndroidSDK.";
    private static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"9\",\"partyName\":\"guild\","
            + "\"createTime\":1600,\"totalPay\":30}";

    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private final List<String> scripts = CocosJavascriptJavaBridge.scripts;

    @Before
    public void launch() {
        // These static switches persist between tests in one JVM, so each is reset before the
        // activity is built.
        WXinSDK.account = null;
        WXinSDK.initFails = false;
        WXinSDK.paid = false;
        WXinSDK.sdkInfoFails = false;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Cleared after setup so the lifecycle calls made while launching don't appear in the
        // expected lists.
        WXinSDK.received.clear();
        scripts.clear();
    }

    /**
     * Returns the live application meta-data Bundle from the shadow package manager. Edits to it
     * are seen by the next SDKProxy call without relaunching, which the game-id fallback test
     * relies on.
     */
    private Bundle metaData() {
        return shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData;
    }

    @Test
    public void initAnswersTheGameId() {
        SDKProxy.init();
        // The JSON sits inside a single-quoted JS string, so its double quotes arrive
        // backslash-escaped. 1001 is the WX_FX_GAME_ID meta-data value, as the next test shows by
        // removing that key.
        assertEquals(List.of(Y + "init_success('{\\\"fx_game_id\\\":1001}');"), scripts);
    }

    @Test
    public void gameIdFallsBackToXxGameIdThenMinusOne() {
        // The fallback order is WX_FX_GAME_ID, then XX_GAME_ID (77 here), then -1 once both keys
        // are gone.
        metaData().remove("WX_FX_GAME_ID");
        metaData().putInt("XX_GAME_ID", 77);
        SDKProxy.init();
        metaData().remove("XX_GAME_ID");
        SDKProxy.init();
        assertEquals(List.of(Y + "init_success('{\\\"fx_game_id\\\":77}');",
                Y + "init_success('{\\\"fx_game_id\\\":-1}');"), scripts);
    }

    @Test
    public void initFailureShowsAToastAndTellsTheGame() {
        WXinSDK.initFails = true;
        SDKProxy.init();
        assertEquals("SDK初始化失败", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(Y + "init_failed(-1,\"init failed\");"), scripts);
    }

    @Test
    public void loginAnswersTheAccountAsAnObject() {
        SDKProxy.init();
        WXinSDK.account = "{\"uid\":\"42\",\"is_bind_ID_card\":\"1\"}";
        SDKProxy.login();
        assertEquals(Y + "login_success({\"uid\":\"42\",\"is_bind_ID_card\":\"1\"});", scripts.get(1));
        // With is_bind_ID_card "1", no real-name listener is set; the next test gets one set by
        // the value "0".
        assertFalse(WXinSDK.received.contains("setRealNameCallbackListener"));
    }

    @Test
    public void loginFailuresAndTheRealNameListener() {
        SDKProxy.init();
        // Three logins in order. No account gives code -2, text that is not JSON gives code 0, and
        // an account with is_bind_ID_card "0" still succeeds but sets the real-name listener.
        SDKProxy.login();
        WXinSDK.account = "not json";
        SDKProxy.login();
        WXinSDK.account = "{\"is_bind_ID_card\":\"0\"}";
        SDKProxy.login();
        assertEquals(List.of(Y + "login_failed(-2,\"login failed\");", Y + "login_failed(0,\"JSON exception in java\");",
                Y + "login_success({\"is_bind_ID_card\":\"0\"});"), scripts.subList(1, 4));
        assertTrue(WXinSDK.received.contains("setRealNameCallbackListener"));
    }

    @Test
    public void switchAccountLogsOutThenLogsIn() {
        SDKProxy.init();
        WXinSDK.account = "{\"uid\":\"43\"}";
        SDKProxy.switchAccount();
        assertEquals(List.of(Y + "logout();", Y + "login_success({\"uid\":\"43\"});"), scripts.subList(1, 3));
    }

    @Test
    public void after2ndCheckShowsTheFloatViewAndInitsTheUser() {
        SDKProxy.after2ndCheckSuccess("1700000000", "42", "token");
        // Only the first argument, the timestamp, appears in the recorded initUserInfo entry.
        assertEquals(List.of("showFloatView", "initUserInfo [\"1700000000\"]"), WXinSDK.received);
    }

    @Test
    public void payFillsTheOrderAndAnswersUnpaidOrPaid() {
        String order = "{\"orderId\":\"o1\",\"zfAmount\":600,\"productCount\":\"2\",\"extInfo\":\"x\",\"vipLevel\":\"3\"}";
        SDKProxy.pay(order);
        WXinSDK.paid = true;
        SDKProxy.pay(order);
        String sent = WXinSDK.received.get(0);
        // The renames checked are: orderId to gorder, zfAmount to money, productCount to
        // productNumber, extInfo to extension, and vipLevel to roleVipLevel.
        for (String field : new String[]{"\"gorder\":\"o1\"", "\"money\":600", "\"productNumber\":\"2\"",
                "\"extension\":\"x\"", "\"roleVipLevel\":\"3\""}) {
            assertTrue(sent, sent.contains(field));
        }
        // WXinSDK.paid picks the answer: false gives pay_failed with -3, and true gives
        // pay_success.
        assertEquals(List.of(Y + "pay_failed(-3,\"not paid\");", Y + "pay_success();"), scripts);
    }

    @Test
    public void submitRoleInfoFillsTheRole() {
        SDKProxy.submitRoleInfo(1, ROLE);
        String sent = WXinSDK.received.get(0);
        // Game type 1 is sent as reportType 2. partyName becomes roleUnionName, createTime becomes
        // roleCreateTime, and totalPay becomes total_recharge.
        for (String field : new String[]{"\"reportType\":2", "\"roleId\":\"r1\"", "\"roleUnionName\":\"guild\"",
                "\"roleCreateTime\":1600", "\"total_recharge\":30"}) {
            assertTrue(sent, sent.contains(field));
        }
    }

    @Test
    public void reportTypesOneToFourBecomeTwoToFiveAndOthersZero() {
        // The index is the game's type and the value is the expected SDK reportType. Types 1 to 4
        // become 2 to 5, while 0 and 5 both become 0. The trailing comma in the match keeps a 2
        // from matching 20.
        int[] sdkTypes = {0, 2, 3, 4, 5, 0};
        for (int type = 0; type <= 5; type++) {
            SDKProxy.submitRoleInfo(type, ROLE);
            assertTrue(WXinSDK.received.get(type).contains("\"reportType\":" + sdkTypes[type] + ","));
        }
    }

    @Test
    public void floatViewRolesEntranceAndSplashReachTheSdk() {
        SDKProxy.showFloatView(true);
        SDKProxy.showFloatView(false);
        SDKProxy.switchRoles();
        SDKProxy.onBackGameEntranceBefore();
        SDKProxy.startSplashFragment();
        // showFloatView(false) is recorded as dismissFloatView, and startSplashFragment is
        // recorded with the argument true.
        assertEquals(List.of("showFloatView", "dismissFloatView", "switchRoles", "onBackGameEntranceBefore",
                "startSplashFragment [true]"), WXinSDK.received);
    }

    @Test
    public void getDeviceIdAnswersTheOaidOrEmpty() {
        // Before ANDROID_ID is set, the answer is an empty quoted string; after it is set, the
        // answer is the id itself.
        SDKProxy.getDeviceId();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        SDKProxy.getDeviceId();
        assertEquals(List.of(Y + "getDeviceID_complete('');", Y + "getDeviceID_complete('abc123');"), scripts);
    }

    @Test
    public void answersEscapeQuotesBackslashesAndNewLines() {
        // The id holds a single quote, a double quote, a backslash and a newline. Each must come
        // out backslash-escaped, with the newline as \n, or the single-quoted script would break.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a'b\"c\\d\ne");
        SDKProxy.getDeviceId();
        assertEquals(List.of(Y + "getDeviceID_complete('a\\'b\\\"c\\\\d\\ne');"), scripts);
    }

    @Test
    public void getSDKInfoAnswersTheInfoOrAnEmptyObject() {
        SDKProxy.getSDKInfo();
        // With sdkInfoFails set, the answer falls back to an empty JSON object rather than a
        // failure call.
        WXinSDK.sdkInfoFails = true;
        SDKProxy.getSDKInfo();
        assertEquals(List.of(Y + "getSDKInfo_complete('{\\\"game_id\\\":\\\"1001\\\",\\\"channel_id\\\":\\\"2001\\\"}');",
                Y + "getSDKInfo_complete('{}');"), scripts);
    }

    @Test
    public void adResultWaitsForResumeAndTheNextAdIsPreloaded() {
        String ad = "{\"adCodeId\":\"a1\"}";
        SDKProxy.preloadStimulateAd(ad);
        SDKProxy.showStimulateAd(ad);
        // There is no answer yet, because the ad result is held until the activity resumes.
        assertTrue(scripts.isEmpty());
        controller.pause().resume();
        assertEquals(List.of(Y + "ad_success();"), scripts);
        // The third recorded call is a new preloadStimulateAd, made after the shown ad's result.
        assertEquals("preloadStimulateAd", WXinSDK.received.get(2).split(" ")[0]);
    }

    @Test
    public void adWithoutPreloadFailsAndIsDeliveredOnce() {
        SDKProxy.showStimulateAd("{\"adCodeId\":\"never-loaded\"}");
        controller.pause().resume();
        controller.pause().resume();
        // An ad that was never preloaded answers ad_failed. The second resume adds nothing,
        // because the held result is cleared once it is delivered.
        assertEquals(List.of(Y + "ad_failed();"), scripts);
    }

    @Test
    public void copyStrFillsTheClipboard() {
        SDKProxy.copyStr("invite-code");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(List.of("window.AndroidPlatform.copyStr_complete('{\\\"type\\\":\\\"copyText\\\",\\\"code\\\":1}');"),
                scripts);
    }

    @Test
    public void alertButtonsAnswerConfirmOrCancel() {
        String alert = "{\"title\":\"T\",\"message\":\"M\",\"confirm\":\"OK\",\"cancel\":\"No\"}";
        SDKProxy.showAlert(alert);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SDKProxy.showAlert(alert);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The click answers are posted to the main looper; idling runs both, in click order,
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("window.AndroidPlatform.alert_confirm();", "window.AndroidPlatform.alert_cancel();"), scripts);
    }

    @Test
    public void exitFinishesTheActivityThroughItsNewIntent() {
        SDKProxy.exit();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        // exit's visible step is a started intent carrying EXIT_APP true. The activity finishes
        // only once that intent is delivered as a new intent.
        assertTrue(intent.getBooleanExtra("EXIT_APP", false));
        controller.newIntent(intent);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buglyIsInitialisedAndTakesExceptions() {
        assertEquals(activity.getString(R.string.bugly_app_id), CrashReport.getAppID());
        BuglyAgent.postException(4, "js", "four", "trace");
        BuglyAgent.postException(5, "js", "five", "trace", Map.of("scene", "battle"));
        // Both overloads, with and without the extra Map, log once each under the BuglyAgent tag.
        assertEquals(2, ShadowLog.getLogsForTag("BuglyAgent").size());
    }
}
