/*
 * Tests the life-service screens and holds helpers that HouseTest imports: logging in and opening
 * screens, following started activities, tapping list rows, answering chooser, camera, crop and
 * album results, reading toasts, and swapping in a fixed backend reply. Robolectric never launches
 * a started activity, so each test builds the next screen from its recorded intent with next, or
 * runs a chooser and returns its result with choose. Most helpers wait through Servers.waitFor
 * because lists and details fill in after asynchronous requests. withBackendReply stops the shared
 * backend and afterwards restarts it on the same store, so data written earlier stays visible to
 * later steps and tests.
 */
package com.sylavia.cq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.sun.net.httpserver.HttpServer;
import com.sylavia.cq.activity.AuntActivity;
import com.sylavia.cq.activity.AuntDetailActivity;
import com.sylavia.cq.activity.AuntPostActivity;
import com.sylavia.cq.activity.ChooseAddrActivity;
import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.activity.HouseResultActivity;
import com.sylavia.cq.activity.LifeTipsActivity;
import com.sylavia.cq.activity.MapActivity;
import com.sylavia.cq.activity.MyGiftActivity;
import com.sylavia.cq.activity.NearByActivity;
import com.sylavia.cq.activity.NearByListActivity;
import com.sylavia.cq.activity.PostingActivity;
import com.sylavia.cq.activity.ThinkingActivity;
import com.sylavia.cq.activity.WebViewActivity;
import com.sylavia.cq.view.listPull.XListView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;
import stubs.server.Store;

