/*
 * Receives the WeChat Pay result callback. onCreate and onNewIntent pass the incoming Intent to
 * the WeChat SDK, which calls back onResp. A response with errCode 0 leads to a server call that
 * reports the payment result, built from static configureBean fields; any other code just closes
 * the activity. When the server returns JSFLAG 1, the first configureBean payment-type flag that
 * matches picks the prefixed extras sent to YuyuechenggongActivity, and then this activity
 * finishes.
 */
package com.example.wangning.ylianw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuyuechenggongActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	/**
	 * Created and registered in onCreate; onNewIntent uses it after that.
	 */
	private IWXAPI api;
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        
    	api = WXAPIFactory.createWXAPI(this, configureBean.WX_APPID);
        api.registerApp(configureBean.WX_APPID);
        // The SDK reads the WeChat result carried by the Intent and dispatches it to onReq or
        // onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored Intent so later getIntent calls return this newer one instead of the
		// one that created the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("------","onResp: "+resp.errCode);
		// errCode 0 is the SDK's success code, and only then is the server asked to confirm;
		// otherwise the page closes with no message.
		if (resp.errCode==0){
			initPay2();
		}else {
			finish();
		}

	}

	/**
	 * 服务器微信支付
	 */
	private void initPay2() {
		// The request body takes the order id and order code from static configureBean fields,
		// with JSTYPE fixed to "2".
		Map<String, Object> map_login2 = new HashMap<>();
		map_login2.put("ID", configureBean.WX_ID);
		map_login2.put("ORDERCODE", configureBean.WX_ORDERCODE);
		map_login2.put("JSTYPE","2" );
		// Envelope sent by HttpUtils.post1: the method name, fixed source values, the stored
		// timestamp and user id, and the body under "data".
		Map<String, Object> ha = new HashMap<>();
		ha.put("method", "APP_PAY_RESULT");
		ha.put("syssource", 2);
		ha.put("timestamp", configureBean. jkid);
		ha.put("userid", configureBean.useid);
		ha.put("appsource", "1");
		ha.put("data", map_login2);
		HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_RESULT", new SimpleCallback(this) {
			private int bizcode;
			private String jsflag;
			private String orderno;

			@Override
			public void success(JSONObject json) {
				Log.e("获取服务器微信支付成功的返回结果", "success: "+json.toString());
				try {
					// Reparses the response text. A missing bizcode, data, JSFLAG or ORDERNO
					// throws JSONException, which is only printed, so the activity stays open.
					JSONObject jsonObject = new JSONObject(json.toString());
					bizcode = jsonObject.getInt("bizcode");
					JSONObject data = jsonObject.getJSONObject("data");
					jsflag= data.getString("JSFLAG");
					orderno= data.getString("ORDERNO");
					// JSFLAG is parsed as an integer, and the value 1 means the server confirmed
					// the payment.
					if (Integer.parseInt(jsflag)==1){
						// The flags are checked in order, so if several are set, for example
						// WX_GHLB 1 and WX_MZpay 2, only this first branch runs. Each branch sends
						// the same order data under its own key names so the target screen can
						// tell the cases apart.
						if (configureBean.WX_GHLB==1){
							Intent intent = new Intent(WXPayEntryActivity.this, YuyuechenggongActivity.class);
							intent.putExtra("one","2");
							intent.putExtra("orderid",configureBean.WX_ID);
							intent.putExtra("orderno",orderno);
							intent.putExtra("price",configureBean.WX_FEE);
							intent.putExtra("guahao","guahao");
							intent.putExtra("GHSCJFTAGE","GHSCJFTAGE");
							WXPayEntryActivity.this.startActivity(intent);
							WXPayEntryActivity.this.finish();
						}else if(configureBean.WX_MZpay==2){
							Intent intent = new Intent(WXPayEntryActivity.this, YuyuechenggongActivity.class);
							intent.putExtra("MZone","2");
							intent.putExtra("MZorderid",configureBean.WX_ID);
							intent.putExtra("MZorderno",orderno);
							intent.putExtra("MZprice",configureBean.WX_FEE);
							intent.putExtra("mz","mz");
							intent.putExtra("MZJFTAGE","MZJFTAGE");
							intent.putExtra("MZUERID",configureBean.WX_MZ_uerID);
							WXPayEntryActivity.this.startActivity(intent);
							WXPayEntryActivity.this.finish();
						}else if(configureBean.WX_VOIDE==3){
							Intent intent = new Intent(WXPayEntryActivity.this, YuyuechenggongActivity.class);
							intent.putExtra("WX_VOIDE_one","2");
							intent.putExtra("WX_VOIDE_orderid",configureBean.WX_ID);
							intent.putExtra("WX_VOIDE_orderno",orderno);
							intent.putExtra("WX_VOIDE_price",configureBean.WX_FEE);
							intent.putExtra("WX_VOIDE_VOIDE","VOIDE");
							intent.putExtra("WX_VOIDE","WX_VOIDE");
							intent.putExtra("WX_VOIDE_UERID",configureBean.WX_MZ_uerID);
							WXPayEntryActivity.this.startActivity(intent);
							WXPayEntryActivity.this.finish();
						}else if(configureBean.XW_PICYURE==4){
							Intent intent = new Intent(WXPayEntryActivity.this, YuyuechenggongActivity.class);
							intent.putExtra("XW_PICYURE_VOIDE_one","2");
							intent.putExtra("XW_PICYURE_MZorderid",configureBean.WX_ID);
							intent.putExtra("XW_PICYURE_orderno",orderno);
							intent.putExtra("XW_PICYURE_price",configureBean.WX_FEE);
							intent.putExtra("XW_PICYURE_PICYURE","PICYURE");
							intent.putExtra("XW_PICYURE","XW_PICYURE");
							intent.putExtra("XW_PICYURE_UERID",configureBean.WX_MZ_uerID);
							WXPayEntryActivity.this.startActivity(intent);
							WXPayEntryActivity.this.finish();
						}else if(configureBean.WX_PHONE==5){//电话微信的支付
							Intent intent = new Intent(WXPayEntryActivity.this, YuyuechenggongActivity.class);
							intent.putExtra("WX_PHONE_one","2");
							intent.putExtra("WX_PHONE_orderid",configureBean.WX_ID);
							intent.putExtra("WX_PHONE_orderno",orderno);
							intent.putExtra("WX_PHONE_price",configureBean.WX_FEE);
							intent.putExtra("WX_PHONE_PHONE","PHONE");
							intent.putExtra("WX_PHONE","WX_PHONE");
							intent.putExtra("WX_PHONE_UERID",configureBean.WX_MZ_uerID);
							WXPayEntryActivity.this.startActivity(intent);
							WXPayEntryActivity.this.finish();
						} else{
							WXPayEntryActivity.this.finish();
						}

					}else {
						// The server did not confirm the payment, so a toast is shown but this
						// activity stays open.
						Toast.makeText(WXPayEntryActivity.this.getApplication(), "支付失败", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
			// A failed request does nothing here, so the activity stays open.
			@Override
			public void fail() {
			}
		});
	}
}
