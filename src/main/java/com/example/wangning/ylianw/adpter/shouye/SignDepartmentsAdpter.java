/*
 * Binds sign-up service packages through MyCommomAdapter's convert hook. Each row shows the
 * package name, type and price, and a numbered list of the package's services that is built at
 * bind time. Its background is picked from a fixed image cycle by row position.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.SignManagerBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class SignDepartmentsAdpter extends MyCommomAdapter<SignManagerBean.DataBean> {

    Context context;
    List<SignManagerBean.DataBean> dadas;
    /**
     * Reassigned on every convert call, so these fields only refer to the views of the row bound
     * most recently.
     */
    private LinearLayout li;
    private View relative;

    public SignDepartmentsAdpter(Context context, List<SignManagerBean.DataBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
        this.context = context;
        this.dadas = dadas;
    }
    /**
     * 签约服务包的背景图，按位置循环使用
     */
    int[] tuqian = new int[]{
            R.mipmap.shouye_huang,R.mipmap.shouye_huang2,R.mipmap.shoye_hong,R.mipmap.shouye_zi,R.mipmap.shouye_lan,R.mipmap.shouye_lan2,
            R.mipmap.shouye_huang,R.mipmap.shouye_huang2,R.mipmap.shoye_hong,R.mipmap.shouye_zi,R.mipmap.shouye_lan,R.mipmap.shouye_lan2,
            R.mipmap.shouye_huang,R.mipmap.shouye_huang2,R.mipmap.shoye_hong,R.mipmap.shouye_zi,R.mipmap.shouye_lan,R.mipmap.shouye_lan2,
            R.mipmap.shouye_huang,R.mipmap.shouye_huang2,R.mipmap.shoye_hong,R.mipmap.shouye_zi,R.mipmap.shouye_lan,R.mipmap.shouye_lan2,
    };

    @Override
    public void convert(MyViewHolder holder, final SignManagerBean.DataBean dataBean) {
        final int position = getPosition();
        li = holder.getView(R.id.LinearLayout2);
        relative = holder.getView(R.id.RelativeLayout_background);
        Log.e("嘻嘻3", "convert: " + dataBean.getPACKNAME());
        holder.setText(R.id.chujibao_textview, dataBean.getPACKNAME());
        holder.setText(R.id.fujiabao_textview, dataBean.getTYPENM());
        holder.setText(R.id.jiage_textview, "¥" + dataBean.getPACKPRICE());

        Log.e("嘻嘻4", "convert: " + dataBean.getINFO().size());

        // Clearing first is needed because a recycled row still holds the TextViews added for an
        // earlier package; without it the lists would pile up. getINFO() must be non-null, and an
        // empty list leaves the container empty. Each entry reads like "1.name" with a 5 px top
        // gap.
        li.removeAllViews();
        if (dataBean.getINFO().size() > 0) {
            for (int i = 0; i < dataBean.getINFO().size(); i++) {
                TextView textView = new TextView(context);
                textView.setText((i + 1) + "." + dataBean.getINFO().get(i).getSERVICENAME());
                textView.setPadding(0, 5, 0, 0);
                li.addView(textView);//添加TextView
            }
        }

        int childCount = li.getChildCount();//获取有多少组Item
        // tuqian lists six images four times, so position % 24 picks the same image as position %
        // 6. For example, positions 1, 7 and 25 all take shouye_huang2. The index stays in range
        // only for non-negative positions.
        relative.setBackgroundResource(tuqian[position % tuqian.length]);//按当前所在位置选取背景
        Log.e("---childCount---", "convert: " + childCount);

    }

    /**
     * Only delegates to the base class; the row binding happens in convert.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

}
