/*
 * Binds health article entries to rows of the layout id given to the constructor through the
 * MyCommomAdapter convert hook. Each row gets a title, content text and a portrait image loaded
 * from a URL. getView is left to the base class and only passed through here.
 */
package com.example.wangning.ylianw.adpter.health;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.health.Health;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class HealthConsultAdpter extends MyCommomAdapter<Health.DataBean.ListBean> {
    Context context;
    List<Health.DataBean.ListBean> dadas;

    public HealthConsultAdpter(Context context, List<Health.DataBean.ListBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyViewHolder holder, Health.DataBean.ListBean dataBean) {
        // Takes the entry from the base list by getPosition() instead of using the dataBean
        // argument. It keeps that list in dadas, which the constructor never sets, so dadas is
        // filled only once convert runs.
        dadas = getmDatas();
        Health.DataBean.ListBean dataBean1 = dadas.get(getPosition());
        Log.e("----dataBean1---", "convert: " + dataBean1.getIMAGEURL());
        holder.setText(R.id.health_title, dataBean1.getTITLE());
        holder.setText(R.id.health_title_context, dataBean1.getCONTENT());
        // The URL is plain concatenation: an IMAGEURL of "img/a.png" becomes stringIP followed
        // directly by "img/a.png", with no separator added.
        holder.setImageUrl(R.id.health_portrait, configureBean.stringIP + dataBean1.getIMAGEURL());
    }

    /**
     * Pure pass-through to the base getView; it changes no behaviour.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
