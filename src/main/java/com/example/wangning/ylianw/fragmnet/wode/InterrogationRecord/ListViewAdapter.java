package com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord;

import android.content.Context;

import java.util.List;

/**
 * The list adapter type of the consultation record screens; rows are filled in convert as in
 * CommonAdapter.
 */
public abstract class ListViewAdapter<T> extends CommonAdapter<T> {
    public ListViewAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }
}
