/*
 * Runs a survey whose id and user state come in as extras. loadSurvey() sends both to
 * "survey/seacrhGovernmentSurvey" with a QuestionCallback. onLoadResult() stores the QuestionInfo,
 * and showSurvey() lists its questions, either answerable or read-only. addAnswer() keeps at most
 * one answer per question id. submitSurvey() sends the answers as a JSON array to
 * "survey/pushSurvey", and onSubmitResult() returns RESULT_OK and finishes on code 1.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;

import com.a.a_2;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.QuestionMoreAdapter;
import com.sylavia.cq.model.Answerinfo;
import com.sylavia.cq.model.QuestionInfo;
import com.sylavia.cq.model.QuestionMoreInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActivity extends BaseActivity implements View.OnClickListener {
	private a_2 views;
	private QuestionMoreAdapter adapter;
	private int surveyId;
	private QuestionInfo survey;
	private int userState;
	private void initViews() {
		views = getViewFinder();
		bindRecord(views, "调查", R.drawable.calendatr, 0, 0);
		views.a(R.id.tv_record_back).a(this);
		views.a(R.id.tv_submit_question).a(this);
		// The list must exist before loadSurvey(), because answers can only be added once the list
		// is shown.
		answers = new ArrayList<Answerinfo>();
		loadSurvey();
		views.a(R.id.tv_question_widget_title).a("共建和谐小区");
	}
	private void loadSurvey(){
		// Both extras must be present as Integers, because a missing one fails when it is unboxed.
		surveyId=(Integer)getExtra("id");
		userState=(Integer)getExtra("state");
		ProgressDialogUtils.showDialog(this, "正在打开问卷，请稍后...",
				true);
		Map<String, Object> params = new HashMap<String, Object>();
		String action = buildApiUrl("survey/seacrhGovernmentSurvey", params);
		params.put("survey.id", surveyId);
		params.put("state", userState);
		views.a(action, params, JSONObject.class, new QuestionCallback(QuestionActivity.this));
	}
	private void showSurvey(){
		views.a(R.id.tv_question_widget_title).a(survey.getTitle());
		List<QuestionMoreInfo> items=new ArrayList<QuestionMoreInfo>();
		items=survey.getQuestion();
		
		// Mode 1 is used only for an open survey (state 1) that this user has not yet done (state
		// 0). Every other case uses mode 0 and hides the submit button.
		if(survey.getState()==1 && userState==0){
			adapter=new QuestionMoreAdapter(this,1);
			adapter.setItems(items);
			views.a(R.id.lv_questionlist).a(adapter);
		}else{
			adapter=new QuestionMoreAdapter(this,0);
			adapter.setItems(items);
			views.a(R.id.lv_questionlist).a(adapter);
			views.a(R.id.tv_submit_question).d(View.GONE);
		}
	}
	private void submitSurvey(){
		// Without a loaded survey there is nothing to submit; its load failure was shown then.
		if (survey == null) {
			return;
		}
		// Because addAnswer keeps one answer per question id, this count check stands for "every
		// question answered". For example, 3 questions with 2 answers shows the toast.
		if(answers.size()>=survey.getQuestion().size()){
			//答案列表
			JSONArray array=new JSONArray();
			JSONObject json;
			for (int i = 0; i < answers.size(); i++) {
				json=new JSONObject();
				try {
					json.put("questionId", answers.get(i).getQuestionId());
					json.put("itemId", answers.get(i).getItemId());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				array.put(json);
			}
				String param=array.toString();
				Map<String, Object> params = new HashMap<String, Object>();
				String action = buildApiUrl("survey/pushSurvey", params);
				params.put("user.id", ((App)QuestionActivity.this.getApplication()).getUserInfo().getId());
				params.put("survey.id", surveyId);
				params.put("questionList", param);
				views.a(action, params, JSONObject.class, new QuestionReplyCallback(QuestionActivity.this));
				return;
		}else{
			showToast("请回答完后再提交！谢谢！");
			return;
		}
		
	}
	private List<Answerinfo> answers;
	/**
	 * An earlier answer with the same question id is removed and the new one is appended, so a
	 * changed answer moves to the end. For example, [q1, q2] plus a new q1 gives [q2, q1].
	 */
	public void addAnswer(Answerinfo answer){
		int size = answers.size();
		if(size!=0){
			for (int i = 0; i < size; i++) {
				if(answers.get(i).getQuestionId()==answer.getQuestionId()){
					answers.remove(i);
					size=answers.size();
				}
			}
		}
		answers.add(answer);
	}
	protected void onLoadResult(JSONObject json) {
		ProgressDialogUtils.dismissDialog(QuestionActivity.this);
		if (json != null) {
			BaseJsonResult<QuestionInfo> result = ECJSon2BeanUtils
					.tojsonBaseJSonResult(QuestionInfo.class,
							StringUtils.toTrimmedString(json));
			if (result != null) {
				if (result.getCode() == 1) {
					
					// The survey is set only on code 1; until then submitSurvey() returns at once.
					survey=(QuestionInfo) result.getData();
					showSurvey();
				} else {
					showToast(result.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}
	protected void onSubmitResult(JSONObject json) {
		ProgressDialogUtils.dismissDialog(QuestionActivity.this);
		if (json != null) {
			BaseJsonResult<Void> result = ECJSon2BeanUtils
					.tojsonBaseJSonResult(Void.class,
							StringUtils.toTrimmedString(json));
			if (result != null) {
				if (result.getCode() == 1) {
					
					showToast("提交成功，谢谢合作！");
					// The starting intent is returned with RESULT_OK so the caller can tell the
					// survey was submitted.
					setResult(RESULT_OK, getIntent());
					finish();
				} else {
					showToast(result.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_record_back:
			finish();
			break;
		case R.id.tv_submit_question:
			submitSurvey();
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		initViews();
	}

}
