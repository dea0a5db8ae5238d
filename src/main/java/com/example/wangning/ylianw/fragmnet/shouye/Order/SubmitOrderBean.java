/*
 * Plain holder for a three-level order tree: a named day holds meals (DataBean), and each meal
 * holds foods (DataBean2). Setters store the given list references as they are, so any list passed
 * in stays shared with the caller.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import java.util.List;

public class SubmitOrderBean
{
    private String name;
    private  List<DataBean>data;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List<DataBean> getData()
    {
        return data;
    }

    public void setData(List<DataBean> data)
    {
        this.data = data;
    }

    /**
     * A meal with HOSPID and HOSPNM strings and its list of foods; the adapter displays only
     * HOSPNM.
     */
    public static class DataBean
    {

        private String HOSPID;
        private String HOSPNM;

        private List<DataBean2> dataBean2s;

        public String getHOSPID()
        {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID)
        {
            this.HOSPID = HOSPID;
        }

        public String getHOSPNM()
        {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM)
        {
            this.HOSPNM = HOSPNM;
        }

        public List<DataBean2> getDataBean2s()
        {
            return dataBean2s;
        }

        public void setDataBean2s(List<DataBean2> dataBean2s)
        {
            this.dataBean2s = dataBean2s;
        }

        /**
         * A food entry carrying a single HOSPNM string.
         */
        public static class DataBean2
        {

            private String HOSPNM;

            public String getHOSPNM()
            {
                return HOSPNM;
            }

            public void setHOSPNM(String HOSPNM)
            {
                this.HOSPNM = HOSPNM;
            }
        }
    }
}
