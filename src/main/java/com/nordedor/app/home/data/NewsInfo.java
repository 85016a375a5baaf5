/*
 * Stores one news entry as three strings, title, url and published_time, with no parsing of the
 * url or the time; each stays null until set.
 */
package com.nordedor.app.home.data;

public class NewsInfo {
    private String title;
    private String url;
    private String published_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublished_time() {
        return published_time;
    }

    public void setPublished_time(String published_time) {
        this.published_time = published_time;
    }
}
