/*
 * Shows a paged list of aunts near the longitude and latitude held by App, and leads on to the
 * detail and posting screens. onCreate inflates the layout, then initViews wires the title bar, an
 * empty-list message and the pull-to-refresh list before the first loadAunts call. loadAunts
 * builds its parameters from the location and pageNumber. onAuntsLoaded appends each successful
 * page to the adapter and advances pageNumber, so onLoadMore only has to repeat the request.
 * onRefresh swaps in a new empty list and adapter and starts again from page 1.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.AuntAdapter;
import com.sylavia.cq.model.AuntInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;
import com.sylavia.cq.view.listPull.XListView;
import com.sylavia.cq.view.listPull.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// 阿姨列表页
public class AuntActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {

	private com.a.a_2 titleBar;
	
	XListView listView;
	private List<AuntInfo> auntList;
	private AuntAdapter adapter;
	
	private int pageNumber=1;
	
	private App app;
	
	private void initViews() {
		titleBar = getViewFinder();
		
		bindRecord(titleBar, "拼阿姨", R.drawable.btn_back, R.drawable.btn_add, 0);
		titleBar.a(R.id.titlebar_btn_back).a((View.OnClickListener) this);
		titleBar.a(R.id.titlebar_btn_right).a((View.OnClickListener) this);
		
		app=(App) getApplicationContext();
		
		// 空布局
		TextView tv=titleBar.a(R.id.listView_empty).e();
		tv.setText("很遗憾，您周边没有阿姨…您上一个呗！");
		// Tapping the empty-list message reaches onClick's listView_empty case, which opens the
		// posting screen.
		tv.setOnClickListener(this); 
		
		listView=(XListView) titleBar.a(R.id.listView).b();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		listView.setEmptyView(tv);
		
		auntList=new ArrayList<AuntInfo>();
		adapter=new AuntAdapter(this);
		adapter.setItems(auntList);
		listView.setAdapter(adapter);
		
		// Only this first load opens the dialog, but onAuntsLoaded dismisses it on every response,
		// including refreshes and load-mores.
		ProgressDialogUtils.showDialog(this,"正在获取阿姨信息，请稍后...", true);
		loadAunts();
		
	}
	
	private void loadAunts(){
		
		Map<String,Object> params=new HashMap<String, Object>();
		String url = buildApiUrl("live/auntieInfoList", params);
		
		params.put("auntieInfo.longitude", app.longitude);
		params.put("auntieInfo.latitude", app.latitude);
		params.put("page", pageNumber);
		
		titleBar.a(url, params, JSONObject.class,
				new AuntResponseCallback(this));
	}
	
	/**
	 * A null json counts as a connection failure. A result with code 1 is appended as the next
	 * page. Any other code shows the server's info text. After any failure pageNumber is left
	 * unchanged, so the same page is asked for again.
	 */
	protected void onAuntsLoaded(JSONObject json){
		ProgressDialogUtils.dismissDialog(this);
		if(null!=json){
			BaseJsonResult result = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new AuntTypeToken(this),StringUtils.toTrimmedString(json));
			if(null!=result){
				if(result.getCode()==1){
					this.auntList=(List<AuntInfo>) result.getData();
					
					// Example: with pageNumber at 1, the first successful response appends page 1
					// and moves the counter to 2, so the next onLoadMore asks for page 2. The
					// counter advances even when a page comes back empty.
					adapter.addItems(auntList);
					// 加载数据后页数累加
					pageNumber++;
					
				}else{
					this.showToast(result.getInfo());
				}
			}
		}else{
			this.showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onRefresh() {
		this.auntList=new ArrayList<AuntInfo>();
		adapter=new AuntAdapter(this);
		adapter.setItems(auntList);
		listView.setAdapter(adapter);
		// 回到第一页，重新请求
		pageNumber=1;
		loadAunts();
	}

	@Override
	public void onLoadMore() {
		loadAunts();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v_aunt);
		
		initViews();
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.titlebar_btn_back:
			this.finish();
			break;
		case R.id.titlebar_btn_right:
		
			launch(this, AuntPostActivity.class, null);
			break;
		case R.id.listView_empty:
			launch(this, AuntPostActivity.class, null);
			break;
		default:
			break;
		}

	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is taken from the list view rather than auntList, which onAuntsLoaded replaces
		// with only the latest page; the row's id is handed to AuntDetailActivity.
		AuntInfo info=(AuntInfo) parent.getItemAtPosition(position);
		launchWithExtra(this, AuntDetailActivity.class, info.getId());
	}

}
