/*
 * Lists ElseBean entries as single text rows from the elsemssage_item layout, showing each entry's
 * getString(). A view is inflated only when the list offers none to recycle. The first bind of a
 * view looks up its TextView and stores a holder in the tag, and later binds read that holder
 * back.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.coom.Myadpyer;

public class ElseAdpter extends Myadpyer<ElseBean> {
    public ElseAdpter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.elsemssage_item, parent, false);
            hodler = new ViewHodler();
            // Looked up with findViewById rather than xUtils injection, so the holder's field
            // needs no annotation.
            hodler.textView = (TextView) convertView.findViewById(R.id.textview_result);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        ElseBean elseBean = getItem(position);
        hodler.textView.setText(elseBean.getString());
        return convertView;
    }

    /**
     * Holds the one result TextView for a row view, kept in that view's tag.
     */
    static class ViewHodler {
        TextView textView;


    }
}
