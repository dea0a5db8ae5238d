/*
 * Shows one billed order as an expandable row. refresh binds the order's name, fee and row marker,
 * and sets a click that either collapses the detail list or clears it and asks the SendInfo
 * listener about the order number. refresh2 then fills linearlaout2 with one ContenView4 per
 * detail item and shows it. The click does nothing until setISendInfo has supplied a listener, and
 * refresh2 is what makes the list visible again after a collapse.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MXDean;
import com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MZJFBean;

import java.util.List;

public class MZJFView extends FrameLayout {
    TextView textviewfee;
    TextView textview2;
    private View bluerow;
    RelativeLayout relativeLayout;
    LinearLayout linearlaout2;
    private SendInfo msendInfo;
    /**
     * Holds the child with id view, not the inflated root; init's local variable of the same name
     * shadows it.
     */
    private  View view;
    Context mContext;
    List<MXDean.DataBean>mxlist;
    public MZJFView(Context context) {
        super(context);
        init(context,null);
    }

    public MZJFView(Context context, AttributeSet attrs) {
            super(context, attrs);
                init(context, attrs);
    }

    public MZJFView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
                init(context, attrs);
    }

    public  void init(Context context, AttributeSet attrs){
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.liushibuju_textview2, this, true);
       linearlaout2= (LinearLayout)view.findViewById(R.id.linearlaout2);
       textviewfee= (TextView)view.findViewById(R.id.textviewfee);
       textview2= (TextView)view.findViewById(R.id.textview2);
        relativeLayout=( RelativeLayout)view.findViewById(R.id.RelativeLayout1);
        bluerow=view.findViewById(R.id.textview1);
        // this.view is needed here because the local named view refers to the inflated root.
        this.view=view.findViewById(R.id.view);

    }
    public void refresh(final MZJFBean.DataBean.ORDERSBean ordersBean ){
         textview2.setText(ordersBean.getOrdername());
         textviewfee.setText("¥" + ordersBean.getOrderfee());
         String row = ordersBean.getRow();
        // row must parse as a decimal integer; for "2" the blue marker is shown with the lan
        // background, and for "0" or "-1" it is hidden.
        if (Integer.parseInt(row)>0){
            bluerow.setVisibility(View.VISIBLE);
            bluerow.setBackgroundResource(R.drawable.lan);
            view.setVisibility(View.GONE);
        }else {
            bluerow.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
         relativeLayout.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (msendInfo==null)return;
                 // A visible list means the row is expanded, so a click hides it without asking
                 // for data again.
                 if (linearlaout2.getVisibility()==View.VISIBLE){
                    linearlaout2.setVisibility(View.GONE);
                     view.setVisibility(View.GONE);
                 }else {
                     view.setVisibility(View.GONE);
                    // Old rows are cleared before the request so the next refresh2 does not append
                    // to stale items.
                    linearlaout2.removeAllViews();
                     msendInfo.sendLocation(ordersBean.getOrderno());
                 }
             }
         });
     }
     public  void  refresh2( List<MXDean.DataBean>mxlist){
         linearlaout2.setVisibility(VISIBLE);
         view.setVisibility(VISIBLE);
         this.mxlist=mxlist;
        // Rows are appended in list order; an empty list still shows the container and divider
        // with nothing in them.
        for (int i=0;i<mxlist.size();i++){
            ContenView4 contenView4 = new ContenView4(mContext);
             TextView itemname = (TextView)contenView4.findViewById(R.id.textviewname);
            TextView  itemfee= (TextView)contenView4.findViewById(R.id.textviewfee);
             TextView itemguige = (TextView)contenView4.findViewById(R.id.guige_textview);
            View ViwLine2 = contenView4.findViewById(R.id.view2);
            View ViwLine3 = contenView4.findViewById(R.id.view3);
             itemname.setText(mxlist.get(i).getFNAME());
             itemfee.setText("¥"+mxlist.get(i).getFEE());
             // Joins MANY and UNIT, then ADMISSION, FREQUERY, CCGG and the fee, each separated by
             // two spaces; "2" and "box" start it as "2box  ".
             itemguige.setText(mxlist.get(i).getMANY()+mxlist.get(i).getUNIT()+
                     "  "+mxlist.get(i).getADMISSION()+"  "+  mxlist.get(i).getFREQUERY()+"  "+
                     mxlist.get(i).getCCGG()+"  ¥"+mxlist.get(i).getFEE());
            linearlaout2.addView(contenView4);
            // Only the last row hides its two separator lines; with three items rows 0 and 1 keep
            // them and row 2 loses both.
            if (i==mxlist.size()-1){
                ViwLine2.setVisibility(View.GONE);
                ViwLine3.setVisibility(View.GONE);
            }

        }
     }
    public void setISendInfo(SendInfo e){
        msendInfo=e;
    }

    public interface SendInfo{
        public void  sendLocation(String e);
    }
}
