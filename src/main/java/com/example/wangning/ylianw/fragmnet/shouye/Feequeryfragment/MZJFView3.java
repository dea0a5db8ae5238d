/*
 * A FrameLayout showing one MZBean order as a header with name, ¥ fee and a marker for orders that
 * have rows, above a detail list that starts empty. MZ calls refresh with the order, then
 * setISendInfo. A tap on a collapsed header clears the list and calls sendLocation with the
 * order's SetStae and the header view; MZ's callback answers by calling refresh2 on this same view
 * to add the rows. A tap on an expanded header collapses it.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ContenView4;

import java.util.List;

public class MZJFView3 extends FrameLayout {
    private TextView Textview;
    Context mContext;
    LinearLayout linearlaout2;
    TextView textview2;//name
    private View bluerow;
    private SendInfo msendInfo;
    List<MZBean.DataBean.ORDERLISTBean> mxlist;
    RelativeLayout relativeLayout;
    TextView textviewfee;//FEE

    public MZJFView3(Context context) {
        super(context);
        init(context, null);
    }

    public MZJFView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MZJFView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Every constructor ends here; header, fee text, marker views and detail container are looked
     * up once from the inflated layout.
     */
    public void init(Context context, AttributeSet attrs) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.liushibuju_textview2, this, true);
        linearlaout2 = view.findViewById(R.id.linearlaout2);
        textviewfee = view.findViewById(R.id.textviewfee);
        textview2 = view.findViewById(R.id.textview2);
        relativeLayout = view.findViewById(R.id.RelativeLayout1);
        bluerow = view.findViewById(R.id.textview1);
        Textview = view.findViewById(R.id.view);

    }

    public void refresh(final MZBean.DataBean.ORDERLISTBean ordersBean) {
        //ORDERNAME
        textview2.setText(ordersBean.getORDERNAME());
        //FEE
        textviewfee.setText("¥" + ordersBean.getORDERFEE());
        //ROW
        final String row = ordersBean.getROW();
        // ROW above zero shows bluerow with the lan background; Textview stays hidden until a tap
        // expands the list.
        if (Integer.parseInt(row) > 0) {
            bluerow.setVisibility(VISIBLE);
            bluerow.setBackgroundResource(R.drawable.lan);
            Textview.setVisibility(GONE);
        } else {
            bluerow.setVisibility(GONE);
            Textview.setVisibility(GONE);
        }
        //监听
        relativeLayout.setOnClickListener(new OnClickListener() {
            // Until setISendInfo supplies a callback, a tap does nothing, not even collapse.
            // Collapsing hides the list and Textview; expanding shows Textview only when ROW is
            // above zero, empties the list so rows are not doubled, then asks the callback for the
            // rows.
            @Override
            public void onClick(View v) {
                //当前的ｉｔｅｍ
                if (msendInfo != null)
                    //如果当前是显示的不要重复查询
                    if (linearlaout2.getVisibility() == View.VISIBLE) {
                        linearlaout2.setVisibility(View.GONE);
                        Textview.setVisibility(View.GONE);
                    } else {
                        //如果内容不为空就显示色彩块
                        if (Integer.parseInt(row) > 0) {
                            Textview.setVisibility(View.VISIBLE);
                        } else {
                            Textview.setVisibility(View.GONE);
                        }
                        linearlaout2.removeAllViews();
                        msendInfo.sendLocation(ordersBean.getSetStae(), relativeLayout);

                    }

            }
        });
    }


    /**
     * Adds rows without clearing, relying on the tap listener having emptied the list first; it
     * shows the list but leaves Textview as the listener set it.
     */
    public void refresh2(MZBean.DataBean.ORDERLISTBean mxlist) {
        linearlaout2.setVisibility(VISIBLE);
        for (int i = 0; i < mxlist.getORDERDETAIL().size(); i++) {
            ContenView4 contenView4 = new ContenView4(mContext);
            TextView itemname = contenView4.findViewById(R.id.textviewname);
            TextView itemfee = contenView4.findViewById(R.id.textviewfee);
            TextView itemguige = contenView4.findViewById(R.id.guige_textview);
            View ViwLine2 = contenView4.findViewById(R.id.view2);
            View ViwLine3 = contenView4.findViewById(R.id.view3);
            itemname.setText(mxlist.getORDERDETAIL().get(i).getFNAME());
            itemfee.setText("¥" + mxlist.getORDERDETAIL().get(i).getSFEE());
            // MANY and UNIT are joined with no gap, then two spaces follow the unit and each of
            // ADMISSION, FREQUERY and CCGG; with the sample's empty values, only the eight
            // separator spaces follow the unit.
            itemguige.setText(mxlist.getORDERDETAIL().get(i).getMANY() + mxlist.getORDERDETAIL().get(i).getUNIT() + "  " + mxlist.getORDERDETAIL().get(i).getADMISSION() + "  " + mxlist.getORDERDETAIL().get(i).getFREQUERY() + "  " + mxlist.getORDERDETAIL().get(i).getCCGG() + "  ");

            linearlaout2.addView(contenView4);
            // The last row hides its view2 and view3 dividers, so a three-entry list keeps
            // dividers under the first two only.
            if (i == mxlist.getORDERDETAIL().size() - 1) {
                ViwLine2.setVisibility(GONE);
                ViwLine3.setVisibility(GONE);
            }
        }

    }


    /**
     * Taps do nothing until this is called; MZ calls it right after refresh.
     */
    public void setISendInfo(SendInfo msendInfo) {
        this.msendInfo = msendInfo;
    }

    /**
     * Called with the order's SetStae and the tapped header view; MZ's implementation uses only
     * the number.
     */
    public interface SendInfo {
        void sendLocation(int name, View view);

    }


}
