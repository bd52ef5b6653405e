/*
 * A plain holder for one notification row: an icon drawable id, a title, a content preview and a
 * date string.
 */
package com.obvanor.app.message.bean;

/**
 * 消息首页的一类通知
 */
public class NotificationItem {

    /**
     * 0 when unset, and Android never assigns 0 as a resource id.
     */
    private int imageResource;//图标drawable id
    private String title;
    private String content;
    /**
     * Stored as text in the format noted; nothing in this class parses or checks it.
     */
    private String date;//yyyy-MM-dd HH:mm:ss

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
