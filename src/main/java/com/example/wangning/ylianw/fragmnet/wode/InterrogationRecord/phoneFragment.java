package com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord;

/**
 * 电话问诊：the video tab's order list for ASKTYPE "3".
 */
public class phoneFragment extends videoFragmnet {

    @Override
    protected String askType() {
        return "3";
    }
}
