/*
 * Fills a list of DataBean items as plain text rows, one NAME per row, using the shared list item
 * layout. A new row view is inflated and injected through xUtils only when the list passes no
 * recycled view. Otherwise the holder stored in the view's tag is reused, so each bind costs a
 * lookup-free text update plus one log call.
 */
package com.example.wangning.ylianw.adpter.health;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.health.DataBean;
import com.example.wangning.ylianw.coom.Myadpyer;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DrugLibraryAdpter extends Myadpyer<DataBean> {
    public DrugLibraryAdpter(Context context) {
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
        DataBean dataBean = getItem(position);
        hodler.textView.setText(dataBean.getNAME());
        // Logs the row's ID at error level on every bind, so scrolling writes one log line per row
        // that comes into view.
        Log.e("--------------", "getView: " + dataBean.getID());
        return convertView;
    }

    /**
     * Holds the row's TextView, injected by xUtils from the id in the annotation.
     */
    static class ViewHodler {
        @ViewInject(R.id.yaopingku_textview)
        TextView textView;
    }
}
