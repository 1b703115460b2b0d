/*
 * Runs WLPlugins once from the distribution SDK side against a launched AppActivity. It prints,
 * rather than asserts, what each callback received and the calls recorded in QuickSDK.received.
 * The order matters: init waits on the privacy dialog, which is accepted and the looper idled
 * before login. User.account is set before login so there is a user to answer with, and logout and
 * exitApp come last.
 */
package com.lanneza.third.fx.wl;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.cocos.game.AppActivity;
import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.PlatformPayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays the distribution SDK's part: `mvn test -Dtest=PluginExample` creates WLPlugins, hands it
 * callbacks and the game's activity, calls it, and prints what each callback got and what the
 * QuickSDK stand-in received.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {

    /**
     * Builds the UserInfo that QuickSDK's login or account switch hands to the plug-in.
     */
    private static UserInfo user(String uid, String token, String userName) {
        UserInfo user = new UserInfo();
        user.setUID(uid);
        user.setToken(token);
        user.setUserName(userName);
        return user;
    }

    @Test
    public void run() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        WLPlugins plugin = new WLPlugins();
        plugin.setLoginCallback((result, info, message, isSwitch) ->
                System.out.println("loginResult: " + result + " " + message + " " + AppUtil.toJson(info)));
        plugin.setLogoutCallback(() -> System.out.println("logout"));
        plugin.setSwitchingAccountListener(() -> System.out.println("switchAccountYes"));

        plugin.init(activity, new FxInitConfig(), () -> System.out.println("initFinish"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();

        User.account = user("10001", "quick-token", "player1");
        plugin.login(activity);

        PlatformPayParams order = new PlatformPayParams();
        // The total fee is in fen, so 600 goes out as amount 6.0. The product_code in extInfo
        // becomes the goodsID.
        order.setTotalFee("600");
        order.setCpTradeNo("o-1");
        order.setProduct("60 gems");
        order.setProductId("gem60");
        order.setServerId("s1");
        order.setAppRoleId("r1");
        order.setExtInfo("{\"product_code\":\"quick-gem60\"}");
        plugin.pay(activity, order, (result, message) -> System.out.println("pay: " + result + " " + message));

        RoleMessage role = new RoleMessage();
        role.setServerId("s1");
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setLevel(10);
        // The create time is in milliseconds; the report sends it in seconds, as 1700000000.
        role.setRoleCreateTime(1700000000000L);
        plugin.reportedData(Report.ENTER_GAME, role);
        plugin.reportedData(Report.CREATE_ROLE, role);
        plugin.reportedData(Report.UPGRADE_LEVEL, role);

        System.out.println("getPayOrderExtendParams: " + plugin.getPayOrderExtendParams(activity, null));
        // A switch from the QuickSDK side runs the plug-in's logout callback, then the switching
        // listener, then a fresh login answer.
        QuickSDK.getInstance().switchAccount(user("10002", "quick-token-2", "player2"));
        plugin.logout(false);
        plugin.exitApp(activity);
        // With QuickSDK.showExitDialog left false, the plug-in shows its own dialog, whose title
        // is printed here.
        System.out.println("exit dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        System.out.println("== QuickSDK stand-in received:");
        QuickSDK.received.forEach(System.out::println);
    }
}
