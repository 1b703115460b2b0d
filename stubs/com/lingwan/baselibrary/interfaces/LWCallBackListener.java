/* Stand-in for the distribution SDK's result listener (the SDK itself is not available here). */
package com.lingwan.baselibrary.interfaces;

public interface LWCallBackListener {

    void onSuccess(Object result);

    void onFailure(int code, String message);
}
