package com.example.wangning.ylianw.myview.lunbo;

/**
 * One picture of the home page carousel (CycleViewPager): its image url. The caption its caller
 * sets is shown nowhere, so it is not kept.
 */
public class ADInfo {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
    }
}
