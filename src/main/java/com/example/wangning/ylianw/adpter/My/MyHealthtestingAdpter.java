/*
 * Binds a list of maps to rows with a label, an editable value and a unit, and writes edits
 * straight back into the map of the row on screen. Each recycled row's holder carries a map
 * reference that its text watcher updates. getView swaps that reference to the map of the new
 * position. After editing, getList returns the same maps with the typed values under PHVALUE.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.example.wangning.ylianw.R;

import java.util.List;
import java.util.Map;

/**
 * Entry rows of the self-test: name, an input for the value and the unit of each vital sign. What
 * is typed is kept in the row's map under "PHVALUE", so getList hands back the entered values.
 */
public class MyHealthtestingAdpter extends BaseAdapter {
    private Context context;
    /**
     * Each map is read for the keys name, PHUNIT and PHVALUE. name and PHUNIT must be Strings, or
     * the casts in getView throw.
     */
    private List<Map<String, Object>> list;

    public MyHealthtestingAdpter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects everything typed so far.
     */
    public List<Map<String, Object>> getList() {
        return list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.myhealthtesting_item, parent, false);
            hodler = new ViewHodler();
            hodler.name = (TextView) convertView.findViewById(R.id.name);
            hodler.value = (EditText) convertView.findViewById(R.id.ImageView_shengao);
            hodler.company = (TextView) convertView.findViewById(R.id.company);
            // Added once per inflated view, not once per bind, so a recycled EditText never
            // collects several watchers.
            hodler.value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (hodler.map != null) {
                        // Stored trimmed, so typing " 170 " keeps "170". A cleared field stores an
                        // empty string, not null.
                        hodler.map.put("PHVALUE", s.toString().trim());
                    }
                }
            });
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        Map<String, Object> map = list.get(position);
        // Detached while the recycled input is refilled, so the old row's map is not overwritten.
        hodler.map = null;
        hodler.name.setText((String) map.get("name"));
        hodler.company.setText((String) map.get("PHUNIT"));
        // A missing value shows an empty field rather than the text "null". This setText still
        // fires the watcher, which then finds no map.
        hodler.value.setText(map.get("PHVALUE") == null ? "" : map.get("PHVALUE").toString());
        // Attached last, so only edits made after binding reach this position's map.
        hodler.map = map;
        return convertView;
    }

    static class ViewHodler {
        TextView name;
        EditText value;
        TextView company;
        Map<String, Object> map;
    }
}
