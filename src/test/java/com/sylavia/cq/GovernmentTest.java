/*
 * Covers the government tab, page 2 of the home pager, and the screens it leads to: news, the
 * service guide and bookings, case lookup, suggestions, surveys and the property page. tab() logs
 * a user in, builds home, selects the tab and waits for its data; it stores the home controller
 * and activity in fields, which open() and the later next(home, ...) calls depend on. Helpers for
 * lists, rows, the next screen and toasts come from RepairTest. Chains of screens started for a
 * result are driven by hand, by building each screen from its request and passing results back
 * with receiveResult.
 */
package com.sylavia.cq;

import static com.sylavia.cq.RepairTest.list;
import static com.sylavia.cq.RepairTest.next;
import static com.sylavia.cq.RepairTest.position;
import static com.sylavia.cq.RepairTest.row;
import static com.sylavia.cq.RepairTest.text;
import static com.sylavia.cq.RepairTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sylavia.cq.activity.CheckActivity;
import com.sylavia.cq.activity.CheckResultActivity;
import com.sylavia.cq.activity.GuideActivity;
import com.sylavia.cq.activity.GuideNextActivity;
import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.activity.LoginActivity;
import com.sylavia.cq.activity.NewsListActivity;
import com.sylavia.cq.activity.PostHouseActivity;
import com.sylavia.cq.activity.PostSuggestActivity;
import com.sylavia.cq.activity.PropertyActivity;
import com.sylavia.cq.activity.QuestionActivity;
import com.sylavia.cq.activity.QuestionListActivity;
import com.sylavia.cq.activity.SubRecordActivity;
import com.sylavia.cq.activity.SubResultActivity;
import com.sylavia.cq.activity.SubscribeActivity;
import com.sylavia.cq.activity.SuggestActivity;
import com.sylavia.cq.activity.SuggestListActivity;
import com.sylavia.cq.activity.ThinkingActivity;
import com.sylavia.cq.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GovernmentTest {
	/**
	 * Kept so that tests can pause and resume home, which makes the tab reload its data.
	 */
	ActivityController<HomeActivity> homeController;
	HomeActivity home;

	/** Logs in and opens the government tab once its data has arrived. */
	View tab() {
		// The default account and the community name its tab is expected to show.
		return tab("test", "123456", "民生路社区");
	}

	View tab(String user, String password, String community) {
		Servers.login(user, password);
		homeController = Robolectric.buildActivity(HomeActivity.class).setup();
		home = homeController.get();
		((RadioButton) home.findViewById(R.id.main_menu_message)).setChecked(true);
		ShadowLooper.idleMainLooper();
		// FragmentPagerAdapter's tag for page 2 of the home pager.
		View tab = home.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":2").getView();
		// The community name shows up only once the tab's reply has been handled.
		Servers.waitFor(() -> Servers.screenText(tab).contains(community));
		return tab;
	}

	/** Taps the view of the government tab and creates the screen it opens. */
	<T extends Activity> T open(int id, Class<T> cls) {
		// Calls tab() each time, so every open() logs in again and builds a new home, whose
		// started screen next() then reads.
		tab().findViewById(id).performClick();
		return next(home, cls);
	}

	static String loadedUrl(WebViewActivity web) {
		// The URL last loaded into the screen's web view.
		return Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The first view of the class under root (with the text, if one is given). */
	@SuppressWarnings("unchecked")
	static <T extends View> T find(View root, Class<T> cls, String... text) {
		// The text is compared only when one is given, and only the first one; it assumes that cls
		// is then a TextView type.
		if (cls.isInstance(root) && (text.length == 0 || text[0].equals(((TextView) root).getText().toString()))) {
			return (T) root;
		}
		// Depth-first search in child order, so the first match in layout order wins.
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T v = find(((ViewGroup) root).getChildAt(i), cls, text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	@Test
	public void tabShowsMyAreaNewsAndSuggestionAndOpensThem() {
		View tab = tab();
		String text = Servers.screenText(tab);
		// the headline is the region's newest news (id 10, after 2)
		assertTrue(text, text.contains("渝中区") && text.contains("解放碑街道") && text.contains("社区养老驿站投入使用"));
		assertTrue(text, text.contains("你的建议") && text.contains("社区环境满意度调查"));
		tab.findViewById(R.id.btnRegionIntro).performClick();
		WebViewActivity intro = next(home, WebViewActivity.class);
		assertEquals("渝中区介绍", text(intro, R.id.item_record_date));
		assertTrue(loadedUrl(intro).endsWith("StaticHtml/intro/region1.html"));
		tab.findViewById(R.id.toutiaoTitle).performClick();
		assertTrue(loadedUrl(next(home, WebViewActivity.class)).endsWith("StaticHtml/news/10.html"));
		// Keeps the panel text so the detail screen's title can be compared with it.
		String mine = ((TextView) tab.findViewById(R.id.btnContentSuggest)).getText().toString();
		tab.findViewById(R.id.btnContentSuggest).performClick();
		SuggestActivity suggest = next(home, SuggestActivity.class);
		Servers.waitFor(() -> text(suggest, R.id.sudTitle).equals(mine));
	}

	@Test
	public void tilesAndPanelOpenNothingWithoutTheHomeData() throws Exception {
		// a new QQ user has no community yet, so the home request fails
		Servers.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.btnQQlogin).performClick();
		Servers.waitFor(() -> ((App) login.getApplication()).getUserInfo() != null);
		// Drops the screens started by login, so the final peek on home sees only what the taps
		// started.
		Shadows.shadowOf(login).clearNextStartedActivities();
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((RadioButton) home.findViewById(R.id.main_menu_message)).setChecked(true);
		ShadowLooper.idleMainLooper();
		// The failed home request reports itself with this toast.
		Servers.waitFor(() -> ShadowToast.showedToast("请先选择您所在的小区"));
		Fragment government = home.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":2");
		View tab = government.getView();
		tab.findViewById(R.id.btnRegionIntro).performClick();
		tab.findViewById(R.id.btnCommunityIntro).performClick();
		// a suggestion reply, as one coming before a late home reply, fills the panel
		HomeTabTest.reply(government, "onSuggestLoaded", "{\"return\":1,\"info\":\"操作成功\",\"data\":[{\"id\":1,\"title\":\"建议增设便民座椅\"}]}");
		assertEquals("建议增设便民座椅", ((TextView) tab.findViewById(R.id.btnContentSuggest)).getText().toString());
		tab.findViewById(R.id.btnContentSuggest).performClick();
		// None of the three taps started a screen from home.
		assertNull(Shadows.shadowOf(home).peekNextStartedActivity());
	}

	@Test
	public void newsListShowsRegionAndTypeNewsAndOpensArticle() {
		NewsListActivity news = open(R.id.btnPolicyMore, NewsListActivity.class);
		ListView list = list(news, R.id.lv_news_list);
		String rows = Servers.screenText(list);
		// The default tab lists only the user's own region.
		assertTrue(rows, rows.contains("渝中区启动老旧小区改造") && !rows.contains("江北区"));
		news.findViewById(R.id.btn_tab_news_2).performClick();
		Servers.waitFor(() -> Servers.screenText(list).contains("春季养生小常识"));
		Shadows.shadowOf(list).performItemClick(position(list, "春季养生小常识"));
		WebViewActivity article = next(news, WebViewActivity.class);
		// The article opens by its full static URL.
		assertEquals("http://app.cqnews.net/cqnews/StaticHtml/news/5.html", loadedUrl(article));
	}

	@Test
	public void newsTabTappedBeforeTheListArrivesShowsOnlyItsNews() throws Exception {
		Servers.login("test", "123456");
		NewsListActivity news;
		// the backend answers only once the screen is up
		synchronized (Servers.backend.store()) {
			news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
		}
		// the first tab's reply is in but not yet handled when the user taps another tab
		for (long end = System.currentTimeMillis() + 10000; ShadowLooper.shadowMainLooper().isIdle() && System.currentTimeMillis() < end; ) {
			Thread.sleep(10);
		}
		news.findViewById(R.id.btn_tab_news_2).performClick();
		ListView list = (ListView) news.findViewById(R.id.lv_news_list);
		Servers.waitFor(() -> LifeTest.row(list, "春季养生小常识") >= 0);
		// -1 means the stale reply of the first tab did not replace the second tab's rows.
		assertEquals(-1, LifeTest.row(list, "渝中区启动老旧小区改造"));
	}

	@Test
	public void guideItemIsBookedAndShowsInRecordsAndLookup() {
		GuideActivity guide = open(R.id.btnGuide, GuideActivity.class);
		ListView types = list(guide, R.id.activity_gov_list);
		Shadows.shadowOf(types).performItemClick(position(types, "社会保障"));
		GuideNextActivity items = next(guide, GuideNextActivity.class);
		ListView itemList = list(items, R.id.government_guidenext_gridview);
		Shadows.shadowOf(itemList).performItemClick(position(itemList, "医疗保险参保"));
		WebViewActivity page = next(items, WebViewActivity.class);
		assertTrue(loadedUrl(page).endsWith("StaticHtml/bookitem/2.html"));
		page.findViewById(R.id.webPostBtn).performClick();
		SubscribeActivity form = next(page, SubscribeActivity.class);
		assertEquals("医疗保险参保", text(form, R.id.subProjectTypeName));
		type(form, R.id.subName, "王五");
		type(form, R.id.subIdCard, "500103199001011233");
		type(form, R.id.subPhone, "13812345678");
		form.findViewById(R.id.subBtn).performClick();
		assertEquals("身份证号码格式不正确！", ShadowToast.getTextOfLatestToast());
		// This ID differs from the refused one only in its last character.
		type(form, R.id.subIdCard, "500103199001011232");
		form.findViewById(R.id.subBtn).performClick();
		// With a valid ID the next check is the missing date.
		assertEquals("请选择日期！", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.subDate).performClick();
		Dialog slider = ShadowDialog.getLatestDialog();
		View content = slider.getWindow().getDecorView();
		// DatePicker months start at 0, so 4 is May, shown below as 2030-5-6.
		find(content, DatePicker.class).updateDate(2030, 4, 6);
		TimePicker time = find(content, TimePicker.class);
		time.setCurrentHour(9);
		time.setCurrentMinute(40);
		find(content, Button.class, "确定").performClick();
		assertEquals("2030-5-6 9:30:00", text(form, R.id.time_did));
		form.findViewById(R.id.subBtn).performClick();
		SubResultActivity done = next(form, SubResultActivity.class);
		assertEquals("医疗保险参保", text(done, R.id.subject_tv));
		// Kept to find the booking in the records and in the lookup.
		String bookNo = text(done, R.id.order_no_tv);
		assertTrue(bookNo, bookNo.startsWith("YY"));
		// my bookings
		form.findViewById(R.id.titleBtn).performClick();
		SubRecordActivity records = next(form, SubRecordActivity.class);
		ListView recordList = (ListView) records.findViewById(R.id.listv);
		Servers.waitFor(() -> recordList.getAdapter() != null && recordList.getAdapter().getCount() > 0);
		String row = Servers.screenText(row(recordList, bookNo));
		assertTrue(row, row.contains("医疗保险参保") && row.contains("王五") && row.contains("预约申请已提交") && row.contains("2030-5-6 9:30:00"));
		// An empty JSON body handed to the records callback shows the connection error.
		assertEquals("连接服务器失败，请重试", HomeTabTest.toastAfter(() -> HomeTabTest.reply(records, "onRecordsResult", "{}")));
		// case lookup by the ID number
		CheckActivity check = open(R.id.btnCheck, CheckActivity.class);
		type(check, R.id.et_sid, "500103199001011232");
		check.findViewById(R.id.btn_search).performClick();
		CheckResultActivity found = next(check, CheckResultActivity.class);
		assertEquals(bookNo, text(found, R.id.tv_bookNo));
		assertEquals("医疗保险参保", text(found, R.id.tv_titleName));
	}

	@Test
	public void bookingProjectIsPickedThroughTheGuide() {
		SubscribeActivity form = open(R.id.btnSubscribe, SubscribeActivity.class);
		form.findViewById(R.id.subProjectName).performClick();
		// The form starts the guide for a result, the guide starts the item list for a result, and
		// the results are then handed back from the innermost screen outwards.
		ShadowActivity.IntentForResult pick = Shadows.shadowOf(form).getNextStartedActivityForResult();
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, pick.intent).setup().get();
		ListView types = list(guide, R.id.activity_gov_list);
		Shadows.shadowOf(types).performItemClick(position(types, "民政事务"));
		ShadowActivity.IntentForResult pickItem = Shadows.shadowOf(guide).getNextStartedActivityForResult();
		GuideNextActivity items = Robolectric.buildActivity(GuideNextActivity.class, pickItem.intent).setup().get();
		ListView itemList = list(items, R.id.government_guidenext_gridview);
		Shadows.shadowOf(itemList).performItemClick(position(itemList, "低保申请"));
		// Tapping an item finishes the item list with its result.
		assertTrue(items.isFinishing());
		Shadows.shadowOf(guide).receiveResult(pickItem.intent, Activity.RESULT_OK, Shadows.shadowOf(items).getResultIntent());
		assertTrue(guide.isFinishing());
		Shadows.shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(guide).getResultIntent());
		assertEquals("低保申请", text(form, R.id.subProjectTypeName));
		// a body the app cannot read shows the connection error
		assertEquals("连接服务器失败，请重试", HomeTabTest.toastAfter(() -> HomeTabTest.reply(form, "onBookResponse", "{}")));
	}

	@Test
	public void caseLookupByBookingNumberAndItsRefusals() {
		CheckActivity check = open(R.id.btnCheck, CheckActivity.class);
		check.findViewById(R.id.btn_search).performClick();
		// Both fields are empty, so the search is refused locally.
		assertEquals("请输入身份证号码或者预约号查询！", ShadowToast.getTextOfLatestToast());
		type(check, R.id.et_bookNo, "YY000000000000");
		check.findViewById(R.id.btn_search).performClick();
		// A well-formed number that is not on record is refused by the server, so the toast is
		// waited for.
		waitForToast("号码有误，请检查后提交！");
		type(check, R.id.et_bookNo, "YY201503200001");
		check.findViewById(R.id.btn_search).performClick();
		CheckResultActivity found = next(check, CheckResultActivity.class);
		assertEquals("养老保险办理", text(found, R.id.tv_titleName));
		assertEquals("张三", text(found, R.id.tv_bookName));
		assertEquals("预约申请已接受", text(found, R.id.tv_state));
	}

	@Test
	public void postedSuggestionIsListedAndOpens() {
		// lisi had no suggestion when the tab loaded
		View tab = tab("lisi", "654321", "建新东路社区");
		TextView panel = (TextView) tab.findViewById(R.id.btnContentSuggest);
		// The panel is disabled while the user has no suggestion.
		assertFalse(panel.isEnabled());
		tab.findViewById(R.id.btnPostSuggest).performClick();
		PostSuggestActivity post = next(home, PostSuggestActivity.class);
		post.findViewById(R.id.btn_commit).performClick();
		assertEquals("标题不能为空！", ShadowToast.getTextOfLatestToast());
		type(post, R.id.et_title, "建议增设便民座椅");
		type(post, R.id.et_suggestContent, "解放碑步行街休息座椅太少。");
		post.findViewById(R.id.btn_commit).performClick();
		// The report target is checked only after the title and content have passed.
		waitForToast("请选择上报对象（区县、街道或社区）");
		((RadioButton) post.findViewById(R.id.rb_street)).setChecked(true);
		post.findViewById(R.id.btn_spinner).performClick();
		PopupWindow popup = Shadows.shadowOf(post.getApplication()).getLatestPopupWindow();
		ListView categories = (ListView) popup.getContentView().findViewById(R.id.lv_spinner);
		// The third category, listed later as 社区活动.
		Shadows.shadowOf(categories).performItemClick(2);
		post.findViewById(R.id.btn_commit).performClick();
		waitForToast("提交成功，请耐心等待回复。");
		// A successful post finishes the screen.
		assertTrue(post.isFinishing());
		// The finished screen's button still starts the user's suggestion list.
		post.findViewById(R.id.button_favourite).performClick();
		SuggestListActivity mine = next(post, SuggestListActivity.class);
		ListView list = list(mine, R.id.layout_liust);
		String row = Servers.screenText(row(list, "建议增设便民座椅"));
		assertTrue(row, row.contains("社区活动") && row.contains("观音桥街道"));
		Shadows.shadowOf(list).performItemClick(position(list, "建议增设便民座椅"));
		SuggestActivity one = next(mine, SuggestActivity.class);
		Servers.waitFor(() -> text(one, R.id.sudContent).length() > 0);
		assertEquals("解放碑步行街休息座椅太少。", text(one, R.id.sudContent));
		assertEquals("社区活动", text(one, R.id.sudCategory));
		// A suggestion with no reply hides the reply panel.
		assertEquals(View.GONE, one.findViewById(R.id.replyPanel).getVisibility());
		// back on the tab, its panel shows the new suggestion and opens it
		homeController.pause().resume();
		Servers.waitFor(() -> panel.getText().toString().equals("建议增设便民座椅"));
		assertTrue(panel.isEnabled());
		panel.performClick();
		SuggestActivity shown = next(home, SuggestActivity.class);
		Servers.waitFor(() -> text(shown, R.id.sudTitle).equals("建议增设便民座椅"));
	}

	@Test
	public void tabSurveyIsAnsweredAndCountRises() {
		View tab = tab();
		String before = ((TextView) tab.findViewById(R.id.btnSurveyCount)).getText().toString();
		tab.findViewById(R.id.btnSurvey).performClick();
		// The survey is started for a result from home, so that home can update the count.
		ShadowActivity.IntentForResult started = Shadows.shadowOf(home).getNextStartedActivityForResult();
		QuestionActivity survey = Robolectric.buildActivity(QuestionActivity.class, started.intent).setup().get();
		ListView questions = (ListView) survey.findViewById(R.id.lv_questionlist);
		// The test waits until the adapter holds both questions.
		Servers.waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 2);
		View q1 = questions.getAdapter().getView(0, null, questions);
		View q2 = questions.getAdapter().getView(1, null, questions);
		((RadioGroup) q1.findViewById(R.id.question_group)).check(0);
		survey.findViewById(R.id.tv_submit_question).performClick();
		// With one of two questions answered, the submit is refused.
		assertEquals("请回答完后再提交！谢谢！", ShadowToast.getTextOfLatestToast());
		((RadioGroup) q2.findViewById(R.id.question_group)).check(1);
		survey.findViewById(R.id.tv_submit_question).performClick();
		waitForToast("提交成功，谢谢合作！");
		// Hands the survey's result back to home, which raises the tab's count.
		Shadows.shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, Shadows.shadowOf(survey).getResultIntent());
		// Strips every non-digit to read the count out of the sentence.
		int count = Integer.parseInt(before.replaceAll("\\D", ""));
		assertEquals("已有" + (count + 1) + "人参与了调查", ((TextView) tab.findViewById(R.id.btnSurveyCount)).getText().toString());
	}

	@Test
	public void surveyThatFailedToLoadIsNotSubmitted() {
		Servers.login("test", "123456");
		QuestionActivity survey = Robolectric.buildActivity(QuestionActivity.class,
				new Intent().putExtra("id", 99).putExtra("state", 0)).setup().get();
		waitForToast("调查不存在");
		survey.findViewById(R.id.tv_submit_question).performClick();
		// A survey that failed to load stays open when submit is tapped.
		assertFalse(survey.isFinishing());
	}

	@Test
	public void listedSurveyIsAnsweredThenShowsResults() {
		tab().findViewById(R.id.btnHistoryQuestion).performClick();
		// The controller is kept to pause and resume the list later.
		ActivityController<QuestionListActivity> controller = RepairTest.nextController(home, QuestionListActivity.class);
		QuestionListActivity surveys = controller.get();
		ListView list = list(surveys, R.id.detail_list_view);
		Shadows.shadowOf(list).performItemClick(position(list, "物业服务质量调查"));
		QuestionActivity survey = next(surveys, QuestionActivity.class);
		ListView questions = (ListView) survey.findViewById(R.id.lv_questionlist);
		Servers.waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 1);
		((RadioGroup) questions.getAdapter().getView(0, null, questions).findViewById(R.id.question_group)).check(0);
		survey.findViewById(R.id.tv_submit_question).performClick();
		waitForToast("提交成功，谢谢合作！");
		assertTrue(survey.isFinishing());
		// back on the list, which reloads: the survey now opens with its results
		controller.pause().resume();
		ListView reloaded = list(surveys, R.id.detail_list_view);
		Shadows.shadowOf(reloaded).performItemClick(position(reloaded, "物业服务质量调查"));
		QuestionActivity results = next(surveys, QuestionActivity.class);
		ListView answers = (ListView) results.findViewById(R.id.lv_questionlist);
		Servers.waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getCount() == 1);
		// In result mode the submit button is hidden.
		assertEquals(View.GONE, results.findViewById(R.id.tv_submit_question).getVisibility());
		String shown = Servers.screenText(answers.getAdapter().getView(0, null, answers));
		// The result row shows the option and a percentage.
		assertTrue(shown, shown.contains("好") && shown.contains("%"));
	}

	@Test
	public void propertyPageShowsEstateWishHouseSurveyAndOpensThem() {
		Servers.login("test", "123456");
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Page 0 of the home pager, the home tab.
		View homePage = home.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":0").getView();
		// The community label fills in once the home data has arrived.
		Servers.waitFor(() -> ((TextView) homePage.findViewById(R.id.label_community)).getText().length() > 0);
		homePage.findViewById(R.id.label_community).performClick();
		PropertyActivity property = next(home, PropertyActivity.class);
		Servers.waitFor(() -> text(property, R.id.tv_property_company_name).length() > 0);
		String text = Servers.screenText(property);
		assertTrue(text, text.contains("渝安物业管理有限公司") && text.contains("希望增加停车位") && text.contains("2500元/月"));
		// The house entry is marked 租.
		assertEquals("租", text(property, R.id.tv_house_rent));
		property.findViewById(R.id.tv_question_name).performClick();
		QuestionActivity survey = next(property, QuestionActivity.class);
		Servers.waitFor(() -> text(survey, R.id.tv_question_widget_title).equals("物业服务质量调查"));
		property.findViewById(R.id.tv_owner_name).performClick();
		// The owner row opens ThinkingActivity and the building row opens PostHouseActivity.
		RepairTest.started(property, ThinkingActivity.class);
		property.findViewById(R.id.tv_house_building).performClick();
		RepairTest.started(property, PostHouseActivity.class);
	}
}
