/*
 * Turns a radio selection in a survey question into an Answerinfo and hands it to
 * QuestionActivity.addAnswer. It relies on QuestionMoreAdapter tagging the RadioGroup with its
 * QuestionMoreInfo and adding one button per answer, in answer order.
 */
package com.sylavia.cq.adapter;

import android.widget.RadioGroup;

import com.sylavia.cq.activity.QuestionActivity;
import com.sylavia.cq.model.Answerinfo;
import com.sylavia.cq.model.QuestionMoreInfo;

/**
 * 类说明： 事件处理
 */
class QuestionCheckListener implements RadioGroup.OnCheckedChangeListener {
	final QuestionMoreAdapter adapter;

	QuestionCheckListener(QuestionMoreAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int firstId = group.getChildAt(0).getId();

		QuestionMoreInfo item = (QuestionMoreInfo) group.getTag();

		int len = item.getAnswer().size();
		int index = 0;
		// Maps the checked id back to a child position, since the adapter gives button i the id i;
		// if nothing matches, index stays 0 and the first answer is recorded.
		for (int i = 0; i < len; ++i) {
			int curId = group.getChildAt(i).getId();
			if (curId == checkedId) {
				index = i;
			}
		}

		Answerinfo answerInfo = new Answerinfo();
		answerInfo.setQuestionId(item.getQuestionId());
		answerInfo.setItemId(item.getAnswer().get(index).getItemId());
		((QuestionActivity) adapter.context).addAnswer(answerInfo);
	}
}
