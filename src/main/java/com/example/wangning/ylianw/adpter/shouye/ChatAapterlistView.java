/*
 * Lists the result lines of a check report, one DATADETAILBean per row. Each row shows the item
 * name, result, reference value and unit, plus an arrow image chosen from the CONTRAST flag. As a
 * MyCommomAdapter subclass it fills rows in convert and leaves getView to the base class.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.CheckpresentationBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class ChatAapterlistView extends MyCommomAdapter<CheckpresentationBean.DataBean.DATADETAILBean> {

    Context context;
    List<CheckpresentationBean.DataBean.DATADETAILBean> dadas;

    public ChatAapterlistView(Context context, List<CheckpresentationBean.DataBean.DATADETAILBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyViewHolder holder, CheckpresentationBean.DataBean.DATADETAILBean dataBean) {
        dadas = getmDatas();
        // Looks the row up by getPosition() in the base list rather than using the dataBean
        // argument. It stores that list in dadas, which the constructor leaves unset, so both
        // convert arguments but the holder go unused.
        CheckpresentationBean.DataBean.DATADETAILBean dataBean1 = dadas.get(getPosition());
        holder.setText(R.id.xiangmumingcheng, dataBean1.getITEMNAME());
        holder.setText(R.id.jieguo, dataBean1.getRESULT());
        holder.setText(R.id.cankaozhi, dataBean1.getRVALUE());
        holder.setText(R.id.danwei, dataBean1.getUNIT());
        // "H" gets the up arrow and "L" the down arrow. Any other value clears the image.
        if(dataBean1.getCONTRAST().equals("H")){
            holder.setImageResoure(R.id.image,R.mipmap.myup);
        }else if (dataBean1.getCONTRAST().equals("L")){
            holder.setImageResoure(R.id.image,R.mipmap.mydown);
        }else {
            // Resource id 0 is passed so a recycled row that showed an arrow for an earlier item
            // loses it.
            holder.setImageResoure(R.id.image,0);
        }
    }

    /**
     * Only delegates to MyCommomAdapter.getView; removing it changes nothing.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
