package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import android.content.Context;
import android.view.ViewGroup;

import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

/**
 * MyCommomAdapter with the layout before the list and a BaseViewHolder for convert; setRefresh
 * replaces the rows with a new answer.
 */
public abstract class CommonAdapter<T> extends MyCommomAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas, layoutId);
    }

    public abstract void convert(BaseViewHolder holder, T t);

    @Override
    public void convert(MyViewHolder holder, T t) {
        convert((BaseViewHolder) holder, t);
    }

    @Override
    protected MyViewHolder newHolder(ViewGroup parent, int layoutId) {
        return new BaseViewHolder(mContext, parent, layoutId);
    }

    public void setRefresh(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
