/* Stand-in for the distribution SDK's sign-in outcome. */
package com.hzwx.fx.sdk.core.entity;

public enum FxResult {
    SUCCESS, CANCEL, FAILURE
}
