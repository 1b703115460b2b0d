/* Stand-in for the distribution SDK's init and account listener: the same two answers as LWCallBackListener. */
package com.wx.fx.core.interfaces;

import com.lingwan.baselibrary.interfaces.LWCallBackListener;

public interface CallBackListener extends LWCallBackListener {
}
