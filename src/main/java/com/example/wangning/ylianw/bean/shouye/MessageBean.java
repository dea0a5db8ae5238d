/*
 * Models a response with int code and bizcode, method and msg strings, and a list of DataBean
 * records, each holding push message values read and written through plain getters and setters.
 * Every DataBean field is a String except PUSH_SYSTEM, which is an Object, so ISREAD, READNO and
 * PUSH_DATE stay as unparsed text.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class MessageBean {

    /**
     * code and bizcode are ints and start at 0 until they are set.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getBizcode() {
        return bizcode;
    }

    public void setBizcode(int bizcode) {
        this.bizcode = bizcode;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null until setData runs. getData returns this same list reference rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No explicit constructor, so the implicit no-argument one leaves every field null.
     */
    public static class DataBean {

        private String ID;
        private String PUSH_TYPE;
        private String PUSH_NAME;
        private String PUSH_TITLE;
        private String PUSHR_EMARK;
        /**
         * Held as raw text. Nothing here parses or checks its format, so any date arithmetic or
         * ordering must happen in the caller.
         */
        private String PUSH_DATE;
        private String PUSH_LOGINNAME;
        private String PUSH_USERID;
        private String PUSH_CLIENTID;
        /**
         * Declared as Object rather than String, so its runtime type depends on what was assigned
         * and must be checked before casting.
         */
        private Object PUSH_SYSTEM;
        private String PUSH_USR_TYPE;
        /**
         * ISREAD and READNO are both kept as strings, so compare them with equals, because == on
         * Strings compares references.
         */
        private String ISREAD;
        private String PUSH_ABOUT_ID;

        public String getREADNO() {
            return READNO;
        }

        public void setREADNO(String READNO) {
            this.READNO = READNO;
        }

        /**
         * Declared after its accessors, which has no effect in Java.
         */
        private String READNO;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPUSH_TYPE() {
            return PUSH_TYPE;
        }

        public void setPUSH_TYPE(String PUSH_TYPE) {
            this.PUSH_TYPE = PUSH_TYPE;
        }

        public String getPUSH_NAME() {
            return PUSH_NAME;
        }

        public void setPUSH_NAME(String PUSH_NAME) {
            this.PUSH_NAME = PUSH_NAME;
        }

        public String getPUSH_TITLE() {
            return PUSH_TITLE;
        }

        public void setPUSH_TITLE(String PUSH_TITLE) {
            this.PUSH_TITLE = PUSH_TITLE;
        }

        public String getPUSHR_EMARK() {
            return PUSHR_EMARK;
        }

        public void setPUSHR_EMARK(String PUSHR_EMARK) {
            this.PUSHR_EMARK = PUSHR_EMARK;
        }

        public String getPUSH_DATE() {
            return PUSH_DATE;
        }

        public void setPUSH_DATE(String PUSH_DATE) {
            this.PUSH_DATE = PUSH_DATE;
        }

        public String getPUSH_LOGINNAME() {
            return PUSH_LOGINNAME;
        }

        public void setPUSH_LOGINNAME(String PUSH_LOGINNAME) {
            this.PUSH_LOGINNAME = PUSH_LOGINNAME;
        }

        /**
         * PUSH_USERID, PUSH_CLIENTID and PUSH_LOGINNAME are independent strings. This class keeps
         * no link between them and checks none of them against the others.
         */
        public String getPUSH_USERID() {
            return PUSH_USERID;
        }

        public void setPUSH_USERID(String PUSH_USERID) {
            this.PUSH_USERID = PUSH_USERID;
        }

        public String getPUSH_CLIENTID() {
            return PUSH_CLIENTID;
        }

        public void setPUSH_CLIENTID(String PUSH_CLIENTID) {
            this.PUSH_CLIENTID = PUSH_CLIENTID;
        }

        public Object getPUSH_SYSTEM() {
            return PUSH_SYSTEM;
        }

        public void setPUSH_SYSTEM(Object PUSH_SYSTEM) {
            this.PUSH_SYSTEM = PUSH_SYSTEM;
        }

        public String getPUSH_USR_TYPE() {
            return PUSH_USR_TYPE;
        }

        public void setPUSH_USR_TYPE(String PUSH_USR_TYPE) {
            this.PUSH_USR_TYPE = PUSH_USR_TYPE;
        }

        public String getISREAD() {
            return ISREAD;
        }

        public void setISREAD(String ISREAD) {
            this.ISREAD = ISREAD;
        }

        public String getPUSH_ABOUT_ID() {
            return PUSH_ABOUT_ID;
        }

        public void setPUSH_ABOUT_ID(String PUSH_ABOUT_ID) {
            this.PUSH_ABOUT_ID = PUSH_ABOUT_ID;
        }
    }
}
