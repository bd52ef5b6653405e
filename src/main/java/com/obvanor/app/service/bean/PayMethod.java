/*
 * Lists the two payment channels a payment can use.
 */
package com.obvanor.app.service.bean;

public enum PayMethod {
    WECHAT_PAY,
    ALI_PAY
}
