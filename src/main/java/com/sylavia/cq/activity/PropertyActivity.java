/*
 * Shows the property-service page. initViews() takes the user from App and calls loadProperty(),
 * which shows a progress dialog and sends the district id and user id to "property/information"
 * with a PropertyCallback. onLoadResult() parses a PropertyInfo and, on code 1, fills the sliding
 * view from its wnews list, then showProperty() binds the company, the owner wish, the house
 * listing and the survey. Clicks open posting, house, wish or survey screens, or a call dialog for
 * the company phone.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;

import com.a.a_2;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.EstateInfo;
import com.sylavia.cq.model.HouseInfo;
import com.sylavia.cq.model.PlayViewInfo;
import com.sylavia.cq.model.PropertyInfo;
import com.sylavia.cq.model.QuestionInfo;
import com.sylavia.cq.model.ThinkingInfo;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.PlayViewBinder;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;
import com.sylavia.cq.view.slidingview.AbSlidingPlayView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PropertyActivity extends BaseActivity implements View.OnClickListener {
	private a_2 views;
	private UserInfo user;
	private AbSlidingPlayView slidingPlayView;
	List<PlayViewInfo> playViews;
	/**
	 * Stays null until onLoadResult gets code 1; the survey click cases read it.
	 */
	private PropertyInfo propertyInfo;

	private void initViews() {
		views = getViewFinder();
		user = ((App) getApplicationContext()).getUserInfo();
		slidingPlayView = (AbSlidingPlayView) views.a(R.id.play_view).b();
		loadProperty();
		bindRecord(views, "物业服务", R.drawable.calendatr, 0, 0);
		views.a(R.id.tv_record_back).a(this);
		views.a(R.id.ima_post_enterprise_photo).a(this);
		views.a(R.id.layout_post_rent_house).a(this);
		views.a(R.id.tv_property_company_phone).a(this);
	}

	private void loadProperty() {
		ProgressDialogUtils.showDialog(this, "正在获取物业信息，请稍后...",
				true);
		Map<String, Object> params = new HashMap<String, Object>();
		String action = buildApiUrl("property/information", params);
		// The district id and user id of the App's current user select which property is returned.
		params.put("user.districtId", user.getDistrictId());
		params.put("user.id", user.getId());
		views.a(action, params, JSONObject.class, new PropertyCallback(
				PropertyActivity.this));

	}

	private void showProperty() {
		EstateInfo estate = propertyInfo.getProperty();
		ThinkingInfo wish = propertyInfo.getOwnerwisth();

		HouseInfo house = propertyInfo.getHouse();
		ImageOptions logoOptions = new ImageOptions();
		logoOptions.fallback = R.drawable.avatardefault_mid;
		// With no estate the screen shows a toast and finishes, and none of the sections below are
		// bound.
		if (estate == null) {
			showToast("获取物业信息失败，请重试");
			finish();
		} else {
			views.a(R.id.tv_property_company_name).a(estate.getName());
			views.a(R.id.tv_property_company_phone).a(estate.getPhone());
			// A missing wish or a missing house only shows a toast, and the other sections are
			// still filled.
			if (wish == null) {
				showToast("没有业主心声信息");
			} else {
				// The logo path is appended to a fixed base address, with avatardefault_mid set as
				// the ImageOptions fallback.
				views.a(R.id.tv_owenr_logo)
						.a("http://api.village.example/smart_village_interface/" + wish.getLogo(), logoOptions)
						.a(this);
				views.a(R.id.tv_owner_name).a(wish.getTitle()).a(this);
				views.a(R.id.tv_owner_wish_content).a(wish.getContent());
				views.a(R.id.tv_owner_wish_time).a(wish.getTime());
			}
			if (house == null) {
				showToast("没有房屋租售信息");
			} else {
				views.a(R.id.tv_house_logo)
						.a("http://api.village.example/smart_village_interface/" + house.getHousePhoto(), logoOptions)
						.a(this);
				// The label joins getdName(), getbName(), the building suffix and getuName(), in
				// that order, with no separators.
				views.a(R.id.tv_house_building)
						.a(house.getdName() + house.getbName() + "栋"
								+ house.getuName()).a(this);
				boolean isRent = false;
				// Type 0 means rent, as the house form sends it. Every other type is shown as a sale.
				if (house.getType() == 0) {
					isRent = true;
				}
				// A rent price is shown as is, per month, for example 2500 gives "2500元/月". A sale
				// price is divided by 10000 as a double, so 1500000 gives "150.0万元".
				int price = house.getPrice();
				views.a(R.id.tv_house_rent_price)
						.a(isRent ? price + "元/月" : (double) price / 10000
								+ "万元");
				views.a(R.id.tv_house_rent).a(isRent ? "租" : "售");
				views.a(R.id.tv_house_rent_house_type).a(house.getRental());
				views.a(R.id.tv_house_square).a(house.getSquare() + "");
			}
			QuestionInfo question = propertyInfo.getSurvey();
			// The survey views get their click listeners only when a survey exists, so the survey
			// cases in onClick only run when getSurvey() is non-null.
			if (question != null) {
				views.a(R.id.tv_question_name).a(question.getTitle())
						.a(this);
				views.a(R.id.tv_question_count)
						.a("已有" + question.getCount() + "人参与了调查");
				views.a(R.id.tv_question_property_name)
						.a(question.getProperty_name() + "发起");
				views.a(R.id.layout_question).a(this);
			}
		}
	}

	protected void onLoadResult(JSONObject json) {
		ProgressDialogUtils.dismissDialog(PropertyActivity.this);
		if (json != null) {
			BaseJsonResult<PropertyInfo> result = ECJSon2BeanUtils
					.tojsonBaseJSonResult(PropertyInfo.class,
							StringUtils.toTrimmedString(json));
			if (result != null) {
				if (result.getCode() == 1) {
					propertyInfo = (PropertyInfo) result.getData();
					// The news list from the same response feeds the sliding play view before the
					// rest of the page is bound.
					playViews = propertyInfo.getWnews();
					PlayViewBinder.fillPlayView(PropertyActivity.this,
							playViews, slidingPlayView);
					slidingPlayView
							.setOnItemClickListener(new PlayViewClickListener(
									PropertyActivity.this));
					showProperty();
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
		case R.id.ima_post_enterprise_photo:
			launch(this, PostingActivity.class, null);
			break;
		case R.id.tv_property_company_phone:
			String phone=views.a(R.id.tv_property_company_phone)
					.k().toString();
			phone=phone.replace("-", "");
			showCallDialog(phone);
			break;
		case R.id.layout_post_rent_house:
			launch(this, HousePosttingActivity.class, null);
			break;
		case R.id.tv_owenr_logo:
			launch(this, ThinkingActivity.class, null);
			break;
		case R.id.tv_owner_name:
			launch(this, ThinkingActivity.class, null);
			break;
		case R.id.tv_house_logo:
			launch(this, PostHouseActivity.class, null);
			break;
		case R.id.tv_house_building:
			launch(this, PostHouseActivity.class, null);
			break;
		case R.id.tv_question_name:
		case R.id.layout_question:
			// Both survey views pass "id" and "state", the keys QuestionActivity.loadSurvey()
			// reads.
			Bundle bundle = new Bundle();
			bundle.putInt("id", propertyInfo
					.getSurvey().getSurveyId());
			bundle.putInt("state", propertyInfo
					.getSurvey().getUser_state());
			launch(this, QuestionActivity.class, bundle);
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_property);
		initViews();
	}

}
