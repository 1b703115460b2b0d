/*
 * A static helper that gets a Runnable onto the Android main thread, running it inline when the
 * caller is already there so its ordering with the caller is kept.
 */
package com.lanneza.third.fx.wl;

import android.os.Handler;
import android.os.Looper;

public class WXGameAppUtils {

    /**
     * Runs the task on the main thread: at once when called there, otherwise posted to it.
     */
    public static void runInUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
