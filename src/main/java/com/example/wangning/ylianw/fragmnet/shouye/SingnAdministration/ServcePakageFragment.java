/*
 * Shows a list of packages fetched from the server as soon as the view is created. onCreateView
 * inflates the layout, finds the CustomListView, then posts an APP_SIGNPACK_GET request through
 * HttpUtils.post1. On success, the callback maps each element of the response's data array to a
 * SignManagerBean.DataBean in list and flattens every element's INFO entries into list1. It then
 * binds list to a SignDepartmentsAdpter and stretches the ListView to the summed height of its
 * rows.
 */
package com.example.wangning.ylianw.fragmnet.shouye.SingnAdministration;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.SignDepartmentsAdpter;
import com.example.wangning.ylianw.bean.SignManagerBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.CustomListView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServcePakageFragment extends BSFfragment {


    private View inflate;

    private List<SignManagerBean.DataBean> list=new ArrayList<SignManagerBean.DataBean>();
    private SignDepartmentsAdpter qianyueguanliAdpter;
    private CustomListView listView;
    private List<SignManagerBean.DataBean.INFOBean> list1 =new ArrayList<SignManagerBean.DataBean.INFOBean>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_servce_pakage, container, false);
        // Must be assigned before initdataService runs, because the success callback sets the
        // adapter on this view.
        listView = (CustomListView) inflate.findViewById(R.id.listview);

        initdataService();
        return inflate;
    }


    //签约管理数据
    private void initdataService() {

        // These are the request envelope keys; here data is an empty string, unlike requests that
        // nest a map under it.
        final Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_SIGNPACK_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", "");

        // fail() is empty, so on a failed request list stays empty and no adapter is ever set.
        HttpUtils.post1(configureBean.YLWIP,ha,"APP_SIGNPACK_GET", new SimpleCallback(getActivity()) {

            @Override
            public void fail() {

            }

            @Override
            public void success(JSONObject json) {
                Log.e("--------签约管理---------","签约管理: "+json.toString());
                try {
                    JSONObject jsonObject1=new JSONObject(json.toString());
                    // getJSONArray throws JSONException when data is missing or not an array; the
                    // catch below then only prints the trace, and the list is left as it was.
                    JSONArray data1 =jsonObject1.getJSONArray("data");
                    if(data1.length()>0&&json!=null){

                        Gson gson=new Gson();
                        gson.fromJson(json.toString(),SignManagerBean.class);
                        JsonParser parser=new JsonParser();
                        JsonObject jsonObject=parser.parse(json.toString()).getAsJsonObject();
                        JsonArray jsonArray=jsonObject.getAsJsonArray("data");
                        Log.e("======", "success: "+jsonArray.size() );
                        // The list field is not cleared here, so each successful response appends
                        // to whatever the list already holds.
                        for (int i=0;i<jsonArray.size();i++ ){

                            JsonElement el=jsonArray.get(i);
                           SignManagerBean.DataBean arrayBean=gson.fromJson(el,SignManagerBean.DataBean.class);
                            list.add(arrayBean);

                            // getAsJsonObject throws IllegalStateException if an element is not a
                            // JSON object, and that exception is not caught by the JSONException
                            // handler.
                            final JsonObject object=el.getAsJsonObject();

                            // Gives null when a package has no INFO key; such a package then adds
                            // no INFO entries.
                            JsonArray jsonArray1=object.getAsJsonArray("INFO");

                            // Entries from all packages go into one flat list with no link back to
                            // their package; for example, packages holding 3 and 0 INFO entries
                            // give list1 a size of 3.
                            for (int j=0;jsonArray1!=null&&j<jsonArray1.size();j++){

                                JsonElement el1=jsonArray1.get(j);
                                SignManagerBean.DataBean.INFOBean listBean=gson.fromJson(el1,SignManagerBean.DataBean.INFOBean.class);
                                list1.add(listBean);

                            }

                        }
                        Log.e("嘻嘻哈哈巴巴", "success: "+list.size());
                        // This guard avoids an IndexOutOfBoundsException on get(0) when no package
                        // had INFO entries.
                        if (!list1.isEmpty()) {
                            Log.e("嘻嘻哈哈2", "success: "+list1.get(0).getSERVICENAME());
                        }
                        // Only list reaches the adapter; list1 is filled but not passed on.
                        qianyueguanliAdpter=new SignDepartmentsAdpter(getActivity(),list,R.layout.shoye_qianyueguanli_listview_item);
                        listView.setAdapter(qianyueguanliAdpter);
                        // Must run after setAdapter because it reads the adapter back from
                        // listView; here it is only reached when list holds at least one package.
                        setListViewHeightBasedOnChildren(listView);
                        listView.setFocusable(false);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        });

    }
    /**
     * Measures every row with measure(0, 0), which is an unspecified spec in both directions, and
     * sums the heights. It adds one divider between each pair of rows: 3 rows of 100 px with a 2
     * px divider give 300 + 2 × 2 = 304. The cast throws ClassCastException if a different adapter
     * type is set.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        SignDepartmentsAdpter listAdapter = (SignDepartmentsAdpter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
