package com.example.wangning.ylianw.myview.lunbo;

/**
 * One picture of the home page carousel (CycleViewPager): its image url and a caption.
 */
public class ADInfo {

    private String url;
    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
