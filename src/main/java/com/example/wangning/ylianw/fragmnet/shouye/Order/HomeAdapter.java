/*
 * Feeds an AdapterView with FoodData rows set through Setlist, binding each row's name, title,
 * item name, price, cart count and image. Rows sharing a title form a section: the title shows on
 * the first row and on any row whose title differs from the row above, so equal titles must sit
 * next to each other in the list. The plus and minus buttons do not change counts themselves. They
 * hand "1" or "-1", the row's DID, CDATE, DPRICE and TIME, and the row's count and button views to
 * the IAddOrder given at construction, which decides what to update.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
	private IAddOrder iAddOrder;

	private Context context;
	private DisplayImageOptions options;
	/**
	 * Shared by all rows. Each click sets it just before calling iAddOrder, so the value passed
	 * matches the button pressed.
	 */
	private String  num="1";
	public HomeAdapter(Context context,IAddOrder iAddOrder) {
		this.context = context;
		this.iAddOrder=iAddOrder;

	}

	private List<FoodData> foodDatas;
	/**
	 * Only stores the reference. It must be called before the list draws, because getView reads
	 * foodDatas without a null check. Later changes to the list need notifyDataSetChanged to
	 * redraw.
	 */
	public void Setlist(List<FoodData> foodDatas){
		this.foodDatas=foodDatas;
	}

	@Override
	public int getCount() {
		return foodDatas != null ? foodDatas.size() : 10;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int arg0, View arg1, ViewGroup arg2) {
		ViewHold holder;
		// Recycles convertView: a new row is inflated, and its views are cached in a ViewHold tag,
		// only when none is passed in.
		if (arg1==null) {
			arg1=View.inflate(context, R.layout.item_home, null);
			holder=new ViewHold();
			holder.tv_title = (TextView) arg1.findViewById(R.id.item_home_title);
			holder.tv_name = (TextView) arg1.findViewById(R.id.item_home_name);
			holder.number_tv = (TextView) arg1.findViewById(R.id.number_tv);
			holder.food_name_tv = (TextView) arg1.findViewById(R.id.food_name_tv);
			holder.price_tv = (TextView) arg1.findViewById(R.id.price_tv);
			holder.number_tv = (TextView) arg1.findViewById(R.id.number_tv);
			holder.imageview = (ImageView) arg1.findViewById(R.id.imageview);
			holder.orderaddshopping=(ImageView) arg1.findViewById(R.id.orderaddshopping);
			holder.orderremoveshopping=(ImageView)arg1.findViewById(R.id.orderremoveshopping);
			arg1.setTag(holder);
		}else{
			holder=(ViewHold) arg1.getTag();
		}
		
		holder.tv_name.setText(foodDatas.get(arg0).getName());
		holder.tv_title.setText(foodDatas.get(arg0).getTitle());
		holder.food_name_tv.setText(foodDatas.get(arg0).getMNAME());
		holder.price_tv.setText(foodDatas.get(arg0).getDPRICE());
		holder.number_tv.setText(foodDatas.get(arg0).getSHOPCARTNUM());
		Log.e("getIMAGEURL()", "getView: "+foodDatas.get(arg0).getIMAGEURL() );

		// The options are rebuilt on every bind, with caching in memory and on disk and EXIF
		// orientation applied.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
				.displayer(new RoundedBitmapDisplayer(5))//设置图片圆角弧度
				.build();
		// The image URL is configureBean.stringIP followed by the row's IMAGEURL.
		ImageLoader.getInstance().displayImage(configureBean.stringIP + foodDatas.get(arg0).getIMAGEURL(), holder.imageview, options);

		// Titles A, A, B give visible, gone, visible: row 0 always shows its title, and later rows
		// show it only when TextUtils.equals finds a different title above. Two null titles count
		// as equal.
		if (arg0==0) {
			holder.tv_title.setVisibility(View.VISIBLE);
		}else{
			if (!TextUtils.equals(foodDatas.get(arg0).getTitle(), foodDatas.get(arg0-1).getTitle())) {

				holder.tv_title.setVisibility(View.VISIBLE);

			}else{
				holder.tv_title.setVisibility(View.GONE);
			}
		}
		// The listeners capture this row's holder and position. Each bind sets new listeners, so a
		// recycled row's click reports the row currently shown.
		final ViewHold finalHolder = holder;
		holder.orderaddshopping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				num="1";
				//点击加号生成订单——添加
				iAddOrder.iAddOrder(num,foodDatas.get(arg0).getDID(),foodDatas.get(arg0).getCDATE(),foodDatas.get(arg0).getDPRICE(),foodDatas.get(arg0).getTIME(), finalHolder.number_tv, finalHolder.orderaddshopping, finalHolder.orderremoveshopping);

			}
		});

		holder.orderremoveshopping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击减号生成订单——减少
				num="-1";
				iAddOrder.iAddOrder(num,foodDatas.get(arg0).getDID(),foodDatas.get(arg0).getCDATE(),foodDatas.get(arg0).getDPRICE(),foodDatas.get(arg0).getTIME(), finalHolder.number_tv, finalHolder.orderaddshopping, finalHolder.orderremoveshopping);
			}
		});
		return arg1;
	}
	/**
	 * Caches a row's views in its tag so that recycled rows skip findViewById.
	 */
	private static class ViewHold {
		private TextView tv_title;
		private TextView tv_name;
		private TextView price_tv;
		private TextView food_name_tv;
		private TextView number_tv;
		private ImageView imageview;
		private ImageView orderaddshopping;
		private ImageView orderremoveshopping;
	}

	/**
	 * Receives the change as "1" or "-1", the row's DID, CDATE, DPRICE and TIME, and the row's
	 * count text and two buttons, so the implementer can update them in place.
	 */
	public interface IAddOrder{
		void iAddOrder(String num, String DID, String CDATE, String DPRICE,String TIME,
				View number_tv, View orderaddshopping, View orderremoveshopping);
	}
}
