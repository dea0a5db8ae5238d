/*
 * Binds each notice row by putting the title in one text view and the INDATE value, split at "T",
 * in the other as date and time separated by a space.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.text.TextUtils;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.ImaportantBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class ImportanceNoticeAdpter extends MyCommomAdapter<ImaportantBean.DataBean> {
    public ImportanceNoticeAdpter(Context context, List<ImaportantBean.DataBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
    }


    @Override
    public void convert(MyViewHolder holder, ImaportantBean.DataBean dataBean) {
        holder.setText(R.id.textview, dataBean.getTITLE());
        if (!TextUtils.isEmpty(dataBean.getINDATE())) {
            // A non-empty INDATE must contain a "T", or reading Cjtextview[1] throws
            // ArrayIndexOutOfBoundsException, and text after a second "T" is dropped. Example:
            // "yyyy-MM-ddTHH:mm:ss" is shown as "yyyy-MM-dd HH:mm:ss".
            String[] Cjtextview = dataBean.getINDATE().split("T");
            holder.setText(R.id.tiem_textview, Cjtextview[0] + " " + Cjtextview[1]);
        } else {
            holder.setText(R.id.tiem_textview, "");
        }
    }
}
