/*
 * Renders DiseaseDataBean2 items as single text rows showing each item's NAME, using the same list
 * item layout as the other library adapters. A row view is inflated only when the list has none to
 * recycle. The xUtils-injected holder rides in the view's tag and is read back on reuse, so only
 * the text is rewritten on each bind.
 */
package com.example.wangning.ylianw.adpter.health;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.health.DiseaseDataBean2;
import com.example.wangning.ylianw.coom.Myadpyer;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DiseaselibraryAdpter2 extends Myadpyer<DiseaseDataBean2> {

    public DiseaselibraryAdpter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.myhealth_yaopinku_listview_item, parent, false);
            hodler = new ViewHodler();
            // Injection binds the @ViewInject field to the inflated view; skipping it leaves
            // textView null and the setText below would fail.
            x.view().inject(hodler, convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        DiseaseDataBean2 dataBean = getItem(position);
        hodler.textView.setText(dataBean.getNAME());
        return convertView;
    }

    static class ViewHodler {
        @ViewInject(R.id.yaopingku_textview)
        TextView textView;
    }
}
