/*
 * Holds a community's name, address and picture path, with setters only and no getters, equals or
 * toString.
 */
package com.obvanor.app.service.bean;

/**
 * 社区信息：名称、地址和图片
 */
public class CommunityInfoBean {

    private String name;
    private String address;
    private String picPath;

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
