/*
 * A FrameLayout showing one ZYBean order as a tappable header over a collapsible detail list,
 * built from the same layout as MZJFView3. refresh fills the header and installs the tap listener.
 * A tap on a collapsed header clears the list and reports the order's SetStae through SendInfo,
 * and the owner answers by calling refresh2 with the order whose rows should appear. Expanding
 * needs setISendInfo to have been called.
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

public class MZJFView2 extends FrameLayout {
    /**
     * Marker view hidden by refresh and shown only by refresh2, so it appears while the detail
     * list is expanded.
     */
    private TextView Textview1;
    Context mContext;
    LinearLayout linearlaout2;
    TextView textview2;//name
    private View bluerow;
    private SendInfo msendInfo;
    List<ZYBean.DataBean.ORDERLISTBean> mxlist;
    RelativeLayout relativeLayout;
    TextView textviewfee;//FEE

    public MZJFView2(Context context) {
        super(context);
        init(context, null);
    }

    public MZJFView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MZJFView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Every constructor ends here; the layout is inflated with this view as parent, and its
     * header, fee text, marker views and detail container are looked up once and kept in fields.
     */
    public void init(Context context, AttributeSet attrs) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.liushibuju_textview2, this, true);
        linearlaout2 = view.findViewById(R.id.linearlaout2);
        textviewfee = view.findViewById(R.id.textviewfee);
        textview2 = view.findViewById(R.id.textview2);
        relativeLayout = view.findViewById(R.id.RelativeLayout1);
        // The header row stays non-clickable until refresh gives it its listener.
        relativeLayout.setClickable(false);
        relativeLayout.setOnClickListener(null);
        Textview1 = view.findViewById(R.id.view);
        bluerow = view.findViewById(R.id.textview1);

    }

    public void refresh(final ZYBean.DataBean.ORDERLISTBean ordersBean) {
        //ORDERNAME
        textview2.setText(ordersBean.getORDERNAME());
        //FEE
        textviewfee.setText("¥" + ordersBean.getORDERFEE());
        //ROW
        String row = ordersBean.getROW();
        // A ROW of 3 shows bluerow with the lan background, a ROW of 0 hides it; Textview1 is
        // hidden either way.
        if (Integer.parseInt(row) > 0) {
            bluerow.setVisibility(VISIBLE);
            bluerow.setBackgroundResource(R.drawable.lan);
            Textview1.setVisibility(GONE);
        } else {
            bluerow.setVisibility(GONE);
            Textview1.setVisibility(GONE);
        }
        // A tap on the header hides shown details, or asks the callback to fill them afresh.
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, tapping a collapsed header does nothing, while an expanded
                // one still collapses.
                if (linearlaout2.getVisibility() == VISIBLE) {
                    linearlaout2.setVisibility(GONE);
                    Textview1.setVisibility(GONE);
                } else if (msendInfo != null) {
                    linearlaout2.removeAllViews();
                    msendInfo.sendLocation(ordersBean.getSetStae());
                }
            }
        });
    }


    /**
     * This adds detail rows without clearing earlier ones; the header's listener clears them
     * before it asks for them again.
     */
    public void refresh2(ZYBean.DataBean.ORDERLISTBean mxlist) {
        linearlaout2.setVisibility(VISIBLE);
        Textview1.setVisibility(VISIBLE);
        // One ContenView4 row per detail entry, showing name, ¥ amount, and quantity and unit
        // joined by a space; the last row hides its view2 and view3 dividers, so with three
        // entries only the first two keep them.
        for (int i = 0; i < mxlist.getORDERDETAIL().size(); i++) {
            ContenView4 contenView4 = new ContenView4(mContext);
            TextView itemname = contenView4.findViewById(R.id.textviewname);
            TextView itemfee = contenView4.findViewById(R.id.textviewfee);
            TextView itemguige = contenView4.findViewById(R.id.guige_textview);
            View ViwLine2 = contenView4.findViewById(R.id.view2);
            View ViwLine3 = contenView4.findViewById(R.id.view3);
            itemname.setText(mxlist.getORDERDETAIL().get(i).getFNAME());
            itemfee.setText("¥" + mxlist.getORDERDETAIL().get(i).getSFEE());
            itemguige.setText(mxlist.getORDERDETAIL().get(i).getMANY() + " " + mxlist.getORDERDETAIL().get(i).getUNIT());

            linearlaout2.addView(contenView4);
            if (i == mxlist.getORDERDETAIL().size() - 1) {
                ViwLine2.setVisibility(GONE);
                ViwLine3.setVisibility(GONE);
            }
        }

    }


    /**
     * May be set before or after refresh, since the listener reads msendInfo at tap time.
     */
    public void setISendInfo(SendInfo msendInfo) {
        this.msendInfo = msendInfo;
    }

    /**
     * Called with the order's SetStae when its header is tapped to show the details.
     */
    public interface SendInfo {
        void sendLocation(int name);

    }

}
