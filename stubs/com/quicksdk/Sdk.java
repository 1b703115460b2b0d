/* Stand-in for QuickSDK's entry point: privacy dialog, init, exit and the lifecycle calls. */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

public class Sdk {

    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    /** Agree answers onSuccess, refuse answers onFailed. */
    public void showPrivace(Activity activity, BaseCallBack callBack) {
        QuickSDK.record("showPrivace");
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage("请阅读并同意隐私政策")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> callBack.onSuccess())
                .setNegativeButton("拒绝", (dialog, which) -> callBack.onFailed())
                .show();
    }

    /** Succeeds when both the product code and the product key are set. */
    public void init(Activity activity, String productCode, String productKey) {
        QuickSDK.record("init", productCode);
        Extend.getInstance().context = activity.getApplicationContext();
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            QuickSDK.getInstance().initNotifier.onFailed("init failed", "product code or key missing");
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        QuickSDK.record("exit");
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        QuickSDK.record("onCreate");
    }

    public void onStart(Activity activity) {
        QuickSDK.record("onStart");
    }

    public void onResume(Activity activity) {
        QuickSDK.record("onResume");
    }

    public void onPause(Activity activity) {
        QuickSDK.record("onPause");
    }

    public void onStop(Activity activity) {
        QuickSDK.record("onStop");
    }

    public void onRestart(Activity activity) {
        QuickSDK.record("onRestart");
    }

    public void onNewIntent(Intent intent) {
        QuickSDK.record("onNewIntent");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        QuickSDK.record("onConfigurationChanged");
    }

    public void onDestroy(Activity activity) {
        QuickSDK.record("onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        QuickSDK.record("onActivityResult", requestCode, resultCode);
    }
}
