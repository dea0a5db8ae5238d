/*
 * Adapts MyCommomAdapter's two-argument convert to a four-argument one. The base builds each row
 * holder through newHolder and calls convert(MyViewHolder, T), which casts the holder and passes
 * on the row's view type and root view.
 */
package com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

/**
 * MyCommomAdapter whose convert gets a ViewHolder, the item, the row's view type and the row view.
 */
public abstract class CommonAdapter<T> extends MyCommomAdapter<T> {

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public abstract void convert(ViewHolder holder, T t, int itemType, View itemv);

    @Override
    public void convert(MyViewHolder holder, T t) {
        // The cast holds only because newHolder below returns a ViewHolder; if that override
        // changed, this line would throw ClassCastException.
        convert((ViewHolder) holder, t, getItemViewType(getPosition()), holder.getConvertView());
    }

    @Override
    protected MyViewHolder newHolder(ViewGroup parent, int layoutId) {
        return new ViewHolder(mContext, parent, layoutId);
    }
}
