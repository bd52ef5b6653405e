/*
 * Holds one message: its time, title, body content and an optional list of picture resources.
 */
package com.obvanor.app.message.bean;

import java.util.List;

/**
 * 消息列表中的一条消息，图片可为空
 */
public class MessageItem {

    private String time;
    private String title;
    private String content;
    /**
     * May be null or empty for a text-only message. Each entry is an R.drawable id, so pictures
     * come from the app's own resources.
     */
    private List<Integer> imageRes;//图片drawable id

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public List<Integer> getImageRes() {
        return imageRes;
    }

    public void setImageRes(List<Integer> imageRes) {
        this.imageRes = imageRes;
    }
}
