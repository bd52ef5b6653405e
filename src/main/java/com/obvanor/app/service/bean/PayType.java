/*
 * Lists the two kinds of fee a payment can cover.
 */
package com.obvanor.app.service.bean;

public enum PayType {
    OLD_FEE,
    MEDICAL_FEE
}
