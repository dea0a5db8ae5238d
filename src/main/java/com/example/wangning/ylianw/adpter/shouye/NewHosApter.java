/*
 * Lists news notices as a title plus a formatted time. Rows recycle through a holder kept as the
 * view's tag. Each bind sets the title and rewrites the time text, and items come from the
 * Myadpyer base class through getItem.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.NewHosBean;
import com.example.wangning.ylianw.coom.Myadpyer;

public class NewHosApter extends Myadpyer<NewHosBean.DataBean.ListBean> {
	public NewHosApter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodiler viewHodiler=null;
		if (convertView==null){
			convertView=getInflater().inflate(R.layout.impotancenotice_item,parent,false);
			viewHodiler=new ViewHodiler();
			viewHodiler.string= (TextView) convertView.findViewById(R.id.textview);
			viewHodiler.tiem= (TextView) convertView.findViewById(R.id.tiem_textview);
			convertView.setTag(viewHodiler);
		}else{
			viewHodiler= (ViewHodiler) convertView.getTag();
		}
		// Both text views are set on every bind, so a recycled row keeps none of its earlier
		// item's text.
		NewHosBean.DataBean.ListBean item=getItem(position);
		viewHodiler.string.setText(item.getTITLE());
		Log.e("--------", "getView: "+item.getTITLE() );
		if (!TextUtils.isEmpty(item.getINDATE())){
			// INDATE is expected in the form "2020-01-01T08:00:00" and shown as "2020-01-01
			// 08:00:00". Without a 'T', index 1 throws ArrayIndexOutOfBoundsException. An empty
			// date clears the recycled row's previous text.
			String[]Cjtextview = item.getINDATE().split("T");
			viewHodiler.tiem.setText(Cjtextview[0]+" "+Cjtextview[1]);
		}else{
			viewHodiler.tiem.setText("");
		}

		return convertView;
	}
	/**
	 * Holds the title view under the name string and the time view under tiem, both found once
	 * when the row is first inflated.
	 */
	static class ViewHodiler{
		private TextView string;
		private TextView tiem;

	}
}
