/*
 * Shows a paged list of surveys from the survey list endpoint, limited to the current user's
 * region and id. initViews builds the list and adapter and starts the first load. onLoadMore,
 * onRefresh and onResume all go through loadQuestions, whose reply reaches
 * handleQuestionListResult through QuestionListCallback and is appended to the adapter. The page
 * counter is shared state: it moves on only after a successful reply and goes back to 1 whenever
 * the list is rebuilt. Tapping a row opens that survey and marks the list for a reload when this
 * screen resumes.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.query.ViewFinder;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.QuestionListAdapter;
import com.sylavia.cq.model.QuestionListInfo;
import com.sylavia.cq.model.UserInfo;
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

public class QuestionListActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, XListViewListener {
	
	private ViewFinder titleBar;
	XListView listView;
	private List<QuestionListInfo> questionList;
	private QuestionListAdapter adapter;
	
	/**
	 * Next page to request. It starts at 1 and is raised only in handleQuestionListResult on a
	 * code 1 reply, so a failed request asks for the same page again.
	 */
	private int page = 1;
	/**
	 * Set to 1 when a survey is opened. onResume reloads from page 1 when it is 1 and clears it. It
	 * is 0 on the first onResume, so onCreate's load is not repeated.
	 */
	private int needRefresh = 0;

	private void initViews() {

		titleBar = getViewFinder();

		bindRecord(titleBar, "民意调查", R.drawable.header_background,
				0, 0);

		ViewFinder btnBack = titleBar.find(R.id.systemButtonBack);
		btnBack.setOnClickListener(this);
		
		listView = (XListView) titleBar.find(R.id.detail_list_view).getView();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		
		questionList = new ArrayList<QuestionListInfo>();
		adapter = new QuestionListAdapter(this);
		adapter.setItems(questionList);
		listView.setAdapter(adapter);
		
		 // The dialog is dismissed as the first step of handleQuestionListResult, before the reply
		 // is checked.
		 ProgressDialogUtils.showDialog(this, "正在获取问卷信息，请稍后...", true);
		 
		 loadQuestions();
	}


	/**
	 * 加载问卷信息
	 */
	private void loadQuestions() {
		
		UserInfo user = ((App) getApplication()).getUserInfo();

		String url;
		Map<String, Object> params = new HashMap<String, Object>();
		
		url = this.buildApiUrl("survey/surveyList", params);
		
		// The user info from the application must not be null here, because its region and id are
		// read straight away.
		params.put("user.regionId", user.getRegionId());
		params.put("user.id", user.getId());
		params.put("page", page);
		

		titleBar.request(url, params, JSONObject.class,
				new QuestionListCallback(this));

	}

	/**
	 * 下拉刷新时，重新加载第一页
	 */
	@Override
	public void onRefresh() {


		// 清除原有的列表数据
		this.questionList = new ArrayList<QuestionListInfo>();
		// A new list and adapter replace the old ones instead of clearing them, so rows from
		// earlier pages are gone before page 1 is loaded again.
		this.adapter = new QuestionListAdapter(this);
		this.adapter.setItems(questionList);
		this.listView.setAdapter(adapter);

		this.page = 1;
		loadQuestions();
	}

	/**
	 * 加载问卷列表信息
	 */
	@SuppressWarnings("unchecked")
	protected void handleQuestionListResult(JSONObject jsonObject) {
		
		ProgressDialogUtils.dismissDialog(this);
		
		if (jsonObject != null) {
			BaseJsonResult result = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(
					new QuestionListType(this),
					StringUtils.toTrimmedString(jsonObject));
			if (result == null) {
				return;
			}
			int code = result.getCode();
			if (code == 1) {
				questionList = (List<QuestionListInfo>) result.getData();
				// Rows are appended, not replaced. After the first successful page, page becomes
				// 2, so the next onLoadMore asks for page 2.
				this.adapter.addItems(questionList);
				this.page++;
			} else {
				this.showToast(result.getInfo());
			}
		} else {
			this.showToast("连接服务器失败，请重试");
		}
	}
	

	
	@Override
	public void onLoadMore() {
		loadQuestions();
	}
	
	@Override
	public void onClick(View v) {
		finish();
		
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_list);
		initViews();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		QuestionListInfo info = (QuestionListInfo) parent
				.getItemAtPosition(position);
		Bundle param = new Bundle();
		param.putInt("id", info.getSurveyId());
		param.putInt("state", info.getState());
		
		// This is set before launching so that the onResume after returning from the survey
		// reloads from page 1.
		needRefresh = 1;
		
		// The survey screen gets the survey id and its state as int extras.
		launch(this, QuestionActivity.class, param);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//从问卷页面返回时，则刷新数据
		if(needRefresh == 1) {
			needRefresh = 0;
			
			this.questionList = new ArrayList<QuestionListInfo>();
			this.adapter = new QuestionListAdapter(this);
			this.adapter.setItems(questionList);
			this.listView.setAdapter(adapter);
			
			page = 1;
			
			loadQuestions();
		}
	}

}
