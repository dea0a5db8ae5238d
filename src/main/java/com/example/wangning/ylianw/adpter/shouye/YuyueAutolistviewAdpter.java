/*
 * Shows bookable appointment slots with their number, time and a shared price. The chosen slot has
 * a checked box and blue text (84,145,255), and the rest are grey (153,153,153). Selection is not
 * changed here: it is read from each bean's getaBoolean(), so the caller flips the flags and
 * refreshes the list. Whenever a selected slot is bound, its details are handed to
 * IDialogControl.getPosition.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.AdministrativeofficelistViewBean;
import com.example.wangning.ylianw.bean.configureBean;

import java.util.HashMap;
import java.util.List;

public class YuyueAutolistviewAdpter extends BaseAdapter {
    private Context context;
    private List<AdministrativeofficelistViewBean.DataBean> list;
    private IDialogControl dialogControl;
    private ViewHodler viewHodler = null;
    private TextView Price;
    private static HashMap<Integer, Boolean> isSelected;

    public YuyueAutolistviewAdpter(Context context, IDialogControl dialogControl, List<AdministrativeofficelistViewBean.DataBean> list) {
        this.context = context;
        this.dialogControl = dialogControl;
        this.list = list;


    }

    @Override
    public int getCount() {
        Log.e("xixixi----", "getCount: " + list.size());
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler;
        // A view is inflated only when none can be recycled; otherwise the holder is fetched from
        // the tag, so the lookups above run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.yuyue_autolistvieew_item, parent, false);
            viewHodler = new ViewHodler();
            viewHodler.textView1 = (TextView) convertView.findViewById(R.id.yuyue_haoshu_textview);
            viewHodler.textView2 = (TextView) convertView.findViewById(R.id.yuyue_shijian_textview);
            viewHodler.cb = (CheckBox) convertView.findViewById(R.id.checkBox2);
            viewHodler.textViewprice = (TextView) convertView.findViewById(R.id.yuyue_shijian_price); //价格
            viewHodler.textViewprice.setText(null);
            viewHodler.haoci = (TextView) convertView.findViewById(R.id.haoci);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        final AdministrativeofficelistViewBean.DataBean yuyuelistivewBean = list.get(position);
        viewHodler.textView1.setText(yuyuelistivewBean.getREGNO() + "");//号数
        viewHodler.textView2.setText(yuyuelistivewBean.getSCHEL_DT()); //时间段
        // The checkbox is set from the bean on every bind, because a recycled row's checkbox still
        // carries the previous row's state.
        viewHodler.cb.setChecked(list.get(position).getaBoolean());  //是否选中
        // The price comes from the static configureBean.Stringprcie, so every row shows the same
        // value; if that field held 10, each row would read "¥ 10".
        viewHodler.textViewprice.setText("¥ " + configureBean.Stringprcie);//价格

        Log.e("hahahha====", "getView: " + list.get(position).getSCHEL_DT());

        // The callback fires on every bind of a selected row, not once per selection, so scrolling
        // the row back into view or a data refresh calls getPosition again with the same values.
        // If several beans are flagged, it is called once for each one as it is bound.
        if (list.get(position).getaBoolean() == true) {
            viewHodler.textView1.setTextColor(Color.argb(255, 84, 145, 255)); //号数
            viewHodler.textView2.setTextColor(Color.argb(255, 84, 145, 255)); //时间段
            viewHodler.textViewprice.setTextColor(Color.argb(255, 84, 145, 255));//价格
            viewHodler.haoci.setTextColor(Color.argb(255, 84, 145, 255));
            // 选中项的数据通过回调传出
            String REGNO = yuyuelistivewBean.getREGNO() + "";
            String SCHEL_DT = yuyuelistivewBean.getSCHEL_DT();
            String AMPM = yuyuelistivewBean.getAMPM();
            int schel_id = yuyuelistivewBean.getSCHEL_ID();
            int regno = yuyuelistivewBean.getREGNO();
            int id = yuyuelistivewBean.getID();
            dialogControl.getPosition(REGNO, SCHEL_DT, AMPM, schel_id + "", regno, id + "");
        } else {
            viewHodler.textView1.setTextColor(Color.argb(255, 153, 153, 153));
            viewHodler.textView2.setTextColor(Color.argb(255, 153, 153, 153));
            viewHodler.textViewprice.setTextColor(Color.argb(255, 153, 153, 153));
            viewHodler.haoci.setTextColor(Color.argb(255, 153, 153, 153));
        }
        return convertView;
    }

    /**
     * Implemented by the owner of the list to receive the chosen slot; the parameter order matches
     * the call in getView.
     */
    public interface IDialogControl {
        void getPosition(String REGNO, String SCHEL_DT, String AMPM, String SCHEL_ID, int regno, String id);
    }

    /**
     * Held in the row view's tag so that findViewById runs only when a row is inflated.
     */
    static class ViewHodler {
        private TextView textView1;
        private TextView textView2;
        private CheckBox cb;
        private TextView textViewprice;
        private TextView haoci;
    }
}
