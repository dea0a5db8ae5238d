/*
 * Binds a list of order records to rows showing a doctor name, a date, a title text, an optional
 * refuse reason, an avatar, and a status line with an action button. The status text and the
 * button are picked from three numeric string flags, ORDERFLAG, JSFLAG and USEFLAG, when a row is
 * bound and again when its button is clicked. Rows are recycled through a ViewHolder stored in the
 * view tag, so every bind has to overwrite or reset whatever an earlier item left behind. A tap on
 * the row body goes to the ICallBack given at construction, along with the row position.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.APP_N_ONLINE_GET_APPBean;
import com.example.wangning.ylianw.fragmnet.shouye.Huanxin.ChatActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class InterrogationrecordAdpter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Rebuilt on every getView call and shared by all rows; only the most recently built value is
     * kept.
     */
    private DisplayImageOptions options;
    /**
     * The empty list is replaced by the constructor argument, which is kept by reference rather
     * than copied, so it must not be null for getCount and getView.
     */
    List<APP_N_ONLINE_GET_APPBean.DataBean> lists = new ArrayList<>();
    /**
     * Must be non-null by the time a row is tapped, since the row click calls it directly.
     */
    private ICallBack mICallBack;

    public InterrogationrecordAdpter(Context context, List<APP_N_ONLINE_GET_APPBean.DataBean> lists, ICallBack mICallBack) {
        this.context = context;
        this.lists = lists;
        this.mICallBack = mICallBack;
    }

    /**
     * Lets the owner react to a row tap; the int passed is the adapter position of the tapped row.
     */
    public interface ICallBack {
        public void iCallBack(int position);
    }

    @Override
    public int getCount() {
        return lists.size();

    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh view is inflated and its child lookups cached only when no recycled view is
        // offered; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout, null);
            holder.listview_tv = (TextView) convertView.findViewById(R.id.listview_tv);
            holder.listview_time = (TextView) convertView.findViewById(R.id.listview_time);
            holder.listview_tv_state = (TextView) convertView.findViewById(R.id.listview_tv_state);
            holder.pay_state_tv = (TextView) convertView.findViewById(R.id.pay_state_tv);
            holder.refuse_reson_continer = (RelativeLayout) convertView.findViewById(R.id.refuse_reson_continer);
            holder.listview_iv = (ImageView) convertView.findViewById(R.id.listview_iv);
            holder.RelativeLayout_1 = (RelativeLayout) convertView.findViewById(R.id.RelativeLayout_1);
            holder.listview_title = (TextView) convertView.findViewById(R.id.listview_title);
            holder.content_tv = (TextView) convertView.findViewById(R.id.content_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final APP_N_ONLINE_GET_APPBean.DataBean testBean = lists.get(position);
        holder.listview_tv.setText(testBean.getDRNAME());
        // String concatenation turns a null INDATE into the text "null" instead of throwing.
        holder.listview_time.setText("" +
                testBean.getINDATE());
        holder.listview_tv_state.setVisibility(View.VISIBLE);
        // Integer.parseInt throws NumberFormatException if a flag is null or not a number.
        // Example: ORDERFLAG "1", JSFLAG "1" and USEFLAG "4" show the agreed label with a
        // start-consultation button that opens the chat on click, while any ORDERFLAG other than 1
        // falls to the closed branch below.
        if (Integer.parseInt(testBean.getORDERFLAG()) == 1) {
            // JSFLAG 0 shows the unpaid label with a pay button on its own background drawable;
            // JSFLAG 1 hands the choice to USEFLAG, and any other JSFLAG sets no status texts in
            // this bind.
            if (Integer.parseInt(testBean.getJSFLAG()) == 0) {
                holder.pay_state_tv.setText("未支付");
                holder.pay_state_tv.setTextColor(Color.argb(255, 153, 153, 153));
                holder.listview_tv_state.setText("去支付");
                holder.listview_tv_state.setTextColor(Color.argb(255, 255, 255, 255));
                holder.listview_tv_state.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa4);
            } else if (Integer.parseInt(testBean.getJSFLAG()) == 1) {
                // USEFLAG values 1 to 5 each set their own label; values outside that range leave
                // the label and button text as they were.
                if (Integer.parseInt(testBean.getUSEFLAG()) == 1) {

                    holder.pay_state_tv.setText("已申请");
                    holder.pay_state_tv.setTextColor(Color.argb(255, 153, 153, 153));
                    holder.listview_tv_state.setText("退费");
                    holder.listview_tv_state.setTextColor(Color.argb(255, 255, 255, 255));
                    holder.listview_tv_state.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa);
                } else if (Integer.parseInt(testBean.getUSEFLAG()) == 2) {

                    holder.pay_state_tv.setText("已撤回");
                    holder.pay_state_tv.setTextColor(Color.argb(255, 153, 153, 153));
                    // The state button is hidden here; it is made visible again at the start of
                    // each bind.
                    holder.listview_tv_state.setVisibility(View.GONE);


                } else if (Integer.parseInt(testBean.getUSEFLAG()) == 3) {
                    holder.pay_state_tv.setText("已拒绝");
                    holder.pay_state_tv.setTextColor(Color.argb(255, 153, 153, 153));
                    holder.listview_tv_state.setVisibility(View.GONE);

                } else if (Integer.parseInt(testBean.getUSEFLAG()) == 4) {

                    holder.pay_state_tv.setText("已同意");
                    holder.pay_state_tv.setTextColor(Color.argb(255, 153, 153, 153));
                    holder.listview_tv_state.setText("开始问诊");
                    holder.listview_tv_state.setTextColor(Color.argb(255, 255, 255, 255));
                    holder.listview_tv_state.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa);

                } else if (Integer.parseInt(testBean.getUSEFLAG()) == 5) {

                    holder.pay_state_tv.setText("已完成");
                    holder.pay_state_tv.setTextColor(Color.argb(255, 153, 153, 153));
                    holder.listview_tv_state.setText("问诊详情");
                    holder.listview_tv_state.setTextColor(Color.argb(255, 255, 255, 255));
                    holder.listview_tv_state.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa);

                }
            }

        } else {
            holder.pay_state_tv.setText("已关闭");
            holder.pay_state_tv.setTextColor(Color.argb(255, 153, 153, 153));
            holder.listview_tv_state.setVisibility(View.GONE);
        }

        holder.listview_title.setText(testBean.getSICKNAME());
        // Shows the refuse reason when present; otherwise the container is hidden.
        if (!TextUtils.isEmpty(testBean.getREFUSE())) {
            holder.refuse_reson_continer.setVisibility(View.VISIBLE);
            holder.content_tv.setText(testBean.getREFUSE());
        } else {
            holder.refuse_reson_continer.setVisibility(View.GONE);
        }
        holder.listview_title.setText(testBean.getSICKNAME());
        // A corner radius of 600 rounds the avatar heavily, and RGB_565 uses two bytes per pixel
        // instead of the four of ARGB_8888 by dropping alpha.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(600))
                .build();
        // Cancelling the pending load matters for recycled rows: without it, an image requested
        // for the earlier item could still finish into this view after the placeholder is set.
        if (TextUtils.isEmpty(testBean.getDRPHOTO())) {
            ImageLoader.getInstance().cancelDisplayTask(holder.listview_iv);
            holder.listview_iv.setImageDrawable(null);
        }
        // DRSEX must be non-null because equals is called on it; "F" selects the doctorfnull
        // placeholder, and any other value, lower-case "f" included, selects doctorwnull.
        if (lists.get(position).getDRSEX().equals("F")) {
            if (!TextUtils.isEmpty(testBean.getDRPHOTO())) {
                // The full image address is configureBean.stringIP with the stored photo value
                // appended, so that value is used as a suffix of the base.
                ImageLoader.getInstance().displayImage(configureBean.stringIP + testBean.getDRPHOTO(), holder.listview_iv, options);
            } else {
                // The placeholder is set as background; any previously loaded image was cleared
                // above.
                holder.listview_iv.setBackgroundResource(R.mipmap.doctorfnull);

            }
        } else {
            if (!TextUtils.isEmpty(testBean.getDRPHOTO())) {
                ImageLoader.getInstance().displayImage(configureBean.stringIP + testBean.getDRPHOTO(), holder.listview_iv, options);
            } else {
                holder.listview_iv.setBackgroundResource(R.mipmap.doctorwnull);

            }
        }
        // The listener below captures this holder and testBean for the current bind, and a new
        // listener replaces the old one on every bind, so a click always acts on the item
        // currently shown.
        final ViewHolder finalHolder = holder;
        holder.listview_tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are parsed again at click time in the same branch order as the bind
                // above, so the two must be changed together.
                if (Integer.parseInt(testBean.getORDERFLAG()) == 1) {
                    if (Integer.parseInt(testBean.getJSFLAG()) == 0) {
                        Toast.makeText(context, "去支付", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(testBean.getJSFLAG()) == 1) {
                        if (Integer.parseInt(testBean.getUSEFLAG()) == 1) {
                            Toast.makeText(context, "退费", Toast.LENGTH_SHORT).show();
                        } else if (Integer.parseInt(testBean.getUSEFLAG()) == 2) {
                            Toast.makeText(context, "已撤回", Toast.LENGTH_SHORT).show();
                        } else if (Integer.parseInt(testBean.getUSEFLAG()) == 3) {
                            Toast.makeText(context, "有拒绝", Toast.LENGTH_SHORT).show();
                        } else if (Integer.parseInt(testBean.getUSEFLAG()) == 4) {
                            Toast.makeText(context, "开始问诊", Toast.LENGTH_SHORT).show();
                            // USEFLAG 4 is the only case that navigates: it starts ChatActivity
                            // with DRLOGINNAME under the extra key "name".
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("name", testBean.getDRLOGINNAME());
                            context.startActivity(intent);
                        } else if (Integer.parseInt(testBean.getUSEFLAG()) == 5) {

                            // USEFLAG 5 does not navigate; it reapplies the same completed-state
                            // texts and colours that the bind already set.
                            finalHolder.pay_state_tv.setText("已完成");
                            finalHolder.pay_state_tv.setTextColor(Color.argb(255, 153, 153, 153));
                            finalHolder.listview_tv_state.setText("问诊详情");
                            finalHolder.listview_tv_state.setTextColor(Color.argb(255, 255, 255, 255));
                            finalHolder.listview_tv_state.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa);
                        }
                    }

                } else {
                    finalHolder.pay_state_tv.setText("已关闭");
                    finalHolder.pay_state_tv.setTextColor(Color.argb(255, 153, 153, 153));
                    finalHolder.pay_state_tv.setVisibility(View.GONE);

                }

            }
        });
        // Clicks on the row body bypass the status logic and only report the position to the
        // owner's callback.
        holder.RelativeLayout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mICallBack.iCallBack(position);
            }
        });
        holder.RelativeLayout_1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so it is not treated as
                // handled here.
                return false;
            }
        });
        return convertView;
    }

    /**
     * Holds the child views found once at inflation, so rebinding a recycled row skips repeated
     * findViewById lookups.
     */
    public final class ViewHolder {
        private TextView content_tv;
        private TextView listview_title;
        private TextView listview_tv;
        private TextView listview_time;
        private TextView listview_tv_state;
        private ImageView listview_iv;
        private RelativeLayout RelativeLayout_1;
        private RelativeLayout refuse_reson_continer;
        private TextView pay_state_tv;
    }
}
