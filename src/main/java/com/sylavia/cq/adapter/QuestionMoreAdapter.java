/*
 * Renders survey questions from QuestionMoreInfo items into list_item_26 rows, in one of two modes
 * fixed at construction. In mode 1 each answer becomes a RadioButton whose id is its index, and
 * the group is tagged with the question and wired to a shared QuestionCheckListener, which records
 * the pick. In any other mode the answers are shown as results: each answer's share of the summed
 * check counts is rounded to a whole percent and shown as text and as progress.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.sylavia.cq.R;
import com.sylavia.cq.model.QuestionAnswerInfo;
import com.sylavia.cq.model.QuestionMoreInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 类说明： 有更多内容的调查问题适配器
 */

public class QuestionMoreAdapter extends BaseListAdapter<QuestionMoreInfo> {
	private int mode = 0;

	OnCheckedChangeListener checkListener = new QuestionCheckListener(this);

	public QuestionMoreAdapter(Context context, int mode) {
		super(context);

		this.mode = mode;
	}

	// 计算百分比
	private String percentage(int count, int sum) {
		// Returns a whole-number string, rounded half up: 1 of 3 gives 33.33, so "33", and 2 of 3
		// gives 66.67, so "67"; a zero sum returns "0" instead of dividing.
		String result = "0";
		if (0 != sum) {
			BigDecimal db = new BigDecimal(count / (double) sum * 100);
			result = "" + db.setScale(0, BigDecimal.ROUND_HALF_UP);
		}

		return result;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is never reused, so the buttons
		// and result rows added below never pile up on a recycled row.
		convertView = inflater.inflate(R.layout.list_item_26, null);
		QuestionMoreInfo questionMoreInfo = items.get(position);
		TextView content = (TextView) convertView.findViewById(R.id.content);
		content.setText((position + 1) + "、" + questionMoreInfo.getContent());

		List<QuestionAnswerInfo> answerList = questionMoreInfo.getAnswer();

		int len = answerList.size();

		if (1 == mode) {
			// mode=1,单选
			RadioGroup radioGroup = (RadioGroup) convertView.findViewById(R.id.question_group);
			radioGroup.setVisibility(View.VISIBLE);

			for (int i = 0; i < len; ++i) {
				RadioButton radioButton = new RadioButton(context);
				QuestionAnswerInfo answerInfo = answerList.get(i);
				radioButton.setText(answerInfo.getContent());
				// Ids 0, 1, 2 and so on follow the child order, which QuestionCheckListener uses
				// to find the chosen answer.
				radioButton.setId(i);
				radioGroup.addView(radioButton);
			}

			radioGroup.setTag(questionMoreInfo);
			radioGroup.setOnCheckedChangeListener(checkListener);
		} else {
			// 只展示结果，没法选择
			int sum = 0;
			for (int i = 0; i < len; ++i) {
				sum += answerList.get(i).getChecknumber();
			}

			for (int i = 0; i < len; ++i) {
				ViewGroup answerView = (ViewGroup) convertView.findViewById(R.id.question_answer);
				View itemView = inflater.inflate(R.layout.list_item_10, null);
				TextView titleTextView = (TextView) itemView.findViewById(R.id.answer);
				TextView percentView = (TextView) itemView.findViewById(R.id.percent);
				ProgressBar percentBar = (ProgressBar) itemView.findViewById(R.id.percentBar);

				QuestionAnswerInfo answer = answerList.get(i);
				String percent = percentage(answer.getChecknumber(), sum);
				titleTextView.setText(answer.getContent());
				percentView.setText(percent + "%");
				// percentage returns a whole number with no decimal part, so parseInt accepts it.
				percentBar.setProgress(Integer.parseInt(percent));

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = 5;
				answerView.addView(itemView, layoutParams);
			}
		}

		return convertView;
	}
}
