/* Stand-in for the distribution SDK's device-info callback: handed to the plug-in, never called here. */
package com.hzwx.fx.sdk.core.listener;

public interface SdkInfoCallback {
}
