/*
 * Shows each DiseaseDataBean1 held by the Myadpyer base as a one-line text row that displays only
 * its NAME. getView inflates the shared list item layout only when no recycled view is passed in.
 * It then lets xUtils fill a holder from that view and keeps the holder in the view's tag, so
 * later binds of the same view skip the lookup.
 */
package com.example.wangning.ylianw.adpter.health;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.health.DiseaseDataBean1;
import com.example.wangning.ylianw.coom.Myadpyer;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DiseaselibraryAdpter1 extends Myadpyer<DiseaseDataBean1> {

    public DiseaselibraryAdpter1(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.myhealth_yaopinku_listview_item, parent, false);
            hodler = new ViewHodler();
            // xUtils fills the holder's @ViewInject fields from the new view, so this must run
            // before the holder is stored or its TextView is used.
            x.view().inject(hodler, convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        DiseaseDataBean1 dataBean = getItem(position);
        hodler.textView.setText(dataBean.getNAME());
        return convertView;
    }

    /**
     * Holds the row's only TextView; the field stays null until xUtils injects it from the row
     * view.
     */
    static class ViewHodler {
        @ViewInject(R.id.yaopingku_textview)
        TextView textView;
    }
}
