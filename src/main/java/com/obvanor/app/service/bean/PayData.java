/*
 * Collects the name, identity, mobile, code and chosen PayMethod entered on the payment
 * confirmation page, all set one at a time through setters.
 */
package com.obvanor.app.service.bean;

/**
 * 确认支付页填写的信息
 */
public class PayData {

    private String name;
    private String identity;
    private String mobile;
    private String code;
    private PayMethod payMethod;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPayMethod(PayMethod payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // Lists every field for debugging. Unset fields print as null, and payMethod uses
        // PayMethod's own toString.
        return "PayData{" +
                "name='" + name + '\'' +
                ", identity='" + identity + '\'' +
                ", mobile='" + mobile + '\'' +
                ", code='" + code + '\'' +
                ", payMethod=" + payMethod +
                '}';
    }
}
