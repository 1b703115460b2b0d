/*
 * Drives AppActivity through a full lifecycle with Robolectric and checks the exact order of
 * entries in WXinSDK.received, which proves each callback was forwarded once and in sequence. It
 * then presses back, expects an exit that finishes the activity, and checks that destroy still
 * reaches the SDK afterwards.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.wx.fx.core.WXinSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void lifecycleReachesTheSdkAndBackKeyExits() {
        // received is static, so it is cleared first; otherwise entries from earlier tests would
        // break the exact list match.
        WXinSDK.received.clear();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        controller.pause().stop().restart().resume().windowFocusChanged(true)
                .saveInstanceState(new Bundle()).configurationChange(new Configuration());
        AppActivity activity = controller.get();
        activity.onActivityResult(7, 0, null);
        activity.onRequestPermissionsResult(8, new String[0], new int[0]);
        // restart produces onRestart followed by a second onStart and onResume, which is why those
        // two names appear twice.
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onWindowFocusChanged [true]", "onSaveInstanceState", "onConfigurationChanged",
                "onActivityResult [7,0]", "onRequestPermissionsResult [8]"), WXinSDK.received);

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(WXinSDK.received.contains("exit"));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(WXinSDK.received.contains("onDestroy"));
    }
}
