package com.example.wangning.ylianw.fragmnet.wode.payrecord;

import com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment.ZY;

/**
 * 住院缴费记录: the second tab of MypayrecordActivity. It takes the same "name", "pcid", "id" and
 * "hospid" arguments as ZY and shows the same paid inpatient charges (APP_O_FEE_SELECT_APP, TYPE
 * "I"), as CostqueryActivity's inpatient tab does.
 */
public class mypayrecordFragment extends ZY {
}
