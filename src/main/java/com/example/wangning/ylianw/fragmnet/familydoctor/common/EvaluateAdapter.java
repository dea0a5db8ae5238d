package com.example.wangning.ylianw.fragmnet.familydoctor.common;

import android.content.Context;

import com.example.wangning.ylianw.fragmnet.familydoctor.adpter.EvaluateAdapter1;
import com.example.wangning.ylianw.fragmnet.familydoctor.moble.Evaluate;

/**
 * Tags of a multiple-choice group of the key-population dictionary: as EvaluateAdapter1, but an
 * entry shows as chosen while its is_choosed flag is set.
 */
public class EvaluateAdapter extends EvaluateAdapter1 {
    public EvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean checked(Evaluate.DataBean dataBean) {
        return dataBean.is_choosed;
    }
}
