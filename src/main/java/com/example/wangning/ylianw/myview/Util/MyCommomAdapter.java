package com.example.wangning.ylianw.myview.Util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over the caller's list with one row layout; subclasses fill a row in convert through the
 * MyViewHolder that newHolder makes. getPosition is the row being bound.
 */
public abstract class MyCommomAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private int layoutId;
    private int position;

    public MyCommomAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    public abstract void convert(MyViewHolder holder, T t);

    /** A new row of the layout with its holder; subclasses whose convert takes a holder subclass make that. */
    protected MyViewHolder newHolder(ViewGroup parent, int layoutId) {
        return new MyViewHolder(mContext, parent, layoutId);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.position = position;
        MyViewHolder holder = convertView == null ? newHolder(parent, layoutId) : (MyViewHolder) convertView.getTag();
        holder.mPosition = position;
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public int getPosition() {
        return position;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    public void clearAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
