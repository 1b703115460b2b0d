/*
 * Walks the game's script-facing flow once against SDKProxy: init, login, pay, role report, ads,
 * clipboard, alert, account switch and exit. It prints rather than asserts, showing the calls
 * recorded in WXinSDK.received, the scripts collected in CocosJavascriptJavaBridge.scripts and
 * whether the activity is finishing. The account JSON and ANDROID_ID are set before any call so
 * that login and getDeviceId have values to answer with.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.wx.fx.core.WXinSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays the game's scripts: `mvn test -Dtest=GameExample` launches AppActivity, calls SDKProxy as
 * the Cocos bridge does and prints what the distribution SDK stand-in received and each answer
 * script that reached the Cocos stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        WXinSDK.account = "{\"uid\":\"10001\",\"token\":\"tk\",\"is_bind_ID_card\":\"0\"}";
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        String role = "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"10\",\"serverId\":\"s1\","
                + "\"serverName\":\"One\",\"createTime\":1700000000}";
        String ad = "{\"adCodeId\":\"reward-1\",\"roleId\":\"r1\",\"rewardName\":\"gold\",\"rewardAmount\":50}";

        SDKProxy.init();
        SDKProxy.login();
        SDKProxy.after2ndCheckSuccess("1700000000", "10001", "tk");
        SDKProxy.pay("{\"orderId\":\"o-1\",\"zfAmount\":600,\"productId\":\"gem60\",\"productName\":\"60 gems\","
                + "\"roleId\":\"r1\",\"serverId\":\"s1\"}");
        SDKProxy.submitRoleInfo(1, role);
        SDKProxy.showFloatView(false);
        SDKProxy.switchRoles();
        SDKProxy.onBackGameEntranceBefore();
        SDKProxy.startSplashFragment();
        SDKProxy.getDeviceId();
        SDKProxy.getSDKInfo();
        SDKProxy.preloadStimulateAd(ad);
        SDKProxy.showStimulateAd(ad);
        // The reward ad's answer is only delivered when the activity resumes, as SDKProxyTest
        // shows, so this pause and resume is what pushes it into the scripts.
        controller.pause().resume();
        SDKProxy.copyStr("invite-code");
        SDKProxy.showAlert("{\"title\":\"Notice\",\"message\":\"Quit the battle?\",\"confirm\":\"Yes\",\"cancel\":\"No\"}");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted to it, so the confirm answer lands
        // before the scripts added by the later calls.
        shadowOf(activity.getMainLooper()).idle();
        SDKProxy.switchAccount();
        BuglyAgent.postException(5, "js", "example error", "at main.js:1");
        SDKProxy.exit();
        // exit starts an intent back to the activity. Delivering that intent as a new intent is
        // what finishes the activity, as SDKProxyTest checks.
        controller.newIntent(shadowOf(activity.getApplication()).getNextStartedActivity());

        System.out.println("== distribution SDK stand-in received:");
        WXinSDK.received.forEach(System.out::println);
        System.out.println("== scripts evaluated by the Cocos stand-in:");
        CocosJavascriptJavaBridge.scripts.forEach(System.out::println);
        System.out.println("== activity finishing after exit: " + activity.isFinishing());
    }
}
