/*
 * Covers the repair flow: finding workers by type in a list or on a Baidu map, a worker's detail
 * and comments, placing an order, and then cancelling, completing and rating, or reassigning it
 * from my orders. Static helpers carry the shared steps. started takes intents off the activity's
 * queue until one of the wanted class appears, and next or nextController build that screen.
 * findWorkers switches the home pager to page 3, taps a type and then the location box. list,
 * position and row read rows as the adapter draws them. The instance field orders keeps the
 * my-orders controller so reloadedRow can pause and resume it and wait for the new state.
 */
package com.sylavia.cq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.sylavia.cq.activity.ChooseResultActivity;
import com.sylavia.cq.activity.EditUserInfoActivity;
import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.activity.LoginActivity;
import com.sylavia.cq.activity.MoreCommentActivity;
import com.sylavia.cq.activity.MyOrderActivity;
import com.sylavia.cq.activity.OrderCommentActivity;
import com.sylavia.cq.activity.OrderDetailActivity;
import com.sylavia.cq.activity.RepairDetailActivity;
import com.sylavia.cq.activity.RepairFindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {

	/** Waits for the activity to start a screen of the class (earlier starts of others are dropped). */
	static Intent started(Activity from, Class<?> cls) {
		// A one-element array lets the lambda hand the match back out.
		Intent[] found = new Intent[1];
		Servers.waitFor(() -> {
			// Each poll takes intents off the queue until it finds a match, and every mismatch
			// taken is lost. For example, if a WebViewActivity start is queued before a
			// RepairDetailActivity start, asking for the detail drops the web one, and a later
			// request for it fails.
			for (Intent i; found[0] == null && (i = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
				// A mismatch sets null so the loop keeps going; the found[0] == null guard stops
				// it at the first match.
				found[0] = i.getComponent().getClassName().equals(cls.getName()) ? i : null;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** Creates the screen of the given class that the activity started, as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		return nextController(from, cls).get();
	}

	static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> cls) {
		// setup takes the screen through create, start and resume with the captured intent.
		return Robolectric.buildActivity(cls, started(from, cls)).setup();
	}

	/** Opens the repair tab of the tab host, picks the type button and taps find. */
	static RepairFindActivity findWorkers(HomeActivity home, int typeButton) {
		((RadioButton) home.findViewById(R.id.main_menu_protector)).setChecked(true);
		// Checking the radio button switches the page through queued main-thread work; idling the
		// looper lets the fragment exist before it is looked up by tag.
		ShadowLooper.idleMainLooper();
		View tab = home.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":3").getView();
		tab.findViewById(typeButton).performClick();
		// Tapping the location box is what starts the finder here, with the chosen type.
		tab.findViewById(R.id.locInfoBox).performClick();
		return next(home, RepairFindActivity.class);
	}

	/**
	 * Logs in as "test" first, so a test that needs another user calls the two-argument overload
	 * with its own home screen.
	 */
	static RepairFindActivity findWorkers(int typeButton) {
		Servers.login("test", "123456");
		return findWorkers(Robolectric.buildActivity(HomeActivity.class).setup().get(), typeButton);
	}

	/** The list once its first rows have arrived. */
	static ListView list(Activity a, int id) {
		ListView list = (ListView) a.findViewById(id);
		// Headers and footers count in the adapter, so the wait is for more items than those: with
		// one header and one footer, a count of 3 means one data row.
		Servers.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		// Idling runs whatever the UI posted after the data arrived, before rows are read.
		ShadowLooper.idleMainLooper();
		return list;
	}

	/** The adapter position (headers counted) of the row whose text contains the given text. */
	static int position(ListView list, String text) {
		// Positions include headers, which is what performItemClick expects.
		for (int p = 0; p < list.getAdapter().getCount(); p++) {
			if (Servers.screenText(list.getAdapter().getView(p, null, list)).contains(text)) {
				return p;
			}
		}
		fail("no row with " + text + " in " + Servers.screenText(list));
		// fail throws, so -1 is never returned; it only satisfies Java's rule that the method
		// return a value.
		return -1;
	}

	/** That row, as the adapter draws it (its buttons carry the real listeners). */
	static View row(ListView list, String text) {
		// Drawn with a null convertView, so the row is new and carries the listeners the adapter
		// attaches.
		return list.getAdapter().getView(position(list, text), null, list);
	}

	/** Taps 确认 on the shown dialog that asks the given question. */
	static void confirm(String message) {
		// Earlier dialogs stay in the shown list, so only one still showing with exactly this
		// message is clicked.
		for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d instanceof AlertDialog && message.equals(String.valueOf(Shadows.shadowOf((AlertDialog) d).getMessage()))) {
				((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				// Idling runs the click's posted handling before the caller checks the outcome.
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		fail("no dialog: " + message);
	}

	static void waitForToast(String text) {
		// String.valueOf turns a missing toast into "null", so equals never throws while polling.
		Servers.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void pickedTypeListsItsWorkersAndRowOpensWorker() {
		RepairFindActivity find = findWorkers(R.id.btnRepair4);
		// The type button's number reaches the finder as the "int" extra: button 4 gives 4.
		assertEquals(4, find.getIntent().getIntExtra("int", 0));
		ListView list = list(find, R.id.list_view_repair_list);
		String rows = Servers.screenText(list);
		assertTrue(rows, rows.contains("刘师傅") && rows.contains("家用电器"));
		// Only workers of the picked type are listed, so a worker of another type must be absent.
		assertFalse(rows, rows.contains("赵师傅"));
		Shadows.shadowOf(list).performItemClick(position(list, "刘师傅"));
		Intent detail = started(find, RepairDetailActivity.class);
		// A row click passes the worker's id and the list's type on to the detail.
		assertEquals(1, detail.getIntExtra("id", 0));
		assertEquals(4, detail.getIntExtra("type", 0));
	}

	@Test
	public void mapPageShowsWorkersAndBubbleOpensWorkerOrOrder() {
		RepairFindActivity find = findWorkers(R.id.btnRepair1);
		find.findViewById(R.id.show_map).performClick();
		ShadowLooper.idleMainLooper();
		ViewPager pager = (ViewPager) find.findViewById(R.id.allrepair_pager);
		// The map button moves the pager to page 1 and gives the right tab the copy_link_color
		// background.
		assertEquals(1, pager.getCurrentItem());
		int selected = find.getResources().getColor(R.color.copy_link_color);
		assertEquals(selected, ((ColorDrawable) find.findViewById(R.id.RepairFind_tv_right).getBackground()).getColor());
		MapView map = (MapView) find.findViewById(R.id.map_view_repair);
		BaiduMap baidu = map.getMap();
		// Every overlay is cast to Marker below, so any overlay of another kind would throw.
		Servers.waitFor(() -> baidu.getOverlays().size() == 2);
		Marker marker = null;
		for (Object o : baidu.getOverlays()) {
			if ("孙师傅".equals(((Marker) o).getTitle())) {
				marker = (Marker) o;
			}
		}
		// performMarkerClick returns true when the click is handled, and the info window then
		// holds that worker's bubble.
		assertTrue(baidu.performMarkerClick(marker));
		View bubble = baidu.getInfoWindow().getView();
		assertTrue(Servers.screenText(bubble), Servers.screenText(bubble).startsWith("孙师傅"));
		// The name in the bubble opens the worker's detail and the choose control opens an order
		// with the map's type.
		bubble.findViewById(R.id.text_view_name).performClick();
		Intent detail = started(find, RepairDetailActivity.class);
		assertEquals(3, detail.getIntExtra("id", 0));
		bubble.findViewById(R.id.text_view_choose).performClick();
		Intent order = started(find, ChooseResultActivity.class);
		assertEquals(1, order.getIntExtra("type", 0));
	}

	@Test
	public void workerDetailShowsInfoCommentsAndAllComments() {
		RepairFindActivity find = findWorkers(R.id.btnRepair4);
		ListView list = list(find, R.id.list_view_repair_list);
		row(list, "刘师傅").findViewById(R.id.title).performClick();
		RepairDetailActivity detail = next(find, RepairDetailActivity.class);
		Servers.waitFor(() -> Servers.screenText(detail).contains("师傅很专业"));
		String text = Servers.screenText(detail);
		assertTrue(text, text.contains("刘师傅") && text.contains("渝中便民维修队") && text.contains("修得不错"));
		// Sharing from the title button shows up as a notification whose ticker text is checked.
		detail.findViewById(R.id.systemButtonRight).performClick();
		NotificationManager nm = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
		Servers.waitFor(() -> Shadows.shadowOf(nm).size() > 0);
		assertEquals("分享完成", String.valueOf(Shadows.shadowOf(nm).getAllNotifications().get(0).tickerText));
		detail.findViewById(R.id.showmorecomment).performClick();
		MoreCommentActivity more = next(detail, MoreCommentActivity.class);
		ListView comments = list(more, R.id.xlvContent);
		// The comment list's count includes two items that are not comments, so a count of 4 means
		// two comments.
		assertEquals(2, comments.getAdapter().getCount() - 2);
	}

	@Test
	public void unknownWorkerShowsErrorAndShareDoesNothing() {
		Servers.start();
		RepairDetailActivity detail = Robolectric.buildActivity(RepairDetailActivity.class,
				new Intent().putExtra("id", 99).putExtra("type", 1)).setup().get();
		// An id with no worker shows this toast, and sharing then posts no notification.
		waitForToast("维修工不存在");
		detail.findViewById(R.id.systemButtonRight).performClick();
		NotificationManager nm = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, Shadows.shadowOf(nm).size());
	}

	@Test
	public void chosenWorkerGetsOrderThatMyOrdersList() {
		RepairFindActivity find = findWorkers(R.id.btnRepair2);
		ListView list = list(find, R.id.list_view_repair_list);
		// The row's action control picks the worker and starts the result screen, which shows an
		// order number once placed.
		row(list, "赵师傅").findViewById(R.id.action).performClick();
		ChooseResultActivity result = next(find, ChooseResultActivity.class);
		Servers.waitFor(() -> Servers.screenText(result).contains("订单号：R"));
		String text = Servers.screenText(result);
		assertTrue(text, text.contains("赵师傅"));
		// The order number is the text after the four-character "订单号：" up to the next space, e.g.
		// "订单号：R20150320100000 ..." gives R20150320100000.
		String number = text.substring(text.indexOf("订单号：") + 4).split(" ")[0];
		result.findViewById(R.id.btn_order).performClick();
		MyOrderActivity orders = next(result, MyOrderActivity.class);
		ListView rows = list(orders, R.id.giftList);
		String shown = Servers.screenText(row(rows, number));
		assertTrue(shown, shown.contains("已接单未完成") && shown.contains("网络维护"));
	}

	@Test
	public void userWithoutPhoneIsSentToFillItIn() {
		Servers.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The QQ button logs in a user whose phone is null.
		login.findViewById(R.id.btnQQlogin).performClick();
		App app = (App) login.getApplication();
		Servers.waitFor(() -> app.getUserInfo() != null);
		assertNull(app.getUserInfo().getPhone());
		// This overload takes a home screen directly and skips the password login, which would
		// replace the QQ user.
		RepairFindActivity find = findWorkers(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.btnRepair2);
		ListView list = list(find, R.id.list_view_repair_list);
		row(list, "赵师傅").findViewById(R.id.action).performClick();
		ChooseResultActivity result = next(find, ChooseResultActivity.class);
		// the prompt is the last dialog: no order is being placed
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		// Confirming the prompt sends the user to edit their info and finishes the result screen.
		confirm("请填写联系方式");
		started(result, EditUserInfoActivity.class);
		assertTrue(result.isFinishing());
	}

	/** My orders, opened from the order result screen. */
	ActivityController<MyOrderActivity> orders;

	/** Places an order with the online worker 赵师傅 and opens it from my orders. */
	OrderDetailActivity placeAndOpenOrder() {
		RepairFindActivity find = findWorkers(R.id.btnRepair6);
		ListView list = list(find, R.id.list_view_repair_list);
		row(list, "赵师傅").findViewById(R.id.action).performClick();
		ChooseResultActivity result = next(find, ChooseResultActivity.class);
		Servers.waitFor(() -> Servers.screenText(result).contains("订单号：R"));
		String text = Servers.screenText(result);
		String number = text.substring(text.indexOf("订单号：") + 4).split(" ")[0];
		result.findViewById(R.id.btn_order).performClick();
		// The controller is kept, not just the activity, so later steps can pause and resume my
		// orders.
		orders = nextController(result, MyOrderActivity.class);
		ListView rows = list(orders.get(), R.id.giftList);
		Shadows.shadowOf(rows).performItemClick(position(rows, number));
		OrderDetailActivity detail = next(orders.get(), OrderDetailActivity.class);
		// The detail counts as loaded only once it shows this order's number.
		Servers.waitFor(() -> Servers.screenText(detail).contains(number));
		return detail;
	}

	/** Back on my orders, which reload when an order changed: the order's row once it shows the state. */
	View reloadedRow(String number, String state) {
		// A pause and resume triggers the reload; the wait then covers its asynchronous fetch.
		orders.pause().resume();
		ListView rows = (ListView) orders.get().findViewById(R.id.giftList);
		Servers.waitFor(() -> Servers.screenText(rows).contains(state));
		return row(rows, number);
	}

	@Test
	public void cancelledOrderShowsClosedInReloadedList() {
		OrderDetailActivity detail = placeAndOpenOrder();
		// The label starts with the four-character "订单号：", so substring(4) leaves the bare number.
		String number = ((TextView) detail.findViewById(R.id.tv_comment_order_num)).getText().toString().substring(4);
		assertTrue(Servers.screenText(detail).contains("状态：已接"));
		assertFalse(detail.isFinishing());
		detail.findViewById(R.id.ll_order_detail_6).performClick();
		// Confirming the cancel prompt toasts and finishes the detail screen.
		confirm("是否要取消订单?");
		waitForToast("订单已取消");
		assertTrue(detail.isFinishing());
		assertTrue(Servers.screenText(reloadedRow(number, "已关闭")).contains("已关闭"));
	}

	@Test
	public void completedOrderIsRatedAndCommentReachesWorker() {
		OrderDetailActivity detail = placeAndOpenOrder();
		String number = ((TextView) detail.findViewById(R.id.tv_comment_order_num)).getText().toString().substring(4);
		detail.findViewById(R.id.ll_order_detail_15).performClick();
		// Confirming completion finishes the detail and starts the rating screen.
		confirm("确定维修服务已完成?");
		Servers.waitFor(detail::isFinishing);
		OrderCommentActivity rate = next(detail, OrderCommentActivity.class);
		Servers.waitFor(() -> Servers.screenText(rate).contains("赵师傅"));
		assertEquals("订单号：" + number, text(rate, R.id.tv_comment_order_num));
		// Submitting checks the phrase before the rating; each missing piece toasts and keeps the
		// screen open.
		rate.findViewById(R.id.btn_order_comment).performClick();
		assertEquals("请选择评价短语！", ShadowToast.getTextOfLatestToast());
		CheckBox phrase = (CheckBox) rate.findViewById(R.id.textView2);
		phrase.setChecked(true);
		rate.findViewById(R.id.btn_order_comment).performClick();
		assertEquals("请为当前服务打分！", ShadowToast.getTextOfLatestToast());
		((RatingBar) rate.findViewById(R.id.rb_comment_order_rating)).setRating(4);
		((RadioButton) rate.findViewById(R.id.rb_reply_result_0)).setChecked(true);
		((EditText) rate.findViewById(R.id.editText1)).setText("上门很准时");
		rate.findViewById(R.id.btn_order_comment).performClick();
		waitForToast("评价成功，感谢您的反馈！");
		assertTrue(rate.isFinishing());
		// the rated order now opens its worker, whose comments lead with the phrase and the typed text
		reloadedRow(number, "已完成，已评价");
		// The row list is read again after the reload before a row is tapped.
		ListView rows = (ListView) orders.get().findViewById(R.id.giftList);
		Shadows.shadowOf(rows).performItemClick(position(rows, number));
		RepairDetailActivity worker = next(orders.get(), RepairDetailActivity.class);
		// The newest comment's text is the checked phrase's label, a newline, then the typed text.
		Servers.waitFor(() -> text(worker, R.id.content_left).equals(phrase.getText() + "\n上门很准时"));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void unansweredOrderIsReassignedFromMyOrders() {
		Servers.login("test", "123456");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((RadioButton) home.findViewById(R.id.main_menu_personal)).setChecked(true);
		ShadowLooper.idleMainLooper();
		// Pager position 4 is the Me page, which holds the my-orders button.
		View tab = home.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":4").getView();
		tab.findViewById(R.id.btnUserOrder).performClick();
		orders = nextController(home, MyOrderActivity.class);
		ListView rows = list(orders.get(), R.id.giftList);
		View late = row(rows, "R20150320100000");
		// This seeded order is shown as unanswered, and its action control reassigns it.
		assertTrue(Servers.screenText(late).contains("15分钟未响应"));
		late.findViewById(R.id.action).performClick();
		Intent again = started(orders.get(), RepairFindActivity.class);
		// Reassigning opens the finder with the order's type, 3.
		assertEquals(3, again.getIntExtra("int", 0));
		// back on my orders, the list reloads and shows it closed
		assertTrue(Servers.screenText(reloadedRow("R20150320100000", "已关闭")).contains("已关闭"));
		// another late order is reassigned from its detail, which closes once the finder has opened
		Shadows.shadowOf(rows).performItemClick(position(rows, "R20150322143000"));
		OrderDetailActivity detail = next(orders.get(), OrderDetailActivity.class);
		detail.findViewById(R.id.ll_order_detail_16).performClick();
		// The detail's reassign control opens the finder with type 5, then the detail finishes.
		assertEquals(5, started(detail, RepairFindActivity.class).getIntExtra("int", 0));
		assertTrue(detail.isFinishing());
		assertTrue(Servers.screenText(reloadedRow("R20150322143000", "已关闭")).contains("已关闭"));
		// a rated order opens its worker
		Shadows.shadowOf(rows).performItemClick(position(rows, "R20150310093000"));
		// Tapping the rated order opens worker 1, and my orders finishes as it does so.
		assertEquals(1, started(orders.get(), RepairDetailActivity.class).getIntExtra("id", 0));
		assertTrue(orders.get().isFinishing());
	}
}
