/*
 * Binds each service-package row: name, type, price prefixed with "¥", a numbered list of included
 * services and a background image picked by position. The host passes three callbacks to the
 * constructor, and the click listeners set up in convert report through them: a row tap, the
 * agreement checkbox and an agreement-text tap. The agreement checkbox is shown only on the last
 * row, and its state is held in one adapter-wide flag. That flag is sent along with every later
 * row tap. Each row's own checkbox is set from its bean's stateboolean on each bind.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.familydoctor.moble.SelectServcePackageBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class SelectServcePackageaAdpter extends MyCommomAdapter<SelectServcePackageBean.DataBean> {
    /**
     * These view fields are overwritten on each convert call, so they hold only the most recently
     * bound row; listeners capture final local copies instead.
     */
    private CheckBox checkBox, checkBox_button;
    /**
     * Background images cycle through six images repeated four times; rows from position 24 on
     * start the cycle again.
     */
    int[] tuqian = {R.mipmap.shouye_huang, R.mipmap.shouye_huang2, R.mipmap.shoye_hong,
            R.mipmap.shouye_zi, R.mipmap.shouye_lan, R.mipmap.shouye_lan2,
            R.mipmap.shouye_huang, R.mipmap.shouye_huang2, R.mipmap.shoye_hong,
            R.mipmap.shouye_zi, R.mipmap.shouye_lan, R.mipmap.shouye_lan2,
            R.mipmap.shouye_huang, R.mipmap.shouye_huang2, R.mipmap.shoye_hong,
            R.mipmap.shouye_zi, R.mipmap.shouye_lan, R.mipmap.shouye_lan2,
            R.mipmap.shouye_huang, R.mipmap.shouye_huang2, R.mipmap.shoye_hong,
            R.mipmap.shouye_zi, R.mipmap.shouye_lan, R.mipmap.shouye_lan2,};
    Context context;
    private LinearLayout li, ll_checkbox;
    private RelativeLayout RelativeLayout_background;
    private View relative;
    List<SelectServcePackageBean.DataBean> dadas;
    private mCallback ImCallback;
    private mCallback2 mCallback2;
    /**
     * Adapter-wide agreement state. It is set only by the last row's checkbox and passed to
     * ImCallback on every row tap, so all rows share it.
     */
    private Boolean sateboolean = false;
    private TextView tv_Agreement;
    private mCallbackServece mCallbackServece;

    public SelectServcePackageaAdpter(Context context, List<SelectServcePackageBean.DataBean> daes, int layoutId, mCallback ImCallback, mCallback2 mCallback2, mCallbackServece mCallbackServece) {
        super(context, daes, layoutId);
        this.context = context;
        this.dadas = daes;
        this.ImCallback = ImCallback;
        this.mCallback2 = mCallback2;
        this.mCallbackServece = mCallbackServece;
    }

    @Override
    public void convert(MyViewHolder holder, final SelectServcePackageBean.DataBean dataBean) {
        // The index comes from getPosition() in the base adapter and is captured as final for the
        // click listener below.
        final int position = getPosition();
        li = (LinearLayout) holder.getView(R.id.LinearLayout2);
        // relative and RelativeLayout_background look up the same view id, so the background and
        // the row click handler act on one view.
        relative = holder.getView(R.id.RelativeLayout_background);
        RelativeLayout_background = (RelativeLayout) holder.getView(R.id.RelativeLayout_background);
        checkBox = (CheckBox) holder.getView(R.id.checkBox);
        ll_checkbox = (LinearLayout) holder.getView(R.id.ll_checkbox);
        checkBox_button = (CheckBox) holder.getView(R.id.checkBox_button);
        tv_Agreement = (TextView) holder.getView(R.id.tv_Agreement);
        holder.setText(R.id.chujibao_textview, dataBean.getPACKNAME());
        holder.setText(R.id.fujiabao_textview, dataBean.getTYPENM());
        holder.setText(R.id.jiage_textview, "¥" + dataBean.getPACKPRICE());
        // Clears the service lines added on an earlier bind; a reused row would otherwise pile its
        // old lines under the new ones.
        li.removeAllViews();
        if (dataBean.getINFO() != null && dataBean.getINFO().size() > 0) {
            for (int i = 0; i < dataBean.getINFO().size(); i++) {
                TextView tv_ServiceName = new TextView(context);
                // Lines are numbered from 1, e.g. "1.<first SERVICENAME>", "2.<second>".
                tv_ServiceName.setText((i + 1) + "." + dataBean.getINFO().get(i).getSERVICENAME());
                tv_ServiceName.setPadding(0, 5, 0, 0);
                li.addView(tv_ServiceName);
            }
        }
        // The modulo keeps the index inside the 24-entry array, e.g. position 25 gives index 1,
        // shouye_huang2.
        relative.setBackgroundResource(tuqian[position % tuqian.length]);
        if (position == 0) {
            ll_checkbox.setVisibility(View.GONE);
        }
        // Only the last row shows the agreement checkbox. With a single item, position 0 is also
        // last, so this branch runs after the one above and makes it visible again.
        if (position == (dadas.size() - 1)) {
            ll_checkbox.setVisibility(View.VISIBLE);
            final CheckBox rowButton = checkBox_button;
            final TextView rowAgreement = tv_Agreement;
            checkBox_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text turns blue when checked and dark grey when unchecked, and the new
                    // state is stored in sateboolean before it is passed to mCallback2.
                    if (rowButton.isChecked()) {
                        rowAgreement.setTextColor(Color.argb(255, 84, 145, 255));
                        sateboolean = true;
                        mCallback2.mcallback(sateboolean);
                    } else {
                        rowAgreement.setTextColor(Color.argb(255, 51, 51, 51));
                        sateboolean = false;
                        mCallback2.mcallback(sateboolean);
                    }

                }
            });
        } else {
            ll_checkbox.setVisibility(View.GONE);
        }
        final CheckBox rowCheckBox = checkBox;
        RelativeLayout_background.setOnClickListener(new View.OnClickListener() {//单击事件
            @Override
            public void onClick(View v) {
                // Passes the row index, the current shared agreement flag and this row's checkbox,
                // so the host can act on that specific checkbox.
                ImCallback.mcallback(position, sateboolean, rowCheckBox);

            }
        });
        // Sets the checkbox from the bean on every bind so a reused view never shows another row's
        // checked state.
        if (dataBean.getStateboolean()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        tv_Agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbackServece.mcallbackservce(v);

            }
        });
    }

    /**
     * Only delegates to the base class, with no added behaviour.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View layout = super.getView(position, convertView, parent);
        return layout;
    }

    /**
     * Row-tap callback: the position, the shared agreement flag and the tapped row's checkbox.
     */
    public interface mCallback {
        void mcallback(int possition, Boolean sate, CheckBox check);
    }

    /**
     * Receives the new agreement state each time the last row's checkbox is clicked.
     */
    public interface mCallback2 {
        void mcallback(Boolean sate);
    }

    /**
     * Receives the clicked agreement text view.
     */
    public interface mCallbackServece {
        void mcallbackservce(View v);
    }
}
