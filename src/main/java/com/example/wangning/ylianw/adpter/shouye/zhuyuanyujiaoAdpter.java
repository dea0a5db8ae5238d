/*
 * Binds a list of zhuyuanyujiaoBean.DataBean records to list-view rows and passes row clicks on to
 * two callbacks supplied by the caller. The owner gives the list and a Context to the constructor
 * and registers SendInfo and SendInfo2 through setCallback and setCallback2. The list view then
 * pulls rows through getCount and getView. Each row shows PNAME, INDATE and the FEE value twice.
 * Its two clickable areas report the record's ID, and the Continue area also reports FEE as text.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.zhuyuanyujiaoBean;

import java.util.List;

public class zhuyuanyujiaoAdpter extends BaseAdapter {
    /**
     * Target for clicks on a row's CanRL_continuer area; setCallback must run before the first
     * such click, since the listener calls it directly.
     */
    private SendInfo msendInfo;
    /**
     * Target for clicks on a row's ContinueTextview area, set through setCallback2 under the same
     * ordering rule.
     */
    private SendInfo2 msendInfo2;

    /**
     * Kept by reference, so edits the caller makes to this list appear once the view refreshes; it
     * must be non-null because getCount reads its size.
     */
    private List<zhuyuanyujiaoBean.DataBean> list = null;
    private Context context;
    public void setCallback(SendInfo mcallBack) {
        msendInfo = mcallBack;
    }
    public void setCallback2(SendInfo2 mcallBack) {
        msendInfo2 = mcallBack;
    }
    public zhuyuanyujiaoAdpter(List<zhuyuanyujiaoBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        notifyDataSetChanged();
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
        // The position serves as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        viewHodler Holder;
        // Only a freshly inflated row runs the findViewById lookups; the holder stored as the tag
        // lets recycled rows skip them.
        if (convertView == null) {
            convertView =  LayoutInflater.from(context).inflate(R.layout.shouye_zhuyaunyujiaokuang_listiew,parent,false);
            Holder = new viewHodler();
            Holder.textViewname = (TextView) convertView.findViewById(R.id.name_tetxview);
            Holder.feetextview = (TextView) convertView.findViewById(R.id.name_fee);
            Holder.time = (TextView) convertView.findViewById(R.id.tiem);
            Holder.CancelTextview=convertView.findViewById(R.id.wode_quxiaoyuyue_textview_dai_kh);
            Holder.ContinueTextview=convertView.findViewById(R.id.wode_quxiaoyuyue_textview_dai);
            Holder.TV_balance=convertView.findViewById(R.id.TV_balance);
            Holder.li=convertView.findViewById(R.id.linearlaout_conttinue);
            Holder.CanRL_continuer=convertView.findViewById(R.id.RL_continuer);
            convertView.setTag(Holder);
        } else {
            Holder = (viewHodler) convertView.getTag();
        }
        final zhuyuanyujiaoBean.DataBean yuyueguahao = list.get(position);
        // Listeners are attached again on every bind so that a recycled row reports the record now
        // at this position, not the one it showed before.
        Holder.ContinueTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("yuyueguahao", "onClick: 2" );
                msendInfo2.sendLocation2(v,yuyueguahao.getID(),yuyueguahao.getFEE()+"");

            }
        });
        Holder.textViewname.setText(yuyueguahao.getPNAME());
        Holder.feetextview.setText("住院预交款：¥" + yuyueguahao.getFEE());
        String str2 = yuyueguahao.getINDATE();
        Holder.time.setText(str2);
        Holder.TV_balance.setText("还需支付：¥" + yuyueguahao.getFEE());
        Holder.CanRL_continuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msendInfo.sendLocation(v,yuyueguahao.getID());

            }
        });
        return convertView;
    }

    static class viewHodler {
        TextView textViewname;

        TextView feetextview;

        TextView time;

        TextView CancelTextview;

        RelativeLayout ContinueTextview;

        TextView TV_balance;

        RelativeLayout li;

        RelativeLayout CanRL_continuer;
    }

    public interface SendInfo{
        public void sendLocation(View view,String ID);
    }
    public interface SendInfo2{
        public void sendLocation2(View view,String ID,String day);
    }
}
