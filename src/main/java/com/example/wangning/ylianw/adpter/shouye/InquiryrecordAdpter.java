/*
 * Binds each consultation record to a row that shows its title, content, date, a replied or
 * pending badge, the patient avatar and up to three case thumbnails. getView builds a new row and
 * holder on each call and fills in the text. It picks the badge from USEFLAG, then loads images
 * through the shared ImageLoader, building each URL by putting configureBean.stringIP in front of
 * the stored path. The thumbnail slots come from SMALL_IMAGES. A tap on a slot looks up the same
 * index in USER_IMAGES and passes that path to the caller's Callback. The two option builders
 * differ only in corner radius.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.InquireRecoredBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InquiryrecordAdpter extends BaseAdapter {
    /**
     * The constructor replaces this list with its argument. The adapter reads the caller's list
     * directly, so it must not be null, and later changes to it show once the list view refreshes.
     */
    List<InquireRecoredBean.DataBean> imageViewList = new ArrayList<>();
    private Context context;
    /**
     * Receives the full-size image path chosen by a thumbnail tap. It is called without a null
     * check, so the caller must supply one.
     */
    private Callback mCallback;
    private DisplayImageOptions options;
    private DisplayImageOptions options2;
    public InquiryrecordAdpter(Context context, List<InquireRecoredBean.DataBean> imageViewList, Callback mCallback) {
        this.context = context;
        this.imageViewList = imageViewList;
        this.mCallback = mCallback;
    }
    /**
     * click gets the path exactly as stored in USER_IMAGES, without the configureBean.stringIP
     * prefix that the thumbnail URLs get.
     */
    public interface Callback{
      void click(String image);
    }
    @Override
    public int getCount() {
        return imageViewList.size();
    }

    @Override
    public InquireRecoredBean.DataBean getItem(int position) {
        return imageViewList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final InquireRecoredBean.DataBean item = getItem(position);
        // A new row is inflated on every call and convertView is not used. The holder lives only
        // for this call, and the visibility changes below never carry over into another row.
        View view = LayoutInflater.from(context).inflate(R.layout.inquirerecord_item, parent,false);
        Viewhodler viewhodler = new Viewhodler();
        viewhodler.textView = (TextView) view.findViewById(R.id.textview_title);
        viewhodler.imageView= (ImageView) view.findViewById(R.id.imageview);
        viewhodler.timetextview= (TextView) view.findViewById(R.id.textview);
        viewhodler.contexttextview= (TextView) view.findViewById(R.id.textview_contect);
        viewhodler.repalytetxciew= (TextView) view.findViewById(R.id.replay_tetxview);
        viewhodler.linearLayout=view.findViewById(R.id.LinearLayout);
        viewhodler.imageView1=view.findViewById(R.id.ImageView1);
        viewhodler.imageView2=view.findViewById(R.id.ImageView2);
        viewhodler.imageView3=view.findViewById(R.id.ImageView3);
        viewhodler.textView.setText(item.getTITLE());
        viewhodler.contexttextview.setText(item.getCONSULTCONTENT());
        viewhodler.timetextview.setText(item.getCONSULTDATE());
//    1表示已回复  其余表示未回复
        if (Integer.parseInt(item.getUSEFLAG())==1){
            viewhodler.repalytetxciew.setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            viewhodler.repalytetxciew.setText("已回复");
        }else{
            viewhodler.repalytetxciew.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa4);
            viewhodler.repalytetxciew.setText("未回复");
        }
        String photo = item.getPAT_PIC();
        // An empty or null PAT_PIC falls back to a fixed drawable URI. Both cases are drawn with
        // the large-radius displayer from options2.
        if (!TextUtils.isEmpty(photo)){
            ImageLoader.getInstance().displayImage(configureBean.stringIP+photo,viewhodler.imageView,options2());
        }else{
            ImageLoader.getInstance().displayImage("drawable://2130903276", viewhodler.imageView, options2());
        }
              /*这个是病历小图
              * 有判断  看是几张图片  就显示为和原来的图片 适应
              * */
        String smallImages= item.getSMALL_IMAGES();
        if (!TextUtils.isEmpty(smallImages)){
            // split drops trailing empty pieces, so "a.jpg;" gives one entry. A value made only of
            // separators, such as ";;", gives none and reaches the branch that hides all three
            // slots.
            List<String> result1 = Arrays.asList(smallImages.split(";"));
            if (result1.size()>0){
                // With "a.jpg;b.jpg", two slots load and imageView3 is cleared. Four or more
                // entries still fill only the first three slots.
                if (result1.size()==1){
                    ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(0), viewhodler.imageView1, options());
                    viewhodler.imageView2.setImageBitmap(null);
                    viewhodler.imageView3.setImageBitmap(null);
                }else if (result1.size()==2){
                    ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(0), viewhodler.imageView1, options());
                    ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(1), viewhodler.imageView2, options());

                    viewhodler.imageView3.setImageBitmap(null);
                }else if (result1.size()>=3){
                    ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(0), viewhodler.imageView1, options());
                    ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(1), viewhodler.imageView2, options());
                    ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(2), viewhodler.imageView3, options());
                }
            }else{
                viewhodler.imageView1.setVisibility(View.GONE);
                viewhodler.imageView2.setVisibility(View.GONE);
                viewhodler.imageView3.setVisibility(View.GONE);
            }

        }else{
            // Without SMALL_IMAGES the whole thumbnail strip is hidden.
            viewhodler.linearLayout.setVisibility(View.GONE);
        }
       /*
       * 这个是尺寸大图
       * 在监听里面 传大照片的过去
       * */
        viewhodler.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userImages= item.getUSER_IMAGES();
                if (!TextUtils.isEmpty(userImages)){
                    List<String> strings = Arrays.asList(userImages.split(";"));
                    mCallback.click(strings.get(0));

                }
            }
        });
        viewhodler.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Like the first image's listener, this one returns when USER_IMAGES is null;
                // the size check guards the index.
                if (item.getUSER_IMAGES() == null) return;
                List<String> strings = Arrays.asList(item.getUSER_IMAGES().split(";"));
                Log.e("--hhaha----", "onClick: "+strings.size() );
                if (strings.size()>1){
                     mCallback.click(strings.get(1));
                }
            }
            });
        viewhodler.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getUSER_IMAGES() == null) return;
                List<String> strings = Arrays.asList(item.getUSER_IMAGES().split(";"));
                Log.e("--hhaha----", "onClick: "+strings.size() );
                // With USER_IMAGES "x.jpg;y.jpg", tapping imageView3 finds a size of 2, fails the
                // size > 2 test and sends nothing.
                if (strings.size()>2){
                    mCallback.click(strings.get(2));
                }
            }
        });
        return  view;
    }
    /**
     * Only groups the views looked up in this call; it is never stored as a tag.
     */
    static class Viewhodler{
        TextView textView;
        ImageView imageView,imageView1,imageView2,imageView3;
        TextView timetextview;
        TextView contexttextview;
        TextView repalytetxciew;
        LinearLayout linearLayout;
    }
    /**
     * Builds a new option set on each call and also stores it in the field. A radius of 0 leaves
     * thumbnail corners square, and RGB_565 uses two bytes per pixel instead of four.
     */
    public  DisplayImageOptions options() {
        options = new DisplayImageOptions.Builder()
                // 启用内存缓存
                .cacheInMemory(true)
                //启用外村缓存
                .cacheOnDisk(true)
                .considerExifParams(true)
                // 设置图片的解码类型//
                .bitmapConfig(Bitmap.Config.RGB_565)
                // 设置图片的解码配置
                .decodingOptions(new BitmapFactory.Options())
                .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
                .displayer(new RoundedBitmapDisplayer(0))// 设置成圆角图片
                .build();
        return options;
    }
    /**
     * Same settings as options() except for a 360-pixel corner radius, used for the avatar.
     */
    public  DisplayImageOptions options2() {
        options2 = new DisplayImageOptions.Builder()
                // 启用内存缓存
                .cacheInMemory(true)
                //启用外村缓存
                .cacheOnDisk(true)
                .considerExifParams(true)
                // 设置图片的解码类型//
                .bitmapConfig(Bitmap.Config.RGB_565)
                // 设置图片的解码配置
                .decodingOptions(new BitmapFactory.Options())
                .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
                .displayer(new RoundedBitmapDisplayer(360))// 设置成圆角图片
                .build();
        return options2;
    }


}
