package com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord;

/**
 * 图文问诊：the video tab's order list for ASKTYPE "2".
 */
public class pictureFragment extends videoFragmnet {

    @Override
    protected String askType() {
        return "2";
    }
}
