package com.example.wangning.ylianw.coom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the simple list adapters: keeps its own item list, which add appends to and clearAll
 * empties. Subclasses only write getView, using getInflater and getItem.
 */
public abstract class Myadpyer<T> extends BaseAdapter {
    private List<T> data = new ArrayList<>();
    private LayoutInflater inflater;

    public Myadpyer(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void add(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAll() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public DisplayImageOptions options() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Same as options, with a 360 px corner radius so that photos show as circles.
     */
    public DisplayImageOptions options360() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(360)).build();
    }
}
