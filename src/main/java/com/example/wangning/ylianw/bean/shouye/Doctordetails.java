/*
 * Holds a response whose outer object keeps int code and bizcode, String method and msg, and a
 * list of DataBean records. DataBean implements Android's Parcelable, so an instance can be
 * written into a Parcel and rebuilt through its CREATOR. Only HOSPNM, REMARK, PHOTO and LEVELNM
 * survive that trip; the other String fields come back null and State comes back 0. DataBean
 * declares only a constructor taking a Parcel, so Java supplies no no-argument constructor, and
 * new instances must be built from a Parcel.
 */
package com.example.wangning.ylianw.bean.shouye;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Doctordetails {

    /**
     * Primitive ints, so an unset code or bizcode reads as 0.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Null until setData runs; the getter returns this same list, so changes made through it are
     * shared.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Parcelable requires describeContents, writeToParcel and a public static CREATOR field; the
     * three below fill those roles.
     */
    public static class DataBean implements Parcelable{

        private String HOSPNM;
        private String HOSPID;
        private String ISFOLLOW;
        private String SPELL_CDE;
        private String FV_CDE;
        private String PARENT_ID;
        private String IMETHOD;
        private String DEFAULT_AMOUNT;
        private String DEFAULT_TIME;
        private String AREAID;
        private String LEVEL;
        private String LEVELNM;
        private String AREA;
        private String MEMO;
        private String TEL;
        private String URL;
        private String PHOTO;
        private String REMARK;
        private String USEFLAG;
        private String PHOTO_BIG;
        /**
         * State is the only int field; it is not written to the Parcel, so a parceled copy has
         * State 0 whatever the original held.
         */
        private int    State;

        /**
         * Returns the single shared CREATOR instance, the same one Android reads from the static
         * field.
         */
        public static Creator<DataBean> getCREATOR() {
            return CREATOR;
        }

        public String getPHOTO_BIG() {
            return PHOTO_BIG;
        }

        public void setPHOTO_BIG(String PHOTO_BIG) {
            this.PHOTO_BIG = PHOTO_BIG;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getISFOLLOW() {
            return ISFOLLOW;
        }

        public void setISFOLLOW(String ISFOLLOW) {
            this.ISFOLLOW = ISFOLLOW;
        }

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
        }

        public String getSPELL_CDE() {
            return SPELL_CDE;
        }

        public void setSPELL_CDE(String SPELL_CDE) {
            this.SPELL_CDE = SPELL_CDE;
        }

        public String getFV_CDE() {
            return FV_CDE;
        }

        public void setFV_CDE(String FV_CDE) {
            this.FV_CDE = FV_CDE;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getIMETHOD() {
            return IMETHOD;
        }

        public void setIMETHOD(String IMETHOD) {
            this.IMETHOD = IMETHOD;
        }

        public String getDEFAULT_AMOUNT() {
            return DEFAULT_AMOUNT;
        }

        public void setDEFAULT_AMOUNT(String DEFAULT_AMOUNT) {
            this.DEFAULT_AMOUNT = DEFAULT_AMOUNT;
        }

        public String getDEFAULT_TIME() {
            return DEFAULT_TIME;
        }

        public void setDEFAULT_TIME(String DEFAULT_TIME) {
            this.DEFAULT_TIME = DEFAULT_TIME;
        }

        public String getAREAID() {
            return AREAID;
        }

        public void setAREAID(String AREAID) {
            this.AREAID = AREAID;
        }

        public String getLEVELNM() {
            return LEVELNM;
        }

        public void setLEVELNM(String LEVELNM) {
            this.LEVELNM = LEVELNM;
        }

        public String getAREA() {
            return AREA;
        }

        public void setAREA(String AREA) {
            this.AREA = AREA;
        }

        public String getMEMO() {
            return MEMO;
        }

        public void setMEMO(String MEMO) {
            this.MEMO = MEMO;
        }

        public String getTEL() {
            return TEL;
        }

        public void setTEL(String TEL) {
            this.TEL = TEL;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public String getLEVEL() {
            return LEVEL;
        }

        public void setLEVEL(String LEVEL) {
            this.LEVEL = LEVEL;
        }

        /**
         * Returns 0 because no special contents, such as file descriptors, are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        // Only these four fields are carried through a Parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
                      // A Parcel is read back in write order, so this order must match the
                      // constructor: if the constructor read REMARK first, REMARK would receive
                      // the HOSPNM value and every later field would shift by one.
                      dest.writeString(this.HOSPNM);
                      dest.writeString(this.REMARK);
                      dest.writeString(this.PHOTO);
                      dest.writeString(this.LEVELNM);

        }

        /**
         * Reads the four strings in the order writeToParcel wrote them; all other fields keep
         * their defaults, null for Strings and 0 for State.
         */
        public DataBean(Parcel in) {

                      this.HOSPNM = in.readString();
                      this.REMARK = in.readString();
                      this.PHOTO = in.readString();
                      this.LEVELNM = in.readString();
        }

        /**
         * Must stay public, static and named CREATOR for Android to find it when rebuilding
         * DataBean instances from a Parcel.
         */
        public  final static Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, so rebuilt objects carry only the four
                // parceled fields.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given size whose slots are all null; filling it is up to
                // the caller.
                return new DataBean[size];
            }
        } ;




    }
}
