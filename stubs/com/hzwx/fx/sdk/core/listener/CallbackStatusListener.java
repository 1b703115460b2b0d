/* Stand-in for the distribution SDK's status callback: handed to the plug-in, never called here. */
package com.hzwx.fx.sdk.core.listener;

public interface CallbackStatusListener<T> {
}
