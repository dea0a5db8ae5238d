package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import android.content.Context;
import android.view.ViewGroup;

import com.example.wangning.ylianw.myview.Util.MyViewHolder;

/**
 * Row holder of CommonAdapter: the MyViewHolder under the name its callers use.
 */
public class BaseViewHolder extends MyViewHolder {
    BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }
}
