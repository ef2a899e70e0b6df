package com.sylavia.cq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.ProgressDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.activity.LifeTipsActivity;
import com.sylavia.cq.activity.MessageActivity;
import com.sylavia.cq.activity.SearchActivity;
import com.sylavia.cq.activity.SearchResultActivity;
import com.sylavia.cq.activity.SubscribeActivity;
import com.sylavia.cq.activity.WebViewActivity;
import com.sylavia.cq.model.Device;
import com.sylavia.cq.socket.connection.ListenThread;
import com.sylavia.cq.view.listPull.XListView;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Home tab: banners, tips, welfare, unread badge, door opening, search, messages, life tips and the
 * web page screen. "lisi" is used where the server state changes, "test" elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

	static HomeActivity home;

	/** Logs in (a null user stays a guest) and returns the home tab's page once its tips and welfare have loaded. */
	static View homePage(String user, String pwd) {
		Servers.start();
		Intent intent = user == null ? new Intent() : Shadows.shadowOf(Servers.login(user, pwd)).getNextStartedActivity();
		home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		View page = home.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":0").getView();
		Servers.waitFor(() -> ((TextView) page.findViewById(R.id.welfare_title)).getText().length() > 0
				&& ((TextView) page.findViewById(R.id.tips_title)).getText().length() > 0);
		return page;
	}

	/** Starts the screen the activity asked for, checking it is the expected one. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static String text(Activity a) {
		return Servers.screenText(a);
	}

	static void until(Activity a, String shown) {
		Servers.waitFor(() -> text(a).contains(shown));
	}

	static String loaded(Activity a, int webView) {
		return Shadows.shadowOf((WebView) a.findViewById(webView)).getLastLoadedUrl();
	}

	static int icon(View v, int id) {
		android.graphics.drawable.Drawable d = ((ImageView) v.findViewById(id)).getDrawable();
		return d == null ? 0 : Shadows.shadowOf(d).getCreatedFromResId();
	}

	static void waitIcon(View v, int id, int res) {
		Servers.waitFor(() -> icon(v, id) == res);
	}

	static String toastAfter(Runnable action) {
		ShadowToast.reset();
		action.run();
		Servers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Hands the screen's or tab's own reply handler a body the stand-in never sends. */
	static void reply(Object a, String handler, String body) {
		try {
			Method m = a.getClass().getDeclaredMethod(handler, JSONObject.class);
			m.setAccessible(true);
			m.invoke(a, new JSONObject(body));
		} catch (ReflectiveOperationException | JSONException e) {
			throw new AssertionError(e instanceof InvocationTargetException ? e.getCause() : e);
		}
	}

	/** The text of the share result notice ShareHelper posts. */
	static String shareNotice() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Servers.waitFor(() -> !Shadows.shadowOf(nm).getAllNotifications().isEmpty());
		return Shadows.shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	static View row(ListView list, int position) {
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static void swipe(View row, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 10, 0));
	}

	/** A pull down by the finger, starting on the given row of the list. */
	static void pull(ListView list, View row) {
		long t = SystemClock.uptimeMillis();
		float y = row.getTop() + 10;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y + 200, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y + 200, 0));
	}

	@Test
	public void homePageShowsAndOpensBannerTipsAndWelfare() throws Exception {
		View page = homePage("lisi", "654321");
		assertEquals("重庆智慧社区 | 江岸花园 | 搜索新闻、办事、商家 | 开门 | 智慧社区上线啦 | ● | 业主心声 | 家政服务 | 房屋租售 | 社区福利"
				+ " | 生活贴士 | 雨季防潮小妙招 | 衣柜放干燥剂，勤开窗通风。 | 社区福利 | 亲子手工课堂 |", Servers.screenText(page));
		// the dot bar over the banner's title lets the title show through
		View dots = ((ViewGroup) page.findViewById(R.id.alert_slide_view)).getChildAt(1);
		Bitmap bar = ((BitmapDrawable) dots.getBackground()).getBitmap();
		assertTrue(Color.alpha(bar.getPixel(bar.getWidth() / 2, bar.getHeight() / 2)) < 255);
		// the banner's page opens its article
		ViewGroup pages = (ViewGroup) ((ViewGroup) page.findViewById(R.id.alert_slide_view)).getChildAt(0);
		pages.getChildAt(0).performClick();
		WebViewActivity article = next(home, WebViewActivity.class);
		assertEquals("返回 | 详情 |", text(article));
		assertEquals("http://api.village.example/site/StaticHtml/banner/1.html", loaded(article, R.id.webView));
		article.findViewById(R.id.titleBtn).performClick();
		assertEquals("分享完成", shareNotice());
		page.findViewById(R.id.btn_tips).performClick();
		LifeTipsActivity tips = next(home, LifeTipsActivity.class);
		assertEquals("http://api.village.example/portal/StaticHtml/tips/1.html", loaded(tips, R.id.webView1));
		// the welfare entry asks for the sign-up state first
		page.findViewById(R.id.btn_welfare).performClick();
		Servers.waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
		WebViewActivity event = next(home, WebViewActivity.class);
		assertEquals("返回 | 社区福利 | 立即报名 |", text(event));
		assertEquals("http://api.village.example/site/StaticHtml/event/2.html", loaded(event, R.id.webView));
		// a tips page with no entries still goes on to load the welfare
		TextView welfare = page.findViewById(R.id.welfare_title);
		welfare.setText("");
		reply(home.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":0"), "onLiveLoaded", LifeTest.EMPTY_PAGE);
		Servers.waitFor(() -> welfare.getText().toString().equals("亲子手工课堂"));
	}

	@Test
	public void messagesOpenDeleteAndClearTheBadge() {
		View page = homePage("lisi", "654321");
		waitIcon(page, R.id.message, R.drawable.notice_n);
		page.findViewById(R.id.message).performClick();
		Intent request = Shadows.shadowOf(home).getNextStartedActivity();
		MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, request).setup().get();
		until(messages, "亲子手工课堂开始报名");
		XListView list = messages.findViewById(R.id.xlvContent);
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.msg_unread).getVisibility());
		// a tap opens the message's page and marks it read
		swipe(row(list, 1), 100, 100);
		Servers.waitFor(() -> Shadows.shadowOf(messages).peekNextStartedActivity() != null);
		WebViewActivity notice = next(messages, WebViewActivity.class);
		assertEquals("返回 | 社区福利 |", text(notice));
		assertEquals("http://api.village.example/site/StaticHtml/event/2.html", loaded(notice, R.id.webView));
		Servers.waitFor(() -> list.getCount() == 3 && row(list, 1).findViewById(R.id.msg_unread).getVisibility() == View.GONE);
		// a pull down starting on a row refreshes the list: it empties, then reloads
		pull(list, row(list, 1));
		assertEquals(2, list.getCount());
		Servers.waitFor(() -> list.getCount() == 3);
		// a swipe to the right hides the delete button without opening the message
		swipe(row(list, 1), 300, 200);
		swipe(row(list, 1), 200, 300);
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.delete).getVisibility());
		// a swipe to the left shows the delete button, which deletes it on the server
		swipe(row(list, 1), 300, 200);
		row(list, 1).findViewById(R.id.delete).performClick();
		Servers.waitFor(() -> list.getCount() == 2);
		list.refresh();
		until(messages, "暂无通知！");
		assertNull(Shadows.shadowOf(messages).peekNextStartedActivity());
		// back asks for the unread count and hands it to the home tab
		messages.findViewById(R.id.ibSearch).performClick();
		Servers.waitFor(messages::isFinishing);
		Shadows.shadowOf(home).receiveResult(request, Shadows.shadowOf(messages).getResultCode(),
				Shadows.shadowOf(messages).getResultIntent());
		assertEquals(R.drawable.notice_01, icon(page, R.id.message));
	}

	@Test
	public void messageRowOpenedUnderAnotherFingerClosesWithItsDeleteButton() {
		Servers.login("test", "123456");
		MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
		until(messages, "雨季防潮小妙招");
		XListView list = messages.findViewById(R.id.xlvContent);
		// one finger rests on the second row while another swipes the first open; the resting one then swipes right
		long t = SystemClock.uptimeMillis();
		row(list, 2).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		swipe(row(list, 1), 300, 200);
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.delete).getVisibility());
		row(list, 2).dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 400, 10, 0));
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.delete).getVisibility());
	}

	@Test
	public void doorOpensThroughSocketAndClosesConnection() throws Exception {
		List<Throwable> crashes = new ArrayList<>();
		Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
		try {
			// an account with more devices than the popup's three slots, as its login reply would give them
			View page = homePage("test", "123456");
			List<Device> devices = ((App) home.getApplication()).getUserInfo().getDevices();
			devices.addAll(new ArrayList<>(devices));
			assertEquals("开门成功!", openFirstDoor(page, "东大门 | 2栋单元门 | 东大门"));
			// the app closes its end, and its listener stops without crashing the process
			Servers.waitFor(() -> !doorConnections());
			Servers.waitFor(() -> !listening());
			assertEquals("[]", crashes.toString());
			// a torn reply (its first half alone) is skipped, and the whole reply after it still opens the door
			byte[] reply = doorReply(System.currentTimeMillis() / 1000);
			withDoor(() -> assertEquals("开门成功!", openFirstDoor(page, "东大门 | 2栋单元门 | 东大门")),
					Arrays.copyOf(reply, reply.length / 2), reply);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(old);
		}
	}

	@Test
	public void doorShowsControllerErrorAndTimeout() throws Exception {
		assertEquals("设备离线", openFirstDoor(homePage("lisi", "654321"), "北门"));
		View page = homePage("test", "123456");
		Servers.withSilentDoor(() -> {
			long start = System.currentTimeMillis();
			assertEquals("操作超时", openFirstDoor(page, "东大门 | 2栋单元门"));
			assertTrue(System.currentTimeMillis() - start >= 7000);
		});
		// a success reply stamped an hour ago opens nothing; when the controller then closes the
		// connection, the listener ends at once instead of at the timeout
		withDoor(() -> {
			long start = System.currentTimeMillis();
			page.findViewById(R.id.btn_door).performClick();
			View devices = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
			assertEquals("操作超时", toastAfter(() -> {
				devices.findViewById(R.id.img1).performClick();
				Servers.waitFor(() -> !listening());
				assertTrue(System.currentTimeMillis() - start < 7000);
			}));
		}, doorReply(System.currentTimeMillis() / 1000 - 3600));
	}

	static boolean listening() {
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof ListenThread);
	}

	/**
	 * Stands a controller in for the door controller while run runs: it takes the app's command,
	 * writes the chunks 2 s apart and then closes the connection.
	 */
	static void withDoor(Runnable run, byte[]... chunks) throws Exception {
		Servers.withDoor(server -> {
			Thread controller = new Thread(() -> {
				try (Socket c = server.accept()) {
					c.getInputStream().read(new byte[1024]);
					for (byte[] chunk : chunks) {
						c.getOutputStream().write(chunk);
						Thread.sleep(2000);
					}
				} catch (Exception closed) {
				}
			});
			controller.setDaemon(true);
			controller.start();
		}, run);
	}

	/** The controller's success reply to an open command, stamped with the given time (epoch seconds). */
	static byte[] doorReply(long time) {
		byte[] raw = { (byte) 0x80, 0x01, 0, 5, 0, 0, 0, 0, 0, 1, 0, 1,
				(byte) time, (byte) (time >> 8), (byte) (time >> 16), (byte) (time >> 24), 0, 1, (byte) 0x93, 0x04, 0, 0 };
		for (int k = 0; k < raw.length - 1; k++) {
			raw[raw.length - 1] ^= raw[k];
		}
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		frame.write(0x7e);
		for (byte x : raw) {
			if (x == 0x7e || x == 0x7d) {
				frame.write(0x7d);
				frame.write(x == 0x7e ? 0x02 : 0x01);
			} else {
				frame.write(x);
			}
		}
		frame.write(0x7e);
		return frame.toByteArray();
	}

	/** Taps the door button and the first device of the popup; returns the toast shown. */
	static String openFirstDoor(View page, String devices) {
		page.findViewById(R.id.btn_door).performClick();
		PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("选择门禁 | " + devices + " |", Servers.screenText(popup.getContentView()));
		String toast = toastAfter(() -> popup.getContentView().findViewById(R.id.img1).performClick());
		assertFalse(popup.isShowing());
		return toast;
	}

	static boolean doorConnections() {
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("stub-door-client"));
	}

	/** Types the keyword and taps the search row of the given kind (0 news .. 3 welfare). */
	static SearchResultActivity search(View page, String keyword, int kind) {
		page.findViewById(R.id.search_box).performClick();
		SearchActivity search = next(home, SearchActivity.class);
		((EditText) search.findViewById(R.id.searchinput)).setText(keyword);
		ListView choices = search.findViewById(R.id.search_list_search);
		assertEquals("搜索包含\"" + keyword + "\"的福利活动", choices.getAdapter().getItem(3));
		Shadows.shadowOf(choices).performItemClick(kind);
		return next(search, SearchResultActivity.class);
	}

	@Test
	public void searchedGuideItemOpensWebPageWithFavouriteAndBooking() {
		View page = homePage("lisi", "654321");
		SearchResultActivity results = search(page, "养老", 1);
		until(results, "养老保险办理");
		Shadows.shadowOf((ListView) results.findViewById(R.id.listv)).performItemClick(1);
		WebViewActivity item = next(results, WebViewActivity.class);
		assertEquals("返回 | 养老保险办理 | 预约 |", text(item));
		assertEquals("http://api.village.example/site/StaticHtml/bookitem/1.html", loaded(item, R.id.webView));
		View bar = item.getWindow().getDecorView();
		waitIcon(bar, R.id.titleBtn, R.drawable.announce);
		assertEquals("收藏成功！", toastAfter(() -> item.findViewById(R.id.titleBtn).performClick()));
		waitIcon(bar, R.id.titleBtn, R.drawable.ad_dconfirm);
		// the page checks the stored favourite when it opens again
		Shadows.shadowOf((ListView) results.findViewById(R.id.listv)).performItemClick(1);
		WebViewActivity again = next(results, WebViewActivity.class);
		waitIcon(again.getWindow().getDecorView(), R.id.titleBtn, R.drawable.ad_dconfirm);
		again.findViewById(R.id.titleBtn).performClick();
		waitIcon(again.getWindow().getDecorView(), R.id.titleBtn, R.drawable.announce);
		again.findViewById(R.id.editBtn1).performClick();
		assertEquals("分享完成", shareNotice());
		again.findViewById(R.id.webPostBtn).performClick();
		Intent booking = Shadows.shadowOf(again).getNextStartedActivity();
		assertEquals(SubscribeActivity.class.getName(), booking.getComponent().getClassName());
		assertEquals("养老保险办理", booking.getStringExtra("type"));
		assertEquals(1, booking.getIntExtra("typeId", 0));
	}

	@Test
	public void searchedNewsOpensCommunityArticle() {
		SearchResultActivity results = search(homePage("test", "123456"), "开", 0);
		until(results, "江北区开展垃圾分类宣传");
		assertEquals("返回 | 搜索结果 | 江北区开展垃圾分类宣传 | 垃圾分类进社区。 | 查看更多 |", text(results));
		Shadows.shadowOf((ListView) results.findViewById(R.id.listv)).performItemClick(1);
		WebViewActivity article = next(results, WebViewActivity.class);
		assertEquals("返回 | 新闻详情 |", text(article));
		assertEquals("http://api.village.example/site/StaticHtml/news/3.html", loaded(article, R.id.webView));
		// a body the app cannot read shows the connection error
		assertEquals("连接服务器失败，请重试", toastAfter(() -> reply(results, "onListResult", "{}")));
	}

	@Test
	public void searchResultsRefreshAndShowSignUpState() throws Exception {
		View page = homePage("test", "123456");
		SearchResultActivity results = search(page, "手工", 3);
		until(results, "亲子手工课堂");
		XListView list = results.findViewById(R.id.listv);
		// pull-down and load-more keep one row per event
		list.refresh();
		Servers.waitFor(() -> text(results).contains("亲子手工课堂") && !text(results).contains("正在刷新"));
		list.loadMore();
		Servers.waitFor(() -> !text(results).contains("正在加载"));
		assertEquals("返回 | 搜索结果 | 亲子手工课堂 | 报名中 | 建新东路社区文化室 | 2015-04-18 14:00 | 查看更多 |", text(results));
		// once signed up, the event page shows the registration number instead of the sign-up button
		String regNo = signUp(2);
		Shadows.shadowOf(list).performItemClick(1);
		Servers.waitFor(() -> Shadows.shadowOf(results).peekNextStartedActivity() != null);
		WebViewActivity event = next(results, WebViewActivity.class);
		assertEquals("返回 | 社区福利 | 报名号：" + regNo + " |", text(event));
	}

	/** Signs the logged-in user up for the event on the server, as the sign-up screen does. */
	static String signUp(int event) throws Exception {
		int user = ((App) RuntimeEnvironment.getApplication()).getUserInfo().getId();
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
				"http://api.village.example/smart_village_interface/event/toSignUp").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("eventRegInfo.userId=" + user + "&eventRegInfo.t_event_info_id=" + event
				+ "&eventRegInfo.name=Zhang&eventRegInfo.phone=13800138000&eventRegInfo.peopleNum=1").getBytes());
		String reply = new String(c.getInputStream().readAllBytes(), "UTF-8");
		return new JSONObject(reply).getJSONObject("data").getString("regNo");
	}

	@Test
	public void lifeTipsSwitchDatesFavouriteAndShare() {
		View page = homePage("lisi", "654321");
		page.findViewById(R.id.btn_tips).performClick();
		LifeTipsActivity tips = next(home, LifeTipsActivity.class);
		until(tips, "2015-03-20");
		assertEquals("生活小提示 | 2015-03-20 | 2015-03-18 | 2015-03-15 |", text(tips));
		View screen = tips.getWindow().getDecorView();
		waitIcon(screen, R.id.ibtn_praise, R.drawable.praise);
		assertEquals("收藏成功！", toastAfter(() -> tips.findViewById(R.id.ibtn_praise).performClick()));
		waitIcon(screen, R.id.ibtn_praise, R.drawable.praise_half);
		// another date shows its own tip and its own favourite state
		ViewGroup dates = tips.findViewById(R.id.housePosttingScroller);
		dates.getChildAt(1).performClick();
		assertEquals("http://api.village.example/portal/StaticHtml/tips/2.html", loaded(tips, R.id.webView1));
		waitIcon(screen, R.id.ibtn_praise, R.drawable.praise);
		dates.getChildAt(0).performClick();
		waitIcon(screen, R.id.ibtn_praise, R.drawable.praise_half);
		tips.findViewById(R.id.ibtn_praise).performClick();
		waitIcon(screen, R.id.ibtn_praise, R.drawable.praise);
		tips.findViewById(R.id.ibtn_share).performClick();
		assertEquals("分享完成", shareNotice());
	}

	@Test
	public void guestFavouriteAsksToLogIn() {
		homePage(null, null).findViewById(R.id.btn_tips).performClick();
		LifeTipsActivity tips = next(home, LifeTipsActivity.class);
		until(tips, "2015-03-20");
		assertEquals("请登录！", toastAfter(() -> tips.findViewById(R.id.ibtn_praise).performClick()));
		assertFalse(spinning());
		// a first page with fewer dates than tabs binds the dates it has
		reply(tips, "onDatesLoaded", "{\"return\":1,\"info\":\"操作成功\",\"data\":[{\"id\":4,\"titledate\":\"2015-03-22\"}]}");
		ViewGroup dates = tips.findViewById(R.id.housePosttingScroller);
		assertEquals("2015-03-22", ((TextView) dates.getChildAt(0)).getText().toString());
	}

	/** A progress dialog still shows over the screen. */
	static boolean spinning() {
		return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
	}
}
