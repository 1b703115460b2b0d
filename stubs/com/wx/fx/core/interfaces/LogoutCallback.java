/* Stand-in for the distribution SDK's logout callback, the game-side name of the plug-in side's one. */
package com.wx.fx.core.interfaces;

public interface LogoutCallback extends com.hzwx.fx.sdk.core.listener.LogoutCallback {
}