/**
 * Life services: the life tab, aunts, nearby merchants and their map, owner wishes.
 * Helpers here are shared with HouseTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeTest {

	/** Logs in as test and opens the tab host. */
	static HomeActivity home() {
		// Clears whatever the login screen started so that a later call to next sees only the
		// activities this test starts.
		shadowOf(Servers.login("test", "123456")).clearNextStartedActivities();
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/** Logs in as test and opens a screen directly. */
	static <T extends Activity> T open(Class<T> cls) {
		// Same login as home, then builds cls with no intent, so a screen that reads extras gets
		// none.
		shadowOf(Servers.login("test", "123456")).clearNextStartedActivities();
		return Robolectric.buildActivity(cls).setup().get();
	}

	static View page(HomeActivity home, int n) {
		// FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this
		// finds page n directly; a page that has not been created yet gives a null fragment and a
		// NullPointerException.
		Fragment f = home.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":" + n);
		return f.getView();
	}

	/** Builds the activity started last, as the system would, once it has been started. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// peek leaves the intent queued, so getNextStartedActivity below takes that same intent.
		Servers.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent i = shadowOf(from).getNextStartedActivity();
		// Comparing the component class name makes a start of any other screen fail here, before
		// it is built.
		assertEquals(expected.getName(), i.getComponent().getClassName());
		// setup takes the new activity through create, start and resume, so its views and first
		// requests are ready on return.
		return Robolectric.buildActivity(expected, i).setup().get();
	}

	/** Waits for a row showing the text and taps it. */
	static void tapRow(ListView list, String text) {
		// Rows can appear after an asynchronous load, so the position is looked up again once the
		// wait ends.
		Servers.waitFor(() -> row(list, text) >= 0);
		int pos = row(list, text);
		// A fresh row view from the adapter serves as the clicked view, and the position is passed
		// as the id too.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
	}

	static int row(ListView list, String text) {
		// Stops before the footers and starts after the headers: with 1 header, a count of 6 and 1
		// footer, n is 5 and positions 1 to 4 are checked; a list with no adapter has no rows and
		// gives -1.
		int n = list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
		for (int i = list.getHeaderViewsCount(); i < n; i++) {
			// A row matches on a substring of its screen text, so the first row containing the
			// text wins.
			if (Servers.screenText(list.getAdapter().getView(i, null, list)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	/** Runs the chooser started for a result, taps its row with the text and hands the result back. */
	static void choose(Activity from, Class<? extends Activity> chooser, int listId, String text) {
		// The chooser must be the next activity started for a result; its own intent is reused so
		// it sees the caller's extras.
		ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(chooser.getName(), req.intent.getComponent().getClassName());
		Activity c = Robolectric.buildActivity(chooser, req.intent).setup().get();
		tapRow((ListView) c.findViewById(listId), text);
		// Passes on the chooser's result code and intent exactly as its setResult left them.
		shadowOf(from).receiveResult(req.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		// Clearing keeps the chooser request from being read again as the next started activity.
		shadowOf(from).clearNextStartedActivities();
	}

	/** The content of the popup shown last. */
	static View popup() {
		// The last popup shown is returned even if it has since been dismissed.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	static Intent shot() {
		// A camera result carries its thumbnail bitmap under the data extra; here a blank 40x30
		// bitmap plays that part.
		return new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
	}

	/** Taps the photo view, takes a picture with the popup's camera button, and the crop step returns. */
	static void takePhoto(Activity a, int photoView) {
		// Mounted storage lets the camera step save its shot to the SD card cache.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		a.findViewById(photoView).performClick();
		popup().findViewById(R.id.popup_action_btn1).performClick();
		ShadowActivity.IntentForResult cam = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", cam.intent.getAction());
		shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, shot());
		// After the camera result the screen must ask for a crop; that request is answered with
		// RESULT_OK and no data.
		ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null);
		shadowOf(a).clearNextStartedActivities();
	}

	/** Taps the photo view, picks from the album with the popup's second button; the cropper writes its output. */
	static void pickPhoto(Activity a, int photoView) throws Exception {
		a.findViewById(photoView).performClick();
		popup().findViewById(R.id.popup_action_btn2).performClick();
		ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
		// The album request is a GET_CONTENT intent with an output uri extra; the test acts as the
		// cropper by writing a 30x30 JPEG to that path before answering.
		assertEquals(Intent.ACTION_GET_CONTENT, crop.intent.getAction());
		File out = new File(((Uri) crop.intent.getParcelableExtra("output")).getPath());
		// The parent folder is made first, because FileOutputStream fails when it is missing.
		out.getParentFile().mkdirs();
		try (FileOutputStream f = new FileOutputStream(out)) {
			Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, f);
		}
		shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null);
		shadowOf(a).clearNextStartedActivities();
	}

	/** A page answered as found but with no entries, which the app's requests never get from the stand-in. */
	static final String EMPTY_PAGE = "{\"return\":1,\"info\":\"操作成功\",\"data\":[]}";

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps the view and waits for a new toast. */
	static String tapForToast(Activity a, int id) {
		// Resetting first keeps a toast left from an earlier tap from satisfying the wait.
		ShadowToast.reset();
		a.findViewById(id).performClick();
		Servers.waitFor(() -> ShadowToast.getLatestToast() != null);
		return toast();
	}

	/** Stands a server that answers every request with the body in for the backend while it runs. */
	static void withBackendReply(String body, Runnable run) throws Exception {
		// The store is kept so that the restarted backend holds all the data created before and
		// during the run.
		Store db = Servers.backend.store();
		Servers.backend.stop();
		// Binds loopback port 80, which the backend has just released, with a backlog of 50.
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 50);
		http.createContext("/", ex -> {
			// Every path gets status 200 and the body encoded as UTF-8; the length header uses the
			// byte count, which differs from the character count for non-ASCII bodies.
			byte[] b = body.getBytes("UTF-8");
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		http.start();
		try {
			run.run();
		} finally {
			// The finally block restores the backend even when run throws, for example on a failed
			// assertion.
			http.stop(0);
			Servers.backend = Backend.start(80, db);
		}
	}

	/** Runs while the cache files the app names by the time (pattern) for now and the next second are folders, which cannot be opened for writing. */
	static void withUnwritablePhoto(String pattern, Runnable run) {
		File[] taken = new File[2];
		// Covers the current second and the next one in case the clock ticks before the app names
		// its file: at 12:00:00.9 the app may already use 12:00:01.
		for (int s = 0; s < 2; s++) {
			taken[s] = new File("/sdcard/ZHSQCache/" + DateFormat.format(pattern, System.currentTimeMillis() + s * 1000) + ".jpg");
			// mkdirs makes each name a folder, and a folder cannot be opened for writing as a
			// file.
			taken[s].mkdirs();
		}
		try {
			run.run();
		} finally {
			for (File f : taken) {
				// delete removes the folders, which stay empty because nothing could be written
				// into them.
				f.delete();
			}
		}
	}

	@Test
	public void lifeTabShowsBannersAndAuntsAndOpensItsScreens() throws Exception {
		HomeActivity home = home();
		View life = page(home, 1);
		// Both texts must be present before the page text is read once for the checks below.
		Servers.waitFor(() -> Servers.screenText(life).contains("陈阿姨") && Servers.screenText(life).contains("周边生活优惠"));
		String text = Servers.screenText(life);
		assertTrue(text, text.contains("王阿姨 | 25元/小时 | 保洁、钟点工 | 来自：巴渝家政服务公司"));
		assertTrue(text, text.contains("周边生活优惠"));

		life.findViewById(R.id.life_aunt1).performClick();
		// The first aunt slot passes id 2 under the int extra.
		assertEquals(2, next(home, AuntDetailActivity.class).getIntent().getIntExtra("int", 0));
		life.findViewById(R.id.life_secret).performClick();
		next(home, AuntActivity.class);
		life.findViewById(R.id.life_nearby).performClick();
		next(home, NearByActivity.class);
		life.findViewById(R.id.life_gift).performClick();
		assertTrue(next(home, MyGiftActivity.class).getIntent().hasExtra("list"));
		life.findViewById(R.id.life_event).performClick();
		next(home, LifeTipsActivity.class);
		// the banner's page opens in the web view
		View banner = ((ViewGroup) ((ViewGroup) life.findViewById(R.id.life_play_view)).getChildAt(0)).getChildAt(0);
		// The first banner is child 0 of the play view's first child.
		banner.performClick();
		assertEquals("banner/3.html", next(home, WebViewActivity.class).getIntent().getStringExtra("url"));
		// pages found but empty: no aunts shows the placeholder, no tips a notice
		Fragment tab = home.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":1");
		// Hands EMPTY_PAGE to the tab fragment's onAuntResponse by name, without a request to the
		// backend.
		HomeTabTest.reply(tab, "onAuntResponse", EMPTY_PAGE);
		assertTrue(Servers.screenText(life).contains("暂无家政信息") && !Servers.screenText(life).contains("王阿姨"));
		HomeTabTest.reply(tab, "onLifeTipsResponse", EMPTY_PAGE);
		assertEquals("没有生活贴士信息", toast());
	}

	@Test
	public void auntListOpensDetailWithCallAndShare() {
		// Storage is mounted before the detail opens, because the detail saves her photo to the SD
		// card.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HomeActivity home = home();
		page(home, 0).findViewById(R.id.aunt).performClick();
		AuntActivity aunts = next(home, AuntActivity.class);
		XListView list = (XListView) aunts.findViewById(R.id.listView);
		tapRow(list, "陈阿姨");
		AuntDetailActivity detail = next(aunts, AuntDetailActivity.class);
		Servers.waitFor(() -> Servers.screenText(detail).contains("陈阿姨"));
		String text = Servers.screenText(detail);
		assertTrue(text, text.contains("陈阿姨 | 收费标准 | 6800元/月 | 服务类型 | 月嫂、育儿 | 所属公司 | 江城月嫂中心 | 电话 | 138-2345-6789"));
		// her photo is saved on the SD card for sharing
		Servers.waitFor(() -> new File(Environment.getExternalStorageDirectory(), "ZHSQCache/share.jpg/share.jpg").length() > 0);
		// Confirming the call starts a dial intent whose tel uri holds the digits without dashes.
		detail.findViewById(R.id.aunt_call).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Servers.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		assertEquals("tel:13823456789", shadowOf(detail).getNextStartedActivity().getData().toString());
		// Share is tapped once the photo file exists.
		detail.findViewById(R.id.titlebar_btn_right).performClick();

		// loading more asks for page 2, which is empty and says so; pull to refresh reloads page 1 in place of the rows
		int rows = list.getAdapter().getCount();
		// loadMore requests page 2, and the row count must not change.
		list.loadMore();
		// The list text ends with the more label once loading has ended.
		Servers.waitFor(() -> Servers.screenText(aunts).endsWith("查看更多 |"));
		RepairTest.waitForToast("暂无家政信息");
		assertEquals(rows, list.getAdapter().getCount());
		list.refresh();
		// Refresh keeps the same count, and the wait also needs the refreshing label to be gone.
		Servers.waitFor(() -> list.getAdapter().getCount() == rows && !Servers.screenText(aunts).contains("正在刷新"));

		// a detail that failed to load has nothing to share, and its share button does nothing
		AuntDetailActivity gone = Robolectric.buildActivity(AuntDetailActivity.class, new Intent().putExtra("int", 999)).setup().get();
		// Id 999 is not in the store, so the detail reports it missing; the share tap that follows
		// must not throw.
		RepairTest.waitForToast("阿姨信息不存在");
		gone.findViewById(R.id.titlebar_btn_right).performClick();
	}

	@Test
	public void publishAuntWithCameraPhotoShowsResultAndListsHer() {
		HomeActivity home = home();
		page(home, 1).findViewById(R.id.life_secret).performClick();
		AuntActivity aunts = next(home, AuntActivity.class);
		aunts.findViewById(R.id.titlebar_btn_right).performClick();
		AuntPostActivity post = next(aunts, AuntPostActivity.class);
		post.findViewById(R.id.item_aunt_post_service_type_puit).performClick();
		post.findViewById(R.id.item_aunt_post_service_type_monthnurse).performClick();
		// Puit, monthnurse and weekend are all tapped, yet the listed types come out as 保洁、月嫂
		// only.
		post.findViewById(R.id.item_aunt_post_service_type_weekend).performClick();
		type(post, R.id.item_aunt_post_name, "赵阿姨");
		type(post, R.id.item_aunt_post_age, "50");
		type(post, R.id.item_aunt_post_company, "好帮手家政");
		type(post, R.id.item_aunt_post_telephone, "13712345678");
		type(post, R.id.item_aunt_post_fee_scale, "30元/小时");
		// The avatar goes through both the camera step and the crop step.
		takePhoto(post, R.id.item_aunt_post_avatar);
		post.findViewById(R.id.item_aunt_post_choosed_car_owner_address).performClick();
		choose(post, ChooseAddrActivity.class, R.id.xlisview_place, "阳光花园");
		post.findViewById(R.id.item_aunt_upload_btn).performClick();
		HouseResultActivity result = next(post, HouseResultActivity.class);
		assertTrue(Servers.screenText(result).contains("您的信息发布成功"));
		// On success the form finishes itself after starting the result screen.
		assertTrue(post.isFinishing());

		// A freshly built list requests the aunts again, so the new entry shows up.
		AuntActivity again = Robolectric.buildActivity(AuntActivity.class).setup().get();
		Servers.waitFor(() -> Servers.screenText(again).contains("赵阿姨"));
		assertTrue(Servers.screenText(again).contains("赵阿姨 | 30元/小时 | 保洁、月嫂 | 来自：好帮手家政"));
	}

	@Test
	public void auntFormRefusedUntilCompleteAndWithoutPhoto() {
		AuntPostActivity post = open(AuntPostActivity.class);
		assertEquals("请选择服务类型！", tapForToast(post, R.id.item_aunt_upload_btn));
		// a second tap deselects the service type
		post.findViewById(R.id.item_aunt_post_service_type_nanny).performClick();
		post.findViewById(R.id.item_aunt_post_service_type_nanny).performClick();
		assertEquals("请选择服务类型！", tapForToast(post, R.id.item_aunt_upload_btn));
		post.findViewById(R.id.item_aunt_post_service_type_nanny).performClick();
		assertEquals("姓名不能为空！", tapForToast(post, R.id.item_aunt_upload_btn));
		type(post, R.id.item_aunt_post_name, "钱阿姨");
		type(post, R.id.item_aunt_post_age, "45");
		type(post, R.id.item_aunt_post_company, "好帮手家政");
		assertEquals("联系电话不能为空！", tapForToast(post, R.id.item_aunt_upload_btn));
		type(post, R.id.item_aunt_post_telephone, "13712345678");
		type(post, R.id.item_aunt_post_fee_scale, "20元/小时");
		// no community chosen: the chooser opens
		assertEquals("请选择小区！", tapForToast(post, R.id.item_aunt_upload_btn));
		// The chooser left pending by the refused tap is answered here, with no tap on the address
		// field.
		choose(post, ChooseAddrActivity.class, R.id.xlisview_place, "山城名苑");
		assertEquals("山城名苑", ((android.widget.TextView) post.findViewById(R.id.item_aunt_post_location)).getText().toString());
		// no photo picked: the upload fails
		assertEquals("上传头像失败，请重试", tapForToast(post, R.id.item_aunt_upload_btn));
		// A failed upload leaves the form open so it can be sent again.
		assertFalse(post.isFinishing());
	}

	@Test
	public void auntRefusedByServerShowsItsReason() throws Exception {
		AuntPostActivity post = open(AuntPostActivity.class);
		post.findViewById(R.id.item_aunt_post_service_type_cuiru).performClick();
		type(post, R.id.item_aunt_post_name, "孙阿姨");
		// Age 90 passes the form's own checks; the age refusal comes back after the upload, and
		// the form stays open.
		type(post, R.id.item_aunt_post_age, "90");
		type(post, R.id.item_aunt_post_company, "好帮手家政");
		type(post, R.id.item_aunt_post_telephone, "13712345678");
		type(post, R.id.item_aunt_post_fee_scale, "20元/小时");
		pickPhoto(post, R.id.item_aunt_post_avatar);
		post.findViewById(R.id.item_aunt_post_choosed_car_owner_address).performClick();
		choose(post, ChooseAddrActivity.class, R.id.xlisview_place, "阳光花园");
		assertEquals("年龄有误", tapForToast(post, R.id.item_aunt_upload_btn));
		assertFalse(post.isFinishing());
		// an upload answered with something other than the expected JSON fails
		withBackendReply("<html>502 Bad Gateway</html>", () -> assertEquals("上传头像失败，请重试", tapForToast(post, R.id.item_aunt_upload_btn)));
	}

	@Test
	public void nearbyMerchantsListThenMapMarkerOpensMerchantPage() {
		HomeActivity home = home();
		page(home, 1).findViewById(R.id.life_nearby).performClick();
		NearByActivity nearby = next(home, NearByActivity.class);
		// The nearby screen's repair button opens the merchant list.
		nearby.findViewById(R.id.repair).performClick();
		NearByListActivity list = next(nearby, NearByListActivity.class);
		tapRow((ListView) list.findViewById(R.id.lv_reply_manager), "山城快捷酒店");
		assertTrue(Servers.screenText(list).startsWith("酒店 | 山城快捷酒店"));
		WebView page = (WebView) next(list, WebViewActivity.class).findViewById(R.id.webView);
		// From the list, merchant 5 opens its StaticHtml page; from the map's info window the same
		// id opens an osoons page.
		assertEquals("http://api.village.example/site/StaticHtml/shop/5.html", shadowOf(page).getLastLoadedUrl());

		list.findViewById(R.id.btn_header_right).performClick();
		MapActivity map = next(list, MapActivity.class);
		BaiduMap baidu = ((MapView) map.findViewById(R.id.bmapView)).getMap();
		// Markers are added only after the merchant data loads, so the wait watches the overlays.
		Servers.waitFor(() -> !baidu.getOverlays().isEmpty());
		Marker m = (Marker) baidu.getOverlays().get(0);
		assertEquals("山城快捷酒店", m.getTitle());
		assertTrue(baidu.performMarkerClick(m));
		assertTrue(baidu.getInfoWindow().performClick());
		page = (WebView) next(map, WebViewActivity.class).findViewById(R.id.webView);
		assertEquals("http://api.village.example/osoons/shop/5.html", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void wishesVoteAndPostWishWithAlbumPhoto() throws Exception {
		HomeActivity home = home();
		page(home, 0).findViewById(R.id.think).performClick();
		ThinkingActivity wishes = next(home, ThinkingActivity.class);
		ListView lv = (ListView) wishes.findViewById(R.id.layout_liust);
		Servers.waitFor(() -> row(lv, "希望增加停车位") >= 0);
		View wish = lv.getChildAt(row(lv, "希望增加停车位"));
		// The count is read with its trailing separator: a text of "3 |" becomes 3, and the fresh
		// list must then show 4.
		String votes = Servers.screenText(wish.findViewById(R.id.thinking_good_count));
		wish.findViewById(R.id.thinking_good_layout).performClick();
		// Voting shows a dialog, and its closing marks the end of the vote request.
		Servers.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		// the vote is stored: a fresh list shows it
		ThinkingActivity again = Robolectric.buildActivity(ThinkingActivity.class).setup().get();
		String more = Integer.parseInt(votes.replace(" |", "")) + 1 + "";
		Servers.waitFor(() -> Servers.screenText(again).contains("物业已收到，正在协调地下车库车位。 | 赞 | " + more + " |"));

		again.findViewById(R.id.titleBtn).performClick();
		PostingActivity post = next(again, PostingActivity.class);
		type(post, R.id.edit_posting_title, "希望多装路灯");
		type(post, R.id.edit_posting_msg, "小区后门一段路晚上太黑，希望多装几盏路灯。");
		pickPhoto(post, R.id.ima_posting_photo);
		post.findViewById(R.id.tv_record_submit).performClick();
		// A successful post finishes the form and leaves the success toast behind.
		Servers.waitFor(() -> post.isFinishing());
		assertEquals("发布成功", toast());

		((XListView) again.findViewById(R.id.layout_liust)).refresh();
		// Refreshing the list that stayed open shows the new wish.
		Servers.waitFor(() -> Servers.screenText(again).contains("希望多装路灯"));
	}

	@Test
	public void wishFormChecksTitleContentAndPhoto() {
		PostingActivity post = open(PostingActivity.class);
		assertEquals("标题不能为空！", tapForToast(post, R.id.tv_record_submit));
		type(post, R.id.edit_posting_title, "建议");
		// Nine characters are refused and ten are accepted, so the check counts characters.
		type(post, R.id.edit_posting_msg, "九个字的内容太短了");
		assertEquals("内容不能少于10个字！", tapForToast(post, R.id.tv_record_submit));
		type(post, R.id.edit_posting_msg, "十个字的内容刚好够了");
		assertEquals("请选择图片！", tapForToast(post, R.id.tv_record_submit));
		// taking a picture fails without an SD card
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		post.findViewById(R.id.ima_posting_photo).performClick();
		popup().findViewById(R.id.popup_action_btn1).performClick();
		// The camera request is answered without checking its action, and the missing card is
		// reported on the result.
		shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shot());
		assertEquals("SD卡不可用！", toast());
		// nor when the picture cannot be written to the cache
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		post.findViewById(R.id.ima_posting_photo).performClick();
		popup().findViewById(R.id.popup_action_btn1).performClick();
		Intent cam = shadowOf(post).getNextStartedActivityForResult().intent;
		// The wish form names its file with yyyyMMddHHmmss, with no underscore, unlike the house
		// form.
		withUnwritablePhoto("yyyyMMddHHmmss", () -> shadowOf(post).receiveResult(cam, Activity.RESULT_OK, shot()));
		assertEquals("图片调用失败！", toast());
		// No crop is requested after the failed save, and the form still has no photo.
		assertEquals(null, shadowOf(post).getNextStartedActivityForResult());
		assertEquals("请选择图片！", tapForToast(post, R.id.tv_record_submit));
	}
}
