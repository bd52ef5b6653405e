/*
 * Mutable holder of four text values, a picture path, business name, business content and request
 * files, each read and written through its own getter and setter with no checks.
 */
package com.obvanor.app.service.bean;

/**
 * Every field starts as null until its setter is called.
 */
public class BusinessGuideBean {

    private String picPath;
    private String businessName;
    private String businessContent;
    private String requestFiles;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessContent() {
        return businessContent;
    }

    public void setBusinessContent(String businessContent) {
        this.businessContent = businessContent;
    }

    public String getRequestFiles() {
        return requestFiles;
    }

    public void setRequestFiles(String requestFiles) {
        this.requestFiles = requestFiles;
    }
}
