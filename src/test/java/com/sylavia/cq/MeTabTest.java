/*
 * Exercises the Me tab of the home screen. mePage logs in, taps the personal menu, waits for pager
 * fragment 4 and then for its points line to show a number. Each test taps from that page into
 * points and their history, welfare sign-up, favourites or sharing. The helpers from HomeTabTest
 * are shared: home is the home activity the controls are tapped on, next builds the screen an
 * activity started, text and Servers.screenText give a screen's visible text joined by " | ", and
 * until, toastAfter and loaded wait for text, a toast or a loaded page. The last test builds its
 * screens straight from intents.
 */
package com.sylavia.cq;

import static com.sylavia.cq.HomeTabTest.home;
import static com.sylavia.cq.HomeTabTest.loaded;
import static com.sylavia.cq.HomeTabTest.next;
import static com.sylavia.cq.HomeTabTest.text;
import static com.sylavia.cq.HomeTabTest.toastAfter;
import static com.sylavia.cq.HomeTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sylavia.cq.activity.BusinessDetailActivity;
import com.sylavia.cq.activity.MyCollectActivity;
import com.sylavia.cq.activity.MyGiftActivity;
import com.sylavia.cq.activity.MyPointActivity;
import com.sylavia.cq.activity.MyPostActivity;
import com.sylavia.cq.activity.OtherUserInfoActivity;
import com.sylavia.cq.activity.PointHistoryActivity;
import com.sylavia.cq.activity.PostDetailActivity;
import com.sylavia.cq.activity.QuarterChooseActivity;
import com.sylavia.cq.activity.RegistrationActivity;
import com.sylavia.cq.activity.SignUpResultActivity;
import com.sylavia.cq.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Me tab: points and their history, welfare and sign-up, favourites, sharing the app, and the
 * screens no control opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

	/**
	 * Holds the home tab's page, so a test can still tap its controls after mePage has moved the
	 * pager to the Me tab; every mePage call replaces it.
	 */
	static View homeTab;

	/** Logs in as "test", opens the home screen and switches to the Me tab. */
	static View mePage() {
		homeTab = HomeTabTest.homePage("test", "123456");
		home.findViewById(R.id.main_menu_personal).performClick();
		// Pager fragments carry tags of the form "android:switcher:<pager id>:<position>", so
		// position 4 is the Me page.
		String tag = "android:switcher:" + R.id.home_pager + ":4";
		Servers.waitFor(() -> home.getFragmentManager().findFragmentByTag(tag) != null);
		View page = home.getFragmentManager().findFragmentByTag(tag).getView();
		// The page counts as ready only once the points line holds digits, e.g. "我的积分 | 35 ".
		Servers.waitFor(() -> Servers.screenText(page).matches(".*我的积分 \\| \\d+ .*"));
		return page;
	}

	@Test
	public void pointsMatchTheirHistory() {
		View me = mePage();
		me.findViewById(R.id.btnUserPoint).performClick();
		MyPointActivity points = next(home, MyPointActivity.class);
		// Waiting for the whole five-cell text ensures the number is present before it is parsed;
		// split on " | " puts it at index 2, e.g. "我的积分 | 我的积分 | 35 | 积分明细 | 积分规则 |" gives 35.
		Servers.waitFor(() -> text(points).matches("我的积分 \\| 我的积分 \\| \\d+ \\| 积分明细 \\| 积分规则 \\|"));
		int total = Integer.parseInt(text(points).split(" \\| ")[2]);
		// The trailing space in the expected text stops a total of 35 from matching 350 on the Me
		// page.
		assertTrue(Servers.screenText(me).contains("我的积分 | " + total + " "));
		points.findViewById(R.id.dose).performClick();
		PointHistoryActivity history = next(points, PointHistoryActivity.class);
		until(history, "注册奖励");
		ListView rows = history.findViewById(R.id.list_view);
		int sum = 0;
		// Every row is drawn through the adapter and must end in "| +n |"; the regex keeps n, e.g.
		// a row ending "| +20 |" adds 20, and a row without that ending makes parseInt throw.
		for (int i = 0; i < rows.getCount(); i++) {
			String row = Servers.screenText(rows.getAdapter().getView(i, null, rows));
			sum += Integer.parseInt(row.replaceAll(".*\\| \\+(\\d+) \\|$", "$1"));
		}
		assertEquals(total, sum);
		// a body the app cannot read shows the connection error
		assertEquals("连接服务器失败，请重试", toastAfter(() -> HomeTabTest.reply(history, "handleResponse", "{}")));
		points.findViewById(R.id.exchange).performClick();
		WebViewActivity rules = next(points, WebViewActivity.class);
		assertEquals("返回 | 积分规则 |", text(rules));
		assertEquals("http://api.village.example/site/StaticHtml/util/integral.html", loaded(rules, R.id.webView));
	}

	@Test
	public void welfareSignUpShowsInMyEvents() {
		View me = mePage();
		// the home tab's welfare list, passed on from the home page
		homeTab.findViewById(R.id.btn_mine2).performClick();
		MyGiftActivity welfare = next(home, MyGiftActivity.class);
		// Item 1 is the event still taking sign-ups and item 2 the ended one; tapping the ended
		// one only toasts, while item 1 opens the event page.
		assertEquals("社区福利 | 社区义诊活动 | 报名中 | 民生路社区活动中心 | 2015-04-12 09:00 | 春节联欢会 | 已结束 | 解放碑广场"
				+ " | 2015-02-15 19:00 | 查看更多 |", text(welfare));
		ListView list = welfare.findViewById(R.id.giftList);
		assertEquals("活动已结束！", toastAfter(() -> Shadows.shadowOf(list).performItemClick(2)));
		Shadows.shadowOf(list).performItemClick(1);
		// The event page opens only after a load, so the test waits for a queued start before
		// building it.
		Servers.waitFor(() -> Shadows.shadowOf(welfare).peekNextStartedActivity() != null);
		WebViewActivity event = next(welfare, WebViewActivity.class);
		assertEquals("返回 | 社区福利 | 立即报名 |", text(event));
		event.findViewById(R.id.webPostBtn).performClick();
		RegistrationActivity form = next(event, RegistrationActivity.class);
		assertTrue(text(form).contains("社区义诊活动"));
		((EditText) form.findViewById(R.id.name)).setText("张三");
		((EditText) form.findViewById(R.id.phonenumber)).setText("12345");
		((EditText) form.findViewById(R.id.count)).setText("2");
		// the server refuses a bad phone number and the form stays
		assertEquals("手机号码格式不正确", toastAfter(() -> form.findViewById(R.id.btnsubmit).performClick()));
		((EditText) form.findViewById(R.id.phonenumber)).setText("13800138000");
		// With a well-formed number the submission succeeds and the result screen is started.
		form.findViewById(R.id.btnsubmit).performClick();
		Servers.waitFor(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
		SignUpResultActivity done = next(form, SignUpResultActivity.class);
		// The regex keeps only the registration number, e.g. "... BM00123 ..." gives BM00123,
		// which must begin with BM001.
		String regNo = text(done).replaceAll(".*(BM\\d+).*", "$1");
		assertTrue(regNo, regNo.startsWith("BM001"));
		// my events on the Me tab list it, and it opens with the registration number
		me.findViewById(R.id.btnUserGift).performClick();
		MyGiftActivity mine = next(home, MyGiftActivity.class);
		until(mine, "社区义诊活动");
		assertTrue(text(mine).startsWith("我的福利 | "));
		// Item 1 in my events is the event just signed up for; its page must show the number
		// captured above.
		Shadows.shadowOf((ListView) mine.findViewById(R.id.giftList)).performItemClick(1);
		Servers.waitFor(() -> Shadows.shadowOf(mine).peekNextStartedActivity() != null);
		assertEquals("返回 | 社区福利 | 报名号：" + regNo + " |", text(next(mine, WebViewActivity.class)));
	}

	@Test
	public void favouritesListByTypeAndOpen() {
		View me = mePage();
		me.findViewById(R.id.btnUserCollect).performClick();
		MyCollectActivity favourites = next(home, MyCollectActivity.class);
		// Waiting for the spinner to go keeps the next assert from passing merely because nothing
		// has loaded yet.
		Servers.waitFor(() -> !HomeTabTest.spinning());
		assertFalse(text(favourites).contains("雨季防潮小妙招"));
		// The tip is only listed under this type, so it appears once this type's tab is tapped.
		favourites.findViewById(R.id.tvFavorIshopping).performClick();
		until(favourites, "雨季防潮小妙招");
		Shadows.shadowOf((ListView) favourites.findViewById(R.id.lvFavorList)).performItemClick(1);
		WebViewActivity tip = next(favourites, WebViewActivity.class);
		assertEquals("返回 | 雨季防潮小妙招 |", text(tip));
		assertEquals("http://api.village.example/site/StaticHtml/tips/1.html", loaded(tip, R.id.webView));
	}

	@Test
	public void shareTheApp() {
		View me = mePage();
		me.findViewById(R.id.btnMyShare).performClick();
		// shareNotice gives the text the share result shows.
		assertEquals("分享完成", HomeTabTest.shareNotice());
	}

	@Test
	public void screensNoControlOpensShowTheirContent() {
		// Built with no intent extras; the list still shows its posts.
		MyPostActivity posts = Robolectric.buildActivity(MyPostActivity.class).setup().get();
		assertTrue(text(posts).startsWith("我的帖子 | 你一个下等兵，这里没你说话的份，滚开 | 社区大杂烩 | 5分钟前 |"));
		Shadows.shadowOf((ListView) posts.findViewById(R.id.giftList)).performItemClick(0);
		PostDetailActivity post = next(posts, PostDetailActivity.class);
		assertTrue(text(post).startsWith("浏览帖子 | 吕布 | 楼主 | 你一个下等兵，这里没你说话的份，滚开 |"));
		assertEquals("发表成功", toastAfter(() -> post.findViewById(R.id.btn_sendReply).performClick()));
		// only the first post shows its picture, also in its row when the list reuses it for another post
		ListView replies = post.findViewById(R.id.postDetailLv);
		// A fresh row for position 0 is then passed as convertView for position 1, so the adapter
		// must hide the photo when it reuses a row and not leave it visible.
		View first = replies.getAdapter().getView(0, null, replies);
		assertEquals(View.VISIBLE, first.findViewById(R.id.s_photo).getVisibility());
		assertEquals(View.GONE, replies.getAdapter().getView(1, first, replies).findViewById(R.id.s_photo).getVisibility());
		Shadows.shadowOf(replies).performItemClick(1);
		// Tapping a reply row opens the poster's profile screen.
		assertEquals("一米阳光 |", text(next(post, OtherUserInfoActivity.class)));
		// With isFirstLogin set, tapping the remind control leaves two quarters in the list.
		QuarterChooseActivity quarters = Robolectric.buildActivity(QuarterChooseActivity.class,
				new Intent().putExtra("isFirstLogin", true)).setup().get();
		quarters.findViewById(R.id.choosed_remind).performClick();
		assertEquals(2, ((ListView) quarters.findViewById(R.id.lv_quarters)).getAdapter().getCount());
		// The title and id come from the extras, and the screen's text starts with that title.
		BusinessDetailActivity business = Robolectric.buildActivity(BusinessDetailActivity.class,
				new Intent().putExtra("title", "洁净洗衣店").putExtra("id", 1)).setup().get();
		assertTrue(text(business).startsWith("洁净洗衣店 |"));
	}
}
