/* Stand-in for the channel's device helper: reads the device id from the TelephonyManager. */
package com;

import android.telephony.TelephonyManager;

public class Stack {

    @SuppressWarnings("deprecation")
    public static String getDeviceId(TelephonyManager telephonyManager) {
        return telephonyManager.getDeviceId();
    }
}
