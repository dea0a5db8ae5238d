/*
 * Shows each hospital entry as a name and a photo in a recycled row. Rows reuse a holder stored as
 * the view's tag, and xUtils fills the holder's fields from their @ViewInject ids. Items come from
 * the Myadpyer base class through getItem.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.InspectprsentationBean;
import com.example.wangning.ylianw.coom.Myadpyer;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class InspectprsentationAdpter extends Myadpyer<InspectprsentationBean.DataBean> {

	public InspectprsentationAdpter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler viewHodler=null;
		if (convertView==null){
			convertView=getInflater().inflate(R.layout.shoye_yiyuan_adpter1,parent,false);
			viewHodler=new ViewHodler();
			// Injection runs only when a row is first inflated; recycled rows reuse the holder
			// already kept in the tag.
			x.view().inject(viewHodler,convertView);
			convertView.setTag(viewHodler);
		}else{
			viewHodler= (ViewHodler) convertView.getTag();
		}
		InspectprsentationBean.DataBean item=getItem(position);
		viewHodler.textView.setText(item.getHOSPNM());
		// The photo URL is the server prefix plus PHOTO, loaded with the loader's default display
		// options.
		ImageLoader.getInstance().displayImage(configureBean.stringIP+item.getPHOTO(),viewHodler.imageView);
		Log.e("--------------", "getView: "+item.getHOSPNM() );
		return convertView;
	}
	static class ViewHodler{
		@ViewInject(R.id.shouye_yuyueguahao_imageview)
		ImageView imageView;
		@ViewInject(R.id.shouye_yuyueguahao_doctorname)
		TextView textView;
		@ViewInject(R.id.shouye_yiyuan_dengji_textview)
		TextView textView2;
	}
}
