package com.example.wangning.ylianw.bean.my;

/**
 * One child row of an expandable list, filled by hand: name, info and time, with type 2 for a
 * row that shows the name only. The school name its callers set is shown nowhere, so it is not kept.
 */
public class ContentEntity {

    private String name;
    private String info;
    private String time;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSchoolName(String schoolName) {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
