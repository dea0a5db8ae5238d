package com.example.wangning.ylianw.bean.shouye;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Questions for one symptom (APP_INTELLIGENT_SICK with a symptom ID); each element of "data" is
 * read as a DataBean.
 */
public class ProblemguideBean {

    /**
     * Travels to the recommendation page inside an Intent, so every field goes into the Parcel.
     * BIGDEPTID is text holding a JSON array of the recommended big departments.
     */
    public static class DataBean implements Parcelable {
        private String NAME;
        private String DRPROPOSAL;
        private String BIGDEPTID;

        public String getNAME() {
            return NAME;
        }

        public String getDRPROPOSAL() {
            return DRPROPOSAL;
        }

        public String getBIGDEPTID() {
            return BIGDEPTID;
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
            dest.writeString(this.NAME);
            dest.writeString(this.DRPROPOSAL);
            dest.writeString(this.BIGDEPTID);
        }

        public DataBean(Parcel in) {
            this.NAME = in.readString();
            this.DRPROPOSAL = in.readString();
            this.BIGDEPTID = in.readString();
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
