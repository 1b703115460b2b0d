/*
 * Thin static wrapper over Bugly CrashReport: initSDK starts crash reporting tagged with the app's
 * package name, and postException logs the reason and then files a custom exception report.
 */
package com.cocos.game;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class BuglyAgent{
    public static void initSDK(Context ctx, String appid){
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(ctx);
        strategy.setAppPackageName(ctx.getPackageName());
        CrashReport.initCrashReport(ctx.getApplicationContext(), appid, false, strategy);
    }
    public static void postException(int cate, String type, String reason, String traceback){
        // Delegates with null extra data, so both overloads end in the same CrashReport call.
        postException(cate, type, reason, traceback, null);
    }
    public static void postException(int cate, String type, String reason, String traceback, Map<String,String> extendData){
        Log.d("BuglyAgent", "reason: " + reason);
        CrashReport.postException(cate, type, reason, traceback, extendData);
    }
}
