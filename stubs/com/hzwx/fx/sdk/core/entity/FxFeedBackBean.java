/* Stand-in for the distribution SDK's FxFeedBackBean: passed through, nothing read here. */
package com.hzwx.fx.sdk.core.entity;

public class FxFeedBackBean {
}
