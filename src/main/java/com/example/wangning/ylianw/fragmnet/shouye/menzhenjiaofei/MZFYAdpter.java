/*
 * Draws each MZJFBean.DataBean as a row showing the doctor name, the total fee and the first
 * order's date, followed by one nested sub-row per entry in ORDERS. Tapping an order's header
 * reports its child index and row position through SendInfo.sendLocation and flips that order's
 * StateCC. setintdata stores detail items together with the target row and child index, then
 * triggers a redraw. On the redraw, that one order gets a ContenView4 per item, while every other
 * order shows its detail area only when StateCC is 0.
 */
package com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ContenView3;
import com.example.wangning.ylianw.myview.ContenView4;

import java.util.ArrayList;
import java.util.List;

public class MZFYAdpter extends BaseAdapter {

    private Context context;
    private SendInfo msendInfo;


    /**
     * Keeps the caller's list reference; getCount and getView read it directly, so later changes
     * to it show up after notifyDataSetChanged.
     */
    public MZFYAdpter(List<MZJFBean.DataBean> list, Context context, SendInfo sendInfo) {
        super();
        this.list = list;
        this.context = context;
        this.msendInfo = sendInfo;
    }


    /**
     * Detail items for a single order, shared by all rows. They appear only under the order
     * matched by mpostion and selectedChildIndex.
     */
    List<MXDean.DataBean> dataBeanList = new ArrayList<>();
    private int selectedChildIndex;
    private int mpostion;
    /**
     * Never changed in this class, so sendLocation always receives 0 as its third argument.
     */
    private int aBoolean = 0;
    private int aaBoolean;
    LinearLayout linearLayout1;
    List<MZJFBean.DataBean> list;

    /**
     * t is the child index inside the row at postison. Example: setintdata(items, 2, 0, x) gives
     * the third order of the first row one ContenView4 per item when the list redraws.
     */
    public void setintdata(List<MXDean.DataBean> mList, int t, int postison, int aBoolean) {
        this.dataBeanList = mList;
        this.selectedChildIndex = t;
        this.mpostion = postison;
        this.aaBoolean = aBoolean;
        Log.e("----tt", "setintdata: " + t);
        Log.e("----mpostion", "setintdata: " + mpostion);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        Log.e("-getCount--", "getCount: " + list.size());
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


    /**
     * Each call rebuilds every order sub-row for the row, so per-order state is stored in the data
     * (StateCC) and not in the views.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        viewHodler hodler;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.zhuyuanjiaofei_listview, viewGroup, false);
            hodler = new viewHodler();
            hodler.textViewname = (TextView) view.findViewById(R.id.doctor_name);
            hodler.feetextview = (TextView) view.findViewById(R.id.fee);
            hodler.textViewtie = (TextView) view.findViewById(R.id.tiem);
            hodler.zongLinearLayout = (LinearLayout) view.findViewById(R.id.expandablelistview);
            view.setTag(hodler);
        } else {
            hodler = (viewHodler) view.getTag();
        }
        final MZJFBean.DataBean dataBean1 = list.get(position);
        Log.e("-getCount--", "getView: " + dataBean1.getDRNAME());
        // A recycled view still holds the previous row's order views; clearing it first stops
        // orders from piling up.
        hodler.zongLinearLayout.removeAllViews();
        for (int i = 0; i < dataBean1.getORDERS().size(); i++) {
            linearLayout1 = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.
                    MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout1.setLayoutParams(layoutParams);
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            ContenView3 contenView3 = new ContenView3(context);
            final TextView textview1 = (TextView) contenView3.findViewById(R.id.textview1);
            final TextView textView2 = (TextView) contenView3.findViewById(R.id.textview2);
            final LinearLayout linearlaout2 = (LinearLayout) contenView3.findViewById(R.id.linearlaout2);
            final TextView feetextview = (TextView) contenView3.findViewById(R.id.textviewfee);
            final RelativeLayout relativeLayout = (RelativeLayout) contenView3.findViewById(R.id.RelativeLayout1);
            if (dataBean1.getORDERS().get(i).getStateCC() == 0) {
            linearlaout2.setVisibility(View.VISIBLE);
            }else{
                linearlaout2.setVisibility(View.GONE);
            }

            final int finalI = i;
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the tap before flipping StateCC. The flip only changes data, and the
                    // new visibility appears the next time getView draws this row.
                    msendInfo.sendLocation(finalI, position, aBoolean);
                    if(dataBean1.getORDERS().get(finalI).getStateCC()==0){
                        dataBean1.getORDERS().get(finalI).setStateCC(1);
                    }else{
                        dataBean1.getORDERS().get(finalI).setStateCC(0);
                    }


            }
        }

            );
        linearLayout1.addView(contenView3);
        // Only the order that matches both the row and the child index from setintdata, and only
        // while dataBeanList is non-empty, is forced visible and filled. This overrides a StateCC
        // that would otherwise hide it.
        if(position ==

    mpostion
             && selectedChildIndex==i&&dataBeanList.size()>0)

    {
        linearlaout2.setVisibility(View.VISIBLE);
        for (int j = 0; j < dataBeanList.size(); j++) {
            ContenView4 contenView4 =  new ContenView4(context);
            TextView textviewname = (TextView) contenView4.findViewById(R.id.textviewname);
            TextView textviewfee = (TextView) contenView4.findViewById(R.id.textviewfee);
            TextView guige_textview = (TextView) contenView4.findViewById(R.id.guige_textview);
            textviewname.setText(dataBeanList.get(j).getFNAME());
            textviewfee.setText(dataBeanList.get(j).getFEE());
            // The spec line joins MANY with UNIT, then adds ADMISSION, FREQUERY, CCGG and ¥ plus
            // FEE, separated by two spaces. Example: MANY "2", UNIT "box", FEE "12.5" gives text
            // that starts "2box" and ends "¥12.5".
            guige_textview.setText(dataBeanList.get(j).getMANY() + dataBeanList.get(j).getUNIT() +
                    "  " + dataBeanList.get(j).getADMISSION() + "  " + dataBeanList.get(j).getFREQUERY() + "  " +
                    dataBeanList.get(j).getCCGG() + "  " + "¥" + dataBeanList.get(j).getFEE());
            linearlaout2.addView(contenView4);
        }
        Log.e("dataBeanList", "getView: " + dataBeanList.size());
    }
        textView2.setText(dataBean1.getORDERS().get(i).

    getOrdername() +""

    );

        feetextview.setText(dataBean1.getORDERS().get(i).

    getOrderfee() +""

    );
        hodler.zongLinearLayout.addView(linearLayout1);
}
        hodler.feetextview.setText(""+

    dataBean1.getFEE()
    );
        hodler.textViewname.setText(dataBean1.getDRNAME());
        // Uses the first order's date, so every row's ORDERS must hold at least one entry or
        // get(0) throws.
        hodler.textViewtie.setText(dataBean1.getORDERS().get(0).

    getRdate()
    );


        return view;
}

    static class viewHodler {
        TextView textViewname, textViewtie, feetextview;
        LinearLayout zongLinearLayout;
    }

    /**
     * childPosition is the order index within the row, mpostison is the row position, and aBoolean
     * is the adapter's aBoolean field.
     */
    public interface SendInfo {
        void sendLocation(int childPosition, int mpostison, int aBoolean);

    }


}
