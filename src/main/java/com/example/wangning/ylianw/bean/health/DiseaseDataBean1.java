/*
 * Maps one row of the xUtils table Disease1: ID and NAME are declared columns and _id is the key
 * the database generates on insert. The other fields have accessors but no @Column, so the table
 * mapping does not cover them.
 */
package com.example.wangning.ylianw.bean.health;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "Disease1")
public class DiseaseDataBean1 {

    @Column(name = "ID")
    private String ID;
    @Column(name = "NAME")
    private String NAME;
    /**
     * FV_CDE, SPELL_CDE and TYPE are typed Object, so callers must check the runtime type before
     * casting.
     */
    private Object FV_CDE;
    private Object SPELL_CDE;
    private String PARENTID;
    private String LEVELNUM;
    private Object TYPE;

    /**
     * No getter or setter exists, so code using this class cannot read or set the generated key
     * through it.
     */
    @Column(name = "_id", isId = true, autoGen = true)
    private int _id;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public Object getFV_CDE() {
        return FV_CDE;
    }

    public void setFV_CDE(Object FV_CDE) {
        this.FV_CDE = FV_CDE;
    }

    public Object getSPELL_CDE() {
        return SPELL_CDE;
    }

    public void setSPELL_CDE(Object SPELL_CDE) {
        this.SPELL_CDE = SPELL_CDE;
    }

    public String getPARENTID() {
        return PARENTID;
    }

    public void setPARENTID(String PARENTID) {
        this.PARENTID = PARENTID;
    }

    public String getLEVELNUM() {
        return LEVELNUM;
    }

    public void setLEVELNUM(String LEVELNUM) {
        this.LEVELNUM = LEVELNUM;
    }

    public Object getTYPE() {
        return TYPE;
    }

    public void setTYPE(Object TYPE) {
        this.TYPE = TYPE;
    }
}
