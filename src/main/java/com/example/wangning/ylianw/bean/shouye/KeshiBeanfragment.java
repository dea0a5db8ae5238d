/*
 * Models a response made of an int code, method and msg strings, and a list of DataBean groups,
 * each carrying DEPTNM, DEPTTYPE and a list of LISTBean entries. Both nested types implement
 * Android's Parcelable so they can travel in a Parcel, but each writes and reads a single string:
 * DataBean writes only DEPTNM and LISTBean writes only NAME. A copy rebuilt from a Parcel
 * therefore keeps that one field and leaves every other field at null or 0. Each writeToParcel
 * must keep the same order and number of values as its Parcel constructor, because a Parcel is
 * read back in sequence.
 */
package com.example.wangning.ylianw.bean.shouye;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KeshiBeanfragment {

    /**
     * An int field starts at 0, so a code that was never set cannot be told apart from a real 0.
     */
    private int code;
    private String method;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
     * Null until setData is called. getData hands back this same list reference, so a caller that
     * adds or removes entries changes the bean's own data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Department group whose only constructor takes a Parcel, so this class has no no-argument
     * constructor.
     */
    public static class DataBean implements Parcelable {

        private String DEPTNM;
        private String DEPTTYPE;
        /**
         * Entries of this group. They are not written to the Parcel, so this list is null in a
         * DataBean created through CREATOR.
         */
        private List<LISTBean> LIST;

        public String getDEPTNM() {
            return DEPTNM;
        }

        public void setDEPTNM(String DEPTNM) {
            this.DEPTNM = DEPTNM;
        }
        public String getDEPTTYPE() {
            return DEPTTYPE;
        }

        public void setDEPTTYPE(String DEPTTYPE) {
            this.DEPTTYPE = DEPTTYPE;
        }
        public List<LISTBean> getLIST() {
            return LIST;
        }

        public void setLIST(List<LISTBean> LIST) {
            this.LIST = LIST;
        }

        /**
         * Returns 0, meaning the parcelled data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only DEPTNM and ignores flags. Any field added here must be read back at the same
         * position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.DEPTNM);
        }

        /**
         * Reads the single string that writeToParcel stored, so DEPTTYPE and LIST stay null.
         */
        public DataBean(Parcel in) {
            this.DEPTNM = in.readString();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild DataBean objects. newArray
         * returns a typed array of the requested size with every slot null.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One entry in a group's LIST. Besides the Parcel constructor, it has a constructor that
         * sets every field at once.
         */
        public static class LISTBean implements Parcelable {

            private String DEPTID;
            private String HOSPID;
            private String NAME;
            private String PARENT_ID;
            private String DIV_CDE;
            private String FV_CDE;
            private String SPELL_CDE;
            private String USEFLAG;
            private String DEPTTYPE;
            /**
             * Declared as Object, so it holds whatever value is assigned, with no type conversion.
             */
            private Object SYSTEMID;
            private String BIGDEPTID;
            /**
             * COUNT and ISFOLLOW are ints and stay at 0 when the Parcel constructor is used.
             */
            private int COUNT;
            private int ISFOLLOW;
            private String AREA;
            private String REMARK;


            /**
             * Copies all fifteen arguments straight into the fields without checks, so null
             * strings are kept as null.
             */
            public LISTBean(String DEPTID, String HOSPID, String NAME, String PARENT_ID, String DIV_CDE, String FV_CDE, String SPELL_CDE, String USEFLAG, String DEPTTYPE, Object SYSTEMID, String BIGDEPTID, int COUNT, int ISFOLLOW, String AREA, String REMARK) {
                this.DEPTID = DEPTID;
                this.HOSPID = HOSPID;
                this.NAME = NAME;
                this.PARENT_ID = PARENT_ID;
                this.DIV_CDE = DIV_CDE;
                this.FV_CDE = FV_CDE;
                this.SPELL_CDE = SPELL_CDE;
                this.USEFLAG = USEFLAG;
                this.DEPTTYPE = DEPTTYPE;
                this.SYSTEMID = SYSTEMID;
                this.BIGDEPTID = BIGDEPTID;
                this.COUNT = COUNT;
                this.ISFOLLOW = ISFOLLOW;
                this.AREA = AREA;
                this.REMARK = REMARK;
            }

            public String getDEPTID() {
                return DEPTID;
            }

            public void setDEPTID(String DEPTID) {
                this.DEPTID = DEPTID;
            }

            public String getHOSPID() {
                return HOSPID;
            }

            public void setHOSPID(String HOSPID) {
                this.HOSPID = HOSPID;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getPARENT_ID() {
                return PARENT_ID;
            }

            public void setPARENT_ID(String PARENT_ID) {
                this.PARENT_ID = PARENT_ID;
            }

            public String getDIV_CDE() {
                return DIV_CDE;
            }

            public void setDIV_CDE(String DIV_CDE) {
                this.DIV_CDE = DIV_CDE;
            }

            public String getFV_CDE() {
                return FV_CDE;
            }

            public void setFV_CDE(String FV_CDE) {
                this.FV_CDE = FV_CDE;
            }

            public String getSPELL_CDE() {
                return SPELL_CDE;
            }

            public void setSPELL_CDE(String SPELL_CDE) {
                this.SPELL_CDE = SPELL_CDE;
            }

            public String getUSEFLAG() {
                return USEFLAG;
            }

            public void setUSEFLAG(String USEFLAG) {
                this.USEFLAG = USEFLAG;
            }

            public String getDEPTTYPE() {
                return DEPTTYPE;
            }

            public void setDEPTTYPE(String DEPTTYPE) {
                this.DEPTTYPE = DEPTTYPE;
            }

            public Object getSYSTEMID() {
                return SYSTEMID;
            }

            public void setSYSTEMID(Object SYSTEMID) {
                this.SYSTEMID = SYSTEMID;
            }

            public String getBIGDEPTID() {
                return BIGDEPTID;
            }

            public void setBIGDEPTID(String BIGDEPTID) {
                this.BIGDEPTID = BIGDEPTID;
            }

            public int getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(int COUNT) {
                this.COUNT = COUNT;
            }

            public int getISFOLLOW() {
                return ISFOLLOW;
            }

            public void setISFOLLOW(int ISFOLLOW) {
                this.ISFOLLOW = ISFOLLOW;
            }

            public String getAREA() {
                return AREA;
            }

            public void setAREA(String AREA) {
                this.AREA = AREA;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            /**
             * Builds a readable dump of every field. String fields are wrapped in single quotes,
             * while SYSTEMID, COUNT and ISFOLLOW are not. A null NAME prints as NAME='null', and
             * an entry with COUNT 3 shows COUNT=3.
             */
            @Override
            public String toString() {
                return "LISTBean{" +
                        "DEPTID='" + DEPTID + '\'' +
                        ", HOSPID='" + HOSPID + '\'' +
                        ", NAME='" + NAME + '\'' +
                        ", PARENT_ID='" + PARENT_ID + '\'' +
                        ", DIV_CDE='" + DIV_CDE + '\'' +
                        ", FV_CDE='" + FV_CDE + '\'' +
                        ", SPELL_CDE='" + SPELL_CDE + '\'' +
                        ", USEFLAG='" + USEFLAG + '\'' +
                        ", DEPTTYPE='" + DEPTTYPE + '\'' +
                        ", SYSTEMID=" + SYSTEMID +
                        ", BIGDEPTID='" + BIGDEPTID + '\'' +
                        ", COUNT=" + COUNT +
                        ", ISFOLLOW=" + ISFOLLOW +
                        ", AREA='" + AREA + '\'' +
                        ", REMARK='" + REMARK + '\'' +
                        '}';
            }

            /**
             * Restores only NAME, the one value that writeToParcel stores, so the other fourteen
             * fields remain null or 0.
             */
            public LISTBean(Parcel in) {
                this.NAME = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes NAME alone, which must match the single read in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.NAME);
            }

            /**
             * Android uses this creator to rebuild LISTBean objects from a Parcel by calling the
             * Parcel constructor.
             */
            public static final Parcelable.Creator<LISTBean> CREATOR = new Parcelable.Creator<LISTBean>() {
                @Override
                public LISTBean createFromParcel(Parcel source) {
                    return new LISTBean(source);
                }

                @Override
                public LISTBean[] newArray(int size) {
                    return new LISTBean[size];
                }
            };
        }
    }
}
