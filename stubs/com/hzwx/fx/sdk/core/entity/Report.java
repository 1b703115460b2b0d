/* Stand-in for the distribution SDK's kinds of role report. */
package com.hzwx.fx.sdk.core.entity;

public enum Report {
    ENTER_GAME, CREATE_ROLE, UPGRADE_LEVEL, EXIT_GAME
}
