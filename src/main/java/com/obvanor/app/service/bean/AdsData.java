/*
 * An advertisement record with an id, title, image address, sort key, link and start and end time
 * strings; only img has a getter. It is Comparable on sort, so a list can be ordered with
 * Collections.sort.
 */
package com.obvanor.app.service.bean;

/**
 * 广告，按sort从小到大排序
 */
public class AdsData implements Comparable<AdsData> {

    private int advId;
    private String title;
    private String img;
    private int sort;
    private String link;
    private String startTime;
    private String endTime;

    public void setAdvId(int advId) {
        this.advId = advId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int compareTo(AdsData o) {
        // Compares instead of subtracting, so extreme sort values cannot overflow. For example,
        // sort 2 against 5 gives -1 and 5 against 5 gives 0.
        return sort < o.sort ? -1 : (sort == o.sort ? 0 : 1);
    }
}
