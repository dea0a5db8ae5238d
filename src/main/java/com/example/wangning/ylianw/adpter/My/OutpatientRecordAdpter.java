/*
 * Shows visit records, one per row, each with a visit time, hospital, photo and a stack of doctor
 * and department name lines. getView reuses rows through a Viewhodeler tag and reads the records
 * from the inherited getData(). It builds the name lines as TextViews each time a row is bound.
 * When there is more than one record, a divider image shows under every row except the last.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.OutpatientRecordBean;
import com.example.wangning.ylianw.coom.Myadpyer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OutpatientRecordAdpter extends Myadpyer<OutpatientRecordBean.DataBean>{
    /**
     * Scratch buffer shared by every getView call; it is cleared before each fill, so it holds
     * only the current row's names.
     */
    private List<String> list=new ArrayList<>();
    private Context context;
    public OutpatientRecordAdpter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewhodeler viewhodeler=null;
        if (convertView==null){
            // Inflating against parent with attachToRoot false keeps the layout params from the
            // XML without adding the row to the list itself.
            convertView=getInflater().inflate(R.layout.my_jiuzhenjilu,parent,false);
            viewhodeler=new Viewhodeler();
            viewhodeler.textView1=(TextView)convertView.findViewById(R.id.textview1);
            viewhodeler.textView2=(TextView)convertView.findViewById(R.id.textview2);
            viewhodeler.imageView=(ImageView) convertView.findViewById(R.id.ImageView_xiexian);
            viewhodeler.linearLayout=(LinearLayout)convertView.findViewById(R.id.linearlaout);
            viewhodeler.imageview2=(ImageView) convertView.findViewById(R.id.myjiuzhengjiilu_ImageView);
            convertView.setTag(viewhodeler);
        }else {
            viewhodeler=(Viewhodeler) convertView.getTag();
        }
        List<OutpatientRecordBean.DataBean> data=getData();
        // Rows whose ADMID is null have their time, hospital, photo and names cleared, so a recycled
        // view does not keep the previous row's content.
        if (data.get(position).getADMID()!=null){
            // ADMID is read as a timestamp with a 'T' between date and time, and at least one 'T'
            // is required because str[1] is read; 'dateTtime' is shown as 'date  time' with two
            // spaces.
            String[] str=data.get(position).getADMID().split("T");
            viewhodeler.textView1.setText(str[0]+"  "+str[1]);
            viewhodeler.textView2.setText(data.get(position).getHOSPNM());
            ImageLoader.getInstance().displayImage(configureBean.stringIP+data.get(position).getPHOTO(), viewhodeler.imageview2,options());
            list.clear();
            list.add(data.get(position).getDRNM());
            list.add(data.get(position).getDEPTNM());
            // The name lines are rebuilt from scratch; without removeAllViews, a recycled row
            // would keep the previous record's lines and stack the new ones beneath them.
            viewhodeler.linearLayout.removeAllViews();
            for (int i=0;i<list.size();i++){
                // A null doctor or department name is skipped, so a row can show zero, one or two
                // name lines.
                if (list.get(i)!=null){
                    TextView textView=new TextView(context);
                    textView.setText(list.get(i));
                    textView.setPadding(0,5,0,0);
                    viewhodeler.linearLayout.addView(textView);
                }
            }
            // With three records, rows 0 and 1 show the divider and row 2, which is size - 1,
            // hides it.
            if (data.size()>1){
                viewhodeler.imageView.setVisibility(View.VISIBLE);
                if (position==data.size()-1){
                    viewhodeler.imageView.setVisibility(View.GONE);
                }
            }
        }else {
            viewhodeler.textView1.setText("");
            viewhodeler.textView2.setText("");
            ImageLoader.getInstance().displayImage(null, viewhodeler.imageview2,options());
            viewhodeler.linearLayout.removeAllViews();
        }
        return convertView;
    }
    /**
     * Cache of one row's looked-up views, stored as the row's tag.
     */
    static class Viewhodeler{
        private TextView textView1,textView2,textView3,textView4,textView5;
        private ImageView imageview2;
        private ImageView imageView;
        private LinearLayout linearLayout;
    }
}
