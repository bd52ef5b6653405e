/*
 * Two-valued marker separating joined activities from launched ones.
 */
package com.obvanor.app.member.bean;

public enum ActiveType {
    ACTIVE_JOIN,
    ACTIVE_LAUNCH
}
