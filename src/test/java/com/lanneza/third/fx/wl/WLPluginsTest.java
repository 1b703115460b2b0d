/*
 * Checks WLPlugins from the side that hosts it. Each test makes a plug-in on a fresh AppActivity
 * and gives it a login callback that appends to results. Outcomes are read from results and from
 * the calls in QuickSDK.received. Most flows call initAgreeing first, because the privacy dialog
 * must be accepted before QuickSDK init runs and login works. Meta-data, permissions, SDK level
 * and process state are set through Robolectric shadows to reach each branch.
 */
package com.lanneza.third.fx.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.cocos.game.AppActivity;
import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.PlatformPayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The plug-in as the distribution SDK joins it: created, handed callbacks and the game's activity, then called. */
@RunWith(RobolectricTestRunner.class)
public class WLPluginsTest {

    private AppActivity activity;
    private WLPlugins plugin;
    /** What the plug-in's callbacks got, in order. */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // These QuickSDK, User and Payment fields are static and outlive a test, so all of them
        // are reset before the activity is made.
        QuickSDK.received.clear();
        QuickSDK.showExitDialog = false;
        User.account = null;
        User.cancelLogin = false;
        Payment.paid = false;
        Payment.cancelled = false;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        plugin = new WLPlugins();
        // Each login answer is logged as the result name plus the info as JSON, which the token
        // and field checks search.
        plugin.setLoginCallback((result, info, message, isSwitch) -> results.add(result + " " + AppUtil.toJson(info)));
    }

    /**
     * Calls init and then accepts the privacy dialog; accepting it is what lets QuickSDK init run.
     */
    private void initAgreeing(WLPlugins plugin) {
        plugin.init(activity, new FxInitConfig(), () -> results.add("initFinish"));
        click(AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Idling after the click runs whatever the button posted to the main looper before the test
     * checks results.
     */
    private void click(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the UserInfo that QuickSDK's login hands back, then asks the plug-in to log in; the
     * token is always "t".
     */
    private void login(String uid, String userName) {
        UserInfo user = new UserInfo();
        user.setUID(uid);
        user.setToken("t");
        user.setUserName(userName);
        User.account = user;
        plugin.login(activity);
    }

    private Bundle metaData() {
        return shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData;
    }

    private PlatformPayParams order(String totalFee, String extInfo) {
        PlatformPayParams params = new PlatformPayParams();
        params.setTotalFee(totalFee);
        params.setExtInfo(extInfo);
        params.setCpTradeNo("o1");
        params.setProduct("Gems");
        params.setProductId("gem");
        return params;
    }

    private String lastReceived() {
        return QuickSDK.received.get(QuickSDK.received.size() - 1);
    }

    private static void assertContains(String text, String... parts) {
        for (String part : parts) {
            assertTrue(text, text.contains(part));
        }
    }

    @Test
    public void initAfterPrivacyAgreementAndAgainOnThePermissionResult() {
        initAgreeing(plugin);
        // A permission result with request code 10086 runs init again, giving a second initFinish
        // and a second QuickSDK init.
        plugin.onRequestPermissionsResult(activity, 10086, new String[0], new int[0]);
        assertEquals(List.of("initFinish", "initFinish"), results);
        assertEquals(List.of("showPrivace", "init [\"product-code\"]", "init [\"product-code\"]"), QuickSDK.received);
    }

    @Test
    public void privacyAgreementIsStoredSoTheDialogShowsOnce() {
        initAgreeing(plugin);
        // A second plug-in finishes init without a new privacy dialog, so the agreement outlives
        // the plug-in instance.
        new WLPlugins().init(activity, new FxInitConfig(), () -> results.add("initFinish"));
        assertEquals(List.of("initFinish", "initFinish"), results);
        assertEquals(1, QuickSDK.received.stream().filter("showPrivace"::equals).count());
    }

    @Test
    public void withoutASuccessfulInitInitFinishesAndLoginAnswersFailure() {
        login("42", "neo");
        // With Product_Key empty, init still reports initFinish, but login answers FAILURE and
        // never reaches QuickSDK. The first login, made before any init, fails the same way.
        metaData().putString("Product_Key", "");
        initAgreeing(plugin);
        login("42", "neo");
        assertEquals(List.of("FAILURE null", "initFinish", "FAILURE null"), results);
        assertFalse(QuickSDK.received.contains("login"));
    }

    @Test
    public void loginAnswersTheAuthInfoWithTheJoinedToken() {
        initAgreeing(plugin);
        login("42", "neo");
        // The token is the QuickSDK token, the uid and the channel joined by __azure__: t, 42 and
        // 3001 give t__azure__42__azure__3001.
        assertContains(results.get(1), "SUCCESS ", "\"token\":\"t__azure__42__azure__3001\"", "\"uid\":\"42\"",
                "\"userName\":\"neo\"", "\"appKey\":\"app-key\"", "\"channel\":\"2001\"", "\"gameId\":\"1001\"",
                "\"gameSecret\":\"game-secret\"");
    }

    @Test
    public void tokenCarriesQuickSdkExtrasConfigWhenThereIsOne() {
        // A quick_channel meta-data value replaces 3001 as the last part of the token.
        metaData().putString("quick_channel", "c9");
        initAgreeing(plugin);
        login("42", "neo");
        assertContains(results.get(1), "\"token\":\"t__azure__42__azure__c9\"");
    }

    @Test
    public void cancelledAndFailedLoginsAnswerCancelAndFailure() {
        initAgreeing(plugin);
        User.cancelLogin = true;
        plugin.login(activity);
        User.cancelLogin = false;
        plugin.login(activity);
        // User.cancelLogin gives CANCEL; a login with no account set gives FAILURE.
        assertEquals(List.of("CANCEL null", "FAILURE null"), results.subList(1, 3));
    }

    @Test
    public void payConvertsFenAndTakesExtInfo() {
        initAgreeing(plugin);
        plugin.pay(activity, order("1999", "{\"product_code\":\"pc\",\"quantifier\":\"颗\",\"username\":\"u1\"}"),
                (result, message) -> results.add(result + " " + message));
        // 1999 fen becomes amount and price 19.99 with count 1. The product_code, quantifier and
        // username in extInfo become goodsID, quantifier and externalParams.
        assertContains(lastReceived(), "\"cpOrderID\":\"o1\"", "\"amount\":19.99", "\"price\":19.99", "\"count\":1",
                "\"goodsID\":\"pc\"", "\"quantifier\":\"颗\"", "\"externalParams\":\"u1\"");
        // With Payment.paid false, the answer is FAILURE with the message text followed by the
        // reason.
        assertEquals("FAILURE 支付失败not paid", results.get(1));
    }

    @Test
    public void payFallsBackWhenExtInfoIsMalformedOrTheFeeUnparsable() {
        initAgreeing(plugin);
        login("42", "neo");
        plugin.pay(activity, order("abc", "{not json"), (result, message) -> { });
        // Unparsable input falls back as follows. The fee "abc" gives 0.0. Malformed extInfo
        // leaves goodsID as the productId, quantifier as 个 and externalParams as the logged-in
        // user name.
        assertContains(lastReceived(), "\"amount\":0.0", "\"goodsID\":\"gem\"", "\"quantifier\":\"个\"",
                "\"externalParams\":\"neo\"");
    }

    @Test
    public void payOutcomesMapToFxPayResult() {
        initAgreeing(plugin);
        Payment.paid = true;
        plugin.pay(activity, order("100", ""), (result, message) -> results.add(result + " " + message));
        // cancelled is set while paid is still true, and CANCEL results; the cancel message
        // carries the order id o1.
        Payment.cancelled = true;
        plugin.pay(activity, order("100", ""), (result, message) -> results.add(result + " " + message));
        assertEquals(List.of("SUCCESS 支付成功", "CANCEL 支付取消o1"), results.subList(1, 3));
    }

    @Test
    public void payWithoutActivityOrParamsDoesNothing() {
        initAgreeing(plugin);
        plugin.pay(null, order("100", ""), (result, message) -> results.add("called"));
        plugin.pay(activity, null, (result, message) -> results.add("called"));
        // A null activity or null params returns before any callback or QuickSDK pay call.
        assertEquals(List.of("initFinish"), results);
        assertFalse(lastReceived().startsWith("pay"));
    }

    private RoleMessage role(long createTime) {
        RoleMessage role = new RoleMessage();
        role.setRoleId("r1");
        role.setLevel(12);
        role.setRoleCreateTime(createTime);
        return role;
    }

    @Test
    public void reportsReachQuickSdkWithTheRoleInSeconds() {
        // initUserInfo alone is enough for reports; no init or login is needed first.
        plugin.initUserInfo(activity, "open-id", "", "");
        plugin.reportedData(Report.ENTER_GAME, role(5000));
        plugin.reportedData(Report.CREATE_ROLE, role(5000));
        plugin.reportedData(Report.UPGRADE_LEVEL, role(5000));
        assertEquals(3, QuickSDK.received.size());
        // role(5000) is 5000 ms, sent as "5" seconds. A missing party name goes out as 无, and the
        // trailing boolean is true only for CREATE_ROLE.
        assertContains(QuickSDK.received.get(0), "\"gameRoleID\":\"r1\"", "\"gameUserLevel\":\"12\"",
                "\"roleCreateTime\":\"5\"", "\"partyName\":\"无\"", "},false]");
        assertContains(QuickSDK.received.get(1), "},true]");
        assertContains(QuickSDK.received.get(2), "},false]");
    }

    @Test
    public void reportsWithoutCreateTimeSendNowAndUnknownKindsNothing() {
        plugin.initUserInfo(activity, "open-id", "", "");
        long now = System.currentTimeMillis() / 1000;
        // A create time of 0 is replaced by the current time in seconds, checked to within 2
        // seconds. EXIT_GAME sends nothing, which leaves one recorded call.
        plugin.reportedData(Report.ENTER_GAME, role(0));
        plugin.reportedData(Report.EXIT_GAME, role(5000));
        assertEquals(1, QuickSDK.received.size());
        String sent = QuickSDK.received.get(0).split("\"roleCreateTime\":\"")[1].split("\"")[0];
        assertTrue(sent, Long.parseLong(sent) - now <= 2);
    }

    @Test
    public void logoutClearsTheUserAndSwitchingAccountLogsTheNewOneIn() {
        plugin.setLogoutCallback(() -> results.add("logout"));
        plugin.setSwitchingAccountListener(() -> results.add("switchAccountYes"));
        initAgreeing(plugin);
        login("42", "neo");
        // The extend params carry the user name while logged in, and only the default quantifier
        // after logout.
        assertEquals(Map.of("username", "neo", "quantifier", "个"), plugin.getPayOrderExtendParams(activity, null));
        plugin.logout(false);
        assertEquals(Map.of("quantifier", "个"), plugin.getPayOrderExtendParams(activity, null));
        UserInfo other = new UserInfo();
        other.setUID("43");
        other.setToken("t");
        // An account switch from QuickSDK's side runs logout, then the switching listener, then a
        // login answer for the new uid 43.
        QuickSDK.getInstance().switchAccount(other);
        assertEquals(List.of("logout", "switchAccountYes"), results.subList(2, 4));
        assertContains(results.get(4), "SUCCESS ", "\"token\":\"t__azure__43__azure__3001\"");
    }

    @Test
    public void exitUsesQuickSdkDialogOrItsOwn() {
        // A fixed pid lets wasKilled confirm that the plug-in's exit killed this process.
        ShadowProcess.setPid(4242);
        initAgreeing(plugin);
        // With showExitDialog false, the plug-in's own dialog appears and confirming it kills the
        // process. With it true, QuickSDK's exit is called and the process is still killed.
        plugin.exitApp(activity);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ShadowProcess.clearKilledProcesses();
        QuickSDK.showExitDialog = true;
        plugin.exitApp(activity);
        assertEquals("exit", lastReceived());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleCallsReachQuickSdk() {
        plugin.onCreate(activity, null);
        plugin.onStart(activity);
        plugin.onResume(activity);
        plugin.onPause(activity);
        plugin.onStop(activity);
        plugin.onRestart(activity);
        plugin.onNewIntent(activity, new Intent());
        plugin.onConfigurationChanged(activity, new Configuration());
        plugin.onActivityResult(activity, 1, 2, null);
        plugin.onDestroy(activity);
        // Each lifecycle call reaches QuickSDK once and in order; onActivityResult carries the
        // request and result codes.
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent",
                "onConfigurationChanged", "onActivityResult [1,2]", "onDestroy"), QuickSDK.received);
    }

    @Test
    public void sdkInfoGivesTheImeiOnlyBelowAndroid10WithPermission() {
        initAgreeing(plugin);
        // Without the permission the imei is empty. Once READ_PHONE_STATE is granted and SDK_INT
        // is forced to P, getSDkInfo picks up the TelephonyManager id for the next login answer.
        plugin.getSDkInfo(null);
        login("42", "neo");
        assertContains(results.get(1), "\"imei\":\"\"");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("imei-1");
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is restored in finally, so a failure here can't leave later tests running on API
        // P.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            plugin.getSDkInfo(null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        login("42", "neo");
        assertContains(results.get(2), "\"imei\":\"imei-1\"");
    }
}
