/* Stand-in for the distribution SDK's payment outcome. */
package com.hzwx.fx.sdk.core.entity;

public enum FxPayResult {
    SUCCESS, CANCEL, FAILURE
}
