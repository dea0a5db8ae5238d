/*
 * Maps rows of the xUtils table yaopingku1 with a generated _id key and a name column; StringID
 * has no @Column, so the table mapping leaves it out.
 */
package com.example.wangning.ylianw.bean.health;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "yaopingku1")
public class IllnessBean22 {
    @Column(name = "_id", isId = true, autoGen = true)
    private int _id;
    @Column(name = "name")
    private String name;

    private String StringID;

    public String getStringID() {
        return StringID;
    }

    public void setStringID(String stringID) {
        StringID = stringID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
