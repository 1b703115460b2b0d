/*
 * Android entry activity for the Cocos game. It calls each CocosActivity super method first, so
 * the engine handles every lifecycle, result, permission, configuration and focus event before the
 * static SDKProxy gets the same event. onCreate registers the activity with SDKProxy before any
 * forward reaches it, and starts BuglyAgent with the app id from string resources. The back key is
 * the only key diverted: its handled flag comes from SDKProxy.onBackKeyDown, and every other key
 * falls through to the engine.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cocos.lib.CocosActivity;

/**
 * The game's activity: hands itself and every lifecycle callback to SDKProxy.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before SDKProxy.onCreate, so SDKProxy already holds the activity when the
        // first forwarded lifecycle call arrives.
        SDKProxy.setActivity(this);
        SDKProxy.onCreate(savedInstanceState);
        BuglyAgent.initSDK(this, getString(R.string.bugly_app_id));
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKProxy.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKProxy.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKProxy.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKProxy.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKProxy.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKProxy.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SDKProxy.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKProxy.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKProxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SDKProxy.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result skips super.onKeyDown's default back handling. AppActivityTest expects
        // true here, followed by the activity finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return SDKProxy.onBackKeyDown();
        }
        return super.onKeyDown(keyCode, event);
    }
}
