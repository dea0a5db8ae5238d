/*
 * Binds DataBean3 items to text rows showing their NAME, using the same layout and recycling
 * scheme as the other library adapters. A view is inflated and injected through xUtils only on
 * first use. The holder kept in the view's tag is then read back whenever the list recycles that
 * view.
 */
package com.example.wangning.ylianw.adpter.health;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.health.DataBean3;
import com.example.wangning.ylianw.coom.Myadpyer;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DurgLibraryAdpter2 extends Myadpyer<DataBean3> {

    public DurgLibraryAdpter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.myhealth_yaopinku_listview_item, parent, false);
            hodler = new ViewHodler();
            x.view().inject(hodler, convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        DataBean3 dataBean =getItem(position);
        // Writes the name to the log at error level on every bind, before it is put into the row.
        Log.e("------------", "getView: "+dataBean.getNAME() );
        hodler.textView.setText(dataBean.getNAME());
        return convertView;
    }

    /**
     * One-field holder; xUtils sets textView from the annotated id during inject.
     */
    static class ViewHodler {
        @ViewInject(R.id.yaopingku_textview)
        TextView textView;
    }
}
