/*
 * Loads one aunt's record by an integer id taken from the intent extras and fills the detail
 * layout from it. onCreate leads to initViews, which wires the back and share buttons and calls
 * loadDetail. onDetailLoaded parses the JSON reply into aunt, starts AuntPhotoTask on a new thread
 * and then calls showDetail. Sharing is skipped while aunt is still null, so it only does
 * something after a successful load.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;

import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.R;
import com.sylavia.cq.model.AuntInfo;
import com.sylavia.cq.social.ShareHelper;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuntDetailActivity extends BaseActivity implements View.OnClickListener {
	
	private com.a.a_2 titleBar;
	
	AuntInfo aunt;
	
	// 分享
	String shareText;
	
	/**
	 * Index i names service id i+1, so id 1 maps to 保洁 and id 8 to 育儿.
	 */
	private String[] serviceNames ={"保洁","钟点工","保姆","月嫂","老年护理","病人护理","催乳","育儿"};
	
	private void initViews() {
		titleBar = getViewFinder();

		bindRecord(titleBar,  "阿姨详情", R.drawable.btn_back, R.drawable.btn_share,
				0);
		titleBar.a(R.id.titlebar_btn_back).a(this);
		titleBar.a(R.id.titlebar_btn_right).a(this);
		
		loadDetail();
	}
	
	private void loadDetail(){
		// The extra must be present, because casting a missing value to Integer and unboxing it
		// throws NullPointerException.
		int auntId=(Integer) getExtra("int");
		ProgressDialogUtils.showDialog(this, "正在查询详情，请稍后...", true);
		
		Map<String,Object> params=new HashMap<String, Object>();
		String url=buildApiUrl("live/auntieInfo", params);
		
		params.put("auntieInfo.id", auntId);
		
		titleBar.a(url, params, JSONObject.class, new AuntDetailCallback(this));
	}
	
	private void showDetail(){
		
		ImageOptions options=new ImageOptions();
		options.fallback=R.drawable.defaultpic;
		titleBar.a(R.id.aunt_img).a("http://api.portal.example/smart_village_interface/" + aunt.getPhoto(),options);
		titleBar.a(R.id.aunt_name).a(aunt.getAuntie_name());
		titleBar.a(R.id.aunt_charge_rule).a(aunt.getFee_scale());
		// hs_stid holds 1-based service ids separated by '|', which is escaped because split takes
		// a regex. For "1|4" the loop picks serviceNames[0] and serviceNames[3] and joins them as
		// 保洁、月嫂. A non-numeric or empty piece throws NumberFormatException, and an id outside 1 to
		// 8 throws ArrayIndexOutOfBoundsException.
		String[] array=aunt.getHs_stid().split("\\|");
		int length=array.length;
		String serviceType = "";
		for(int i=0;i<length;i++){
			int serviceNameId=Integer.parseInt(array[i]);
			if(i==0){
				serviceType = serviceNames[serviceNameId-1];
			}else{
				serviceType = serviceType+"、"+serviceNames[serviceNameId-1];
			}
			
		}
		titleBar.a(R.id.aunt_service_type).a(serviceType);
		titleBar.a(R.id.aunt_professional_certificate).a(aunt.getCompany());
		titleBar.a(R.id.aunt_telephone).a(aunt.getTelphone());
		titleBar.a(R.id.aunt_detail).a(aunt.getDescription());
		
		titleBar.a(R.id.aunt_call).a(this);
	}
	
	protected void onDetailLoaded(JSONObject json){
		ProgressDialogUtils.dismissDialog(this);
		if(null!=json){
			BaseJsonResult result=ECJSon2BeanUtils.tojsonBaseJSonResult(AuntInfo.class, StringUtils.toTrimmedString(json));
			if(null!=result){
				if(result.getCode()==1){
					aunt=(AuntInfo) result.getData();
					new Thread(new AuntPhotoTask(this)).start();
					// 显示详情
					showDetail();
				}
				else{
					this.showToast(result.getInfo());
				}
			}
		}else{
			this.showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.titlebar_btn_back:
			this.finish();
			break;
		case R.id.titlebar_btn_right:
			// Nothing to share until the detail has loaded.
			if (aunt != null) {
				new ShareHelper(this).share(aunt.getAuntie_name()+aunt.getHs_stid()+aunt.getFee_scale(),
						shareText, "http://api.portal.example/osoons/"+aunt.getPhoto(),"http://www.portal.example/");
			}
			break;

		case R.id.aunt_call:
			// 拨打电话
			this.showCallDialog(titleBar.a(R.id.aunt_telephone).k().toString().replace("-", ""));
			break;
			
		default:
			break;
		}
		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v_aunt_detail);

		initViews();
	}

}
