/*
 * Drives a picture grid from a list of image Uris whose last element is a placeholder. getView
 * draws that last cell as the add button and each earlier cell as a loaded image. Taps are
 * forwarded to the two callbacks given to the constructor.
 */
package com.example.wangning.ylianw.adpter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.wangning.ylianw.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Picture grid of a consultation: one cell per chosen image Uri; the list's last entry is the
 * empty placeholder shown as the "add" cell. Tapping the add cell calls Callback1, tapping an
 * image calls Callback2 with its Uri and position.
 */
public class Adpter extends BaseAdapter {
    private Context context;
    /**
     * Keeps the caller's list reference, not a copy, so added or removed Uris show after
     * notifyDataSetChanged. The list must hold at least the placeholder.
     */
    private List<Uri> list;
    private Callback1 callback1;
    private Callback2 callback2;

    public Adpter(Context context, List<Uri> list, Callback1 callback1, Callback2 callback2) {
        this.context = context;
        this.list = list;
        this.callback1 = callback1;
        this.callback2 = callback2;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.picture_grid_item, parent, false);
        }
        // The root of picture_grid_item must itself be an ImageView, or this cast throws.
        ImageView imageView = (ImageView) convertView;
        final Uri uri = list.get(position);
        // The add cell is chosen by position, not by Uri. For example, with three images plus the
        // placeholder (size 4), only position 3 becomes the add cell.
        if (position == list.size() - 1) {
            // Cancels any pending load on a recycled view, so a late image cannot replace the add
            // icon.
            ImageLoader.getInstance().cancelDisplayTask(imageView);
            imageView.setImageResource(R.mipmap.addvisiting);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback1.click1(v);
                }
            });
        } else {
            ImageLoader.getInstance().displayImage(uri.toString(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // uri and position are final captures of this bind, so the listener reports
                    // the cell it was bound for.
                    callback2.click1(v, uri, position);
                }
            });
        }
        return convertView;
    }

    public interface Callback1 {
        void click1(View v);
    }

    public interface Callback2 {
        void click1(View v, Uri uri, int position);
    }
}
