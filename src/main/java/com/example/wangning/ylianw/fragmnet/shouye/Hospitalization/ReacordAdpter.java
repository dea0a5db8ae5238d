/*
 * Backs the prepayment record list: each row of shouye_zhuyaunyujiaokuang_recordlistview shows a
 * DataBean's PNAME, FEE and INDATE. Rows are recycled through a holder stored as the view's tag,
 * so findViewById runs only when a row is first inflated.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Hospitalization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.zhuyuanyujiaoBean;

import java.util.List;

public class ReacordAdpter extends BaseAdapter {
    /**
     * Held by reference, not copied, so appending to the caller's list changes what the adapter
     * shows once notifyDataSetChanged is called. getCount dereferences it, so it must not be null.
     */
    private List<zhuyuanyujiaoBean.DataBean> list = null;
    private Context context;

    public ReacordAdpter(List<zhuyuanyujiaoBean.DataBean> list, Context context) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot rather than the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        viewHodler holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shouye_zhuyaunyujiaokuang_recordlistview, parent, false);
            holder = new viewHodler();
            holder.textViewname = (TextView) convertView.findViewById(R.id.name_tetxview);
            holder.feetextview = (TextView) convertView.findViewById(R.id.name_fee);
            holder.textViewtie = (TextView) convertView.findViewById(R.id.tiem);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (viewHodler) convertView.getTag();
        }
        // Text is set on every call, recycled or not, so a reused row does not keep the previous
        // record's name, fee or date.
        zhuyuanyujiaoBean.DataBean yuyueguahao = list.get(position);
        holder.name.setText(yuyueguahao.getPNAME());
        // The fee gets a ¥ prefix; for example, FEE 500 gives ¥500.
        holder.feetextview.setText("¥"+yuyueguahao.getFEE());
        String date = yuyueguahao.getINDATE();
        // The INDATE value goes into the name_tetxview view, not into the view held in the name
        // field.
        holder.textViewname.setText(date);
        return convertView;
    }

    /**
     * Caches the child views of one row; it lives in the row's tag so getView can reuse it.
     */
    static class viewHodler {
        TextView textViewname;
        TextView textViewtie;
        TextView name;
        TextView feetextview;
    }

}
