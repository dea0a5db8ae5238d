package com.example.wangning.ylianw.adpter.My;

import com.example.wangning.ylianw.fragmnet.wode.Collection.DCBean;

/**
 * The collected-doctors response of APP_MY_COLLECTION_GET (TABFLAG "0") as SCCollectionAdpter sees
 * it: the same JSON that DCBean models, so it takes DCBean's fields.
 */
public class SCCollectionBean extends DCBean {

    /**
     * One collected doctor, as DCBean.DataBean.
     */
    public static class DataBean extends DCBean.DataBean {
    }
}
