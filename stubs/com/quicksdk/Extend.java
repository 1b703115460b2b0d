/* Stand-in for QuickSDK's channel settings: read from the manifest meta-data of the same name. */
package com.quicksdk;

import android.content.Context;

import com.hzwx.fx.sdk.core.utils.AppUtil;

public class Extend {

    private static final Extend INSTANCE = new Extend();

    /** The application, kept by Sdk.init. */
    Context context;

    public static Extend getInstance() {
        return INSTANCE;
    }

    public String getExtrasConfig(String key) {
        return AppUtil.getMetaData(context, key, "");
    }
}
