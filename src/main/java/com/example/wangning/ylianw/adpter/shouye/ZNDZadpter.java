/*
 * Binds each item's NAME into a row and alternates the row's image between two backgrounds by
 * position parity, using MyCommomAdapter's convert hook.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.ZNDZbean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class ZNDZadpter extends MyCommomAdapter<ZNDZbean> {
    public ZNDZadpter(Context context, List<ZNDZbean> dadas, int layoutId) {
        super(context, dadas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, ZNDZbean zndZbean) {
       holder.setText(R.id.textview,zndZbean.getNAME());
        ImageView view = holder.getView(R.id.iamgeView1);
        int position = holder.getPosition();
        Log.e("position", "convert: "+position);

        // Even positions (0, 2, 4 and so on) get zhinengdaozhengpicture, and odd ones (1, 3 and so
        // on) get the other image. The position comes from holder.getPosition().
        if(position%2==0){
            view.setBackgroundResource(R.mipmap.zhinengdaozhengpicture);
        }else {
            view.setBackgroundResource(R.mipmap.zhinengdaozhenggree);
        }

    }
}
