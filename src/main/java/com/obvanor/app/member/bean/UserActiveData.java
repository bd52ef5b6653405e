/*
 * Holds the image path, name, time and address of one entry, readable through getters. The class
 * declares no setters and no constructor.
 */
package com.obvanor.app.member.bean;

/**
 * 我的活动列表中的一项
 */
public class UserActiveData {

    private String imgPath;
    private String name;
    private String time;
    private String address;

    public String getImgPath() {
        return imgPath;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }
}
