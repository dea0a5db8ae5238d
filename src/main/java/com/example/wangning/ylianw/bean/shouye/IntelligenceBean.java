package com.example.wangning.ylianw.bean.shouye;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body parts and their symptom groups (APP_INTELLIGENT_BIGPART); each element of "data" is read
 * as a DataBean.
 */
public class IntelligenceBean {

    /**
     * Travels to the symptom list inside an Intent, so every field goes into the Parcel. SEX is a
     * number in text ("0" both, "1" male, "2" female); SEQ 0 marks the parts of the left list.
     */
    public static class DataBean implements Parcelable {
        private String ID;
        private String NAME;
        private String DICT_TYPE;
        private String DICT_CDE;
        private String SEX;
        private int SEQ;

        public String getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }

        public String getDICT_TYPE() {
            return DICT_TYPE;
        }

        public String getDICT_CDE() {
            return DICT_CDE;
        }

        public String getSEX() {
            return SEX;
        }

        public int getSEQ() {
            return SEQ;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order must match the read order of the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ID);
            dest.writeString(this.NAME);
            dest.writeString(this.DICT_TYPE);
            dest.writeString(this.DICT_CDE);
            dest.writeString(this.SEX);
            dest.writeInt(this.SEQ);
        }

        public DataBean(Parcel in) {
            this.ID = in.readString();
            this.NAME = in.readString();
            this.DICT_TYPE = in.readString();
            this.DICT_CDE = in.readString();
            this.SEX = in.readString();
            this.SEQ = in.readInt();
        }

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
    }
}
