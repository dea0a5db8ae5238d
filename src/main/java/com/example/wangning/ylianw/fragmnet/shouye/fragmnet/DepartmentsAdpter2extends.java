/*
 * Binds a list of AdministrativeofficeBean.DataBean rows to list items. getView inflates a row or
 * reuses a recycled one, keeps its child views in a ViewHodler stored as the view's tag, and fills
 * the two name fields from static configureBean values and the count from the row. It also wires
 * the row's tappable text view to the Callback given by the caller. That view's tag holds the row
 * position, so the callback can look the row up in the same list the caller passed in.
 */
package com.example.wangning.ylianw.fragmnet.shouye.fragmnet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.AdministrativeofficeBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class DepartmentsAdpter2extends extends BaseAdapter {


    private Context context;
    /**
     * This is the caller's own list, held by reference and read on every getCount and getView, so
     * changes the caller makes to it appear after notifyDataSetChanged.
     */
    private ArrayList<AdministrativeofficeBean.DataBean> list;
    private DisplayImageOptions options;

    /**
     * The callback is used only when a row with a non-empty DEPTID is tapped, so it must be
     * non-null by then.
     */
    public DepartmentsAdpter2extends(Context context,
                                     ArrayList<AdministrativeofficeBean.DataBean> list,
                                     Callback callback ) {
        this.context = context;
        this.list = list;
        mCallback = callback;
    }

    @Override
    public int getCount() {
        Log.e("--------", "getCount: "+list.size() );
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHodler viewHodler;
        if (convertView == null){
            // Passing false lets the list attach the row itself while still giving the inflated
            // root layout params from the parent; AdapterView does not support addView.
            convertView = LayoutInflater.from(context).inflate(R.layout.keshixiangqing_listview_item2,parent,false);
            viewHodler = new ViewHodler();
            viewHodler.PHOTO = (ImageView) convertView.findViewById(R.id.ImageView);
            viewHodler.HOSPNM = (TextView) convertView.findViewById(R.id.familydoctor_sign_yiyuanname);
            viewHodler.DoctorName = (TextView) convertView.findViewById(R.id.familydoctor_sign_yiyudoctor);
            viewHodler.dianjitextview = (TextView) convertView.findViewById(R.id.shouye_keshixiangqingyuyueguahao);
            viewHodler.imageView2 = (ImageView) convertView.findViewById(R.id.image2);
            viewHodler.numbertextview = (TextView) convertView.findViewById(R.id.familydoctor_sign_yuyuerenshu);
            viewHodler.view = convertView.findViewById(R.id.view);
            // Storing the holder in the tag lets a recycled view skip all the findViewById
            // lookups.
            convertView.setTag(viewHodler);

        }else {
            viewHodler = (ViewHodler) convertView.getTag();

        }
        final AdministrativeofficeBean.DataBean dataBean = list.get(position);
        // Every row shows the same two static values from configureBean, not values from its own
        // dataBean.
        viewHodler.HOSPNM.setText(configureBean.HOPITName);
        viewHodler.DoctorName.setText(configureBean.HOPITName2);


        viewHodler.numbertextview.setText(""+ dataBean.getAPPOINTNUM());
        // Visibility is forced on every bind, so a recycled row never keeps an earlier state.
        viewHodler.view.setVisibility(View.VISIBLE);
        Log.e("科室", "getView: "+ dataBean.getAPPOINTNUM() );
        Log.e("医院名字", "getView: "+ dataBean.getAPPOINTNUM() );
        Log.e("预约量", "getView: "+ dataBean.getAPPOINTNUM() );
        Log.e("getHOSPID", "getView: "+ dataBean.getHOSPID() );
        // The listener is only set when DEPTID is non-empty. A recycled view whose new row has an
        // empty DEPTID has its earlier listener cleared, so it does not book with the old dataBean.
        if (!TextUtils.isEmpty(dataBean.getDEPTID())){

            viewHodler.dianjitextview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // DEPTID fills both the third and fourth argument, so the callback always
                    // receives two equal department values.
                    mCallback.click(v,dataBean.getREGTYPE(),dataBean.getDEPTID(),dataBean.getDEPTID(),dataBean.getHOSPID());

                }
            });
        } else {
            viewHodler.dianjitextview.setOnClickListener(null);
        }

        // The tag is reset on every bind so a recycled view carries its current position; callers
        // cast it back to Integer to index their list.
        viewHodler.dianjitextview.setTag(position);
        Log.e("--position---", "getView: "+position );
        return convertView;
    }

    /**
     * Being static, the holder keeps no reference to the adapter instance.
     */
    static class ViewHodler {

        private ImageView PHOTO;
        private TextView HOSPNM;
        private TextView DoctorName;
        public TextView dianjitextview;
        private ImageView imageView1;
        private ImageView imageView2;
        private TextView numbertextview;
        private View view;

    }

    /**
     * Set only in the constructor.
     */
    private Callback mCallback;
    public interface Callback {
        void click(View v,String regtype,String DEPID,String DEPTID2,String HOSID);
    }


}
