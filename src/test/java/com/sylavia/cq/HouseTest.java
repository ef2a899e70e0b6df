/*
 * Drives the house screens end to end under Robolectric: the region list and its detail with a
 * photo gallery, the owner's house list, and the posting form with its field checks, camera and
 * gallery photos, and upload. Tests reach screens through the home tab or open them directly, then
 * build each activity a screen starts from its recorded intent. Results for started activities are
 * handed back by hand, since Robolectric never runs the camera, gallery or chooser. The static
 * Media.path is shared between pick and the Media provider, so it must be set before the form
 * queries the store.
 */
package com.sylavia.cq;

import static com.sylavia.cq.LifeTest.choose;
import static com.sylavia.cq.LifeTest.home;
import static com.sylavia.cq.LifeTest.next;
import static com.sylavia.cq.LifeTest.open;
import static com.sylavia.cq.LifeTest.page;
import static com.sylavia.cq.LifeTest.popup;
import static com.sylavia.cq.LifeTest.shot;
import static com.sylavia.cq.LifeTest.tapForToast;
import static com.sylavia.cq.LifeTest.tapRow;
import static com.sylavia.cq.LifeTest.toast;
import static com.sylavia.cq.LifeTest.type;
import static com.sylavia.cq.LifeTest.withBackendReply;
import static com.sylavia.cq.LifeTest.withUnwritablePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylavia.cq.activity.ChooseBuildActivity;
import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.activity.HouseDetailActivity;
import com.sylavia.cq.activity.HousePosttingActivity;
import com.sylavia.cq.activity.HouseResultActivity;
import com.sylavia.cq.activity.MyHouseActivity;
import com.sylavia.cq.activity.PostHouseActivity;
import com.sylavia.cq.model.HouseInfo;
import com.sylavia.cq.view.listPull.XListView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * House rental and sale: the region list, my houses, the detail with its gallery, posting a house.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseTest {

	/** The gallery app's media store: every picked photo is the file at path; with no path it has no row. */
	public static class Media extends ContentProvider {
		/**
		 * Static so that pick can set it before Robolectric creates the provider; while it is
		 * null, query returns a cursor with no rows, and the house form test expects its
		 * photo-failure toast for that case.
		 */
		static String path;

		@Override public boolean onCreate() { return true; }
		/**
		 * Ignores the uri, selection and sort order; the cursor takes the caller's projection as
		 * its columns, so the one row puts path in the first requested column, which suits a
		 * one-column query.
		 */
		@Override public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(cols);
			if (path != null) {
				c.addRow(new Object[] {path});
			}
			return c;
		}
		/**
		 * Every uri reports a JPEG type, and insert, delete and update do nothing, because the
		 * tests only read from this store.
		 */
		@Override public String getType(Uri u) { return "image/jpeg"; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Page 0 is the home tab's first page; next fails unless the post button started
	 * PostHouseActivity, and it returns that activity built from the recorded intent.
	 */
	static PostHouseActivity regionList(HomeActivity home) {
		page(home, 0).findViewById(R.id.post).performClick();
		return next(home, PostHouseActivity.class);
	}

	/**
	 * Unlike LifeTest.popup this returns the window itself, so callers can check isShowing after a
	 * close or cancel tap.
	 */
	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Taps the photo slot and takes a picture with the popup's camera button. */
	static void shoot(HousePosttingActivity post, View slot, int cameraButton) {
		// Marks external storage as mounted so the camera path runs even after a test that removed
		// it; the wish form test shows that a removed card makes the camera step fail.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		slot.performClick();
		popup().findViewById(cameraButton).performClick();
		ShadowActivity.IntentForResult cam = shadowOf(post).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", cam.intent.getAction());
		// Answers the camera with a bitmap under the data extra; unlike LifeTest.takePhoto, no
		// crop request follows, so only one result is handed back.
		shadowOf(post).receiveResult(cam.intent, Activity.RESULT_OK, shot());
		// Empties the queue of started activities so the next photo step reads only what its own
		// tap starts.
		shadowOf(post).clearNextStartedActivities();
	}

	/** Taps the photo slot and picks a photo from the gallery with the popup's album button. */
	static void pick(HousePosttingActivity post, View slot, int albumButton) throws Exception {
		// Writes a real 50x40 JPEG into the app cache so the path that Media returns points at a
		// file that can be decoded.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "house.jpg");
		try (FileOutputStream f = new FileOutputStream(photo)) {
			Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, f);
		}
		pick(post, slot, albumButton, photo.getPath());
	}

	/** Picks the gallery photo whose file is at path (null: the media store has no row for it). */
	static void pick(HousePosttingActivity post, View slot, int albumButton, String path) {
		// Must be set before the provider is registered and queried; being static, the value stays
		// in place for later picks until it is set again.
		Media.path = path;
		Robolectric.setupContentProvider(Media.class, "media");
		slot.performClick();
		popup().findViewById(albumButton).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Only the media authority matters in this uri; the id 7 is never read, because
		// Media.query returns the same row for every uri.
		Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
		shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, picked);
		shadowOf(post).clearNextStartedActivities();
	}

	/**
	 * Casts the view to TextView, so an id that names any other kind of view throws
	 * ClassCastException.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Runs after every test so the real spinner selection that the detail test switches on does
	 * not carry over into later tests in the same JVM.
	 */
	@After
	public void deviceSpinnersOff() {
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	@Test
	public void regionListOpensDetailWithGalleryAndCall() {
		PostHouseActivity list = regionList(home());
		tapRow((ListView) list.findViewById(R.id.list_view), "阳光花园-1-1单元3-2 | 租 | 2500元/月 | 两室一厅 | 89");
		HouseDetailActivity detail = next(list, HouseDetailActivity.class);
		// The description arrives with the detail response, so the header text is checked only
		// after it has appeared.
		Servers.waitFor(() -> Servers.screenText(detail).contains("精装两室一厅"));
		assertTrue(Servers.screenText(detail), Servers.screenText(detail).startsWith("阳光花园-1-1单元3-2 | 价格 | 2500元/月"));
		// the two photos download in the background; then their thumbnails open the gallery
		ViewGroup thumbs = (ViewGroup) detail.findViewById(R.id.houseDetail_ll_photo);
		// Thumbnail index 1 holds the second photo; index 2 having no drawable shows that no third
		// slot was filled.
		Servers.waitFor(() -> ((ImageView) thumbs.getChildAt(1)).getDrawable() != null);
		assertEquals(null, ((ImageView) thumbs.getChildAt(2)).getDrawable());
		// the gallery reports its selection after layout, with the selected view, as on a device
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		thumbs.getChildAt(1).performClick();
		PopupWindow gallery = latestPopup();
		View pop = gallery.getContentView();
		Gallery g = (Gallery) pop.findViewById(R.id.photo_gallery);
		RadioGroup radios = (RadioGroup) pop.findViewById(R.id.select_radio_group);
		// Tapping thumbnail 1 selects gallery item 1, which is reported through the second radio;
		// radio3 is gone because there are only two photos.
		Servers.waitFor(() -> radios.getCheckedRadioButtonId() == R.id.radio2);
		assertEquals(1, g.getSelectedItemPosition());
		assertEquals(View.VISIBLE, pop.findViewById(R.id.radio2).getVisibility());
		assertEquals(View.GONE, pop.findViewById(R.id.radio3).getVisibility());
		// Checking a radio moves the gallery, the reverse of the link from gallery to radio:
		// radio1 brings it back to position 0.
		radios.check(R.id.radio1);
		Servers.waitFor(() -> g.getSelectedItemPosition() == 0);
		pop.findViewById(R.id.housephoto_close_textview).performClick();
		assertFalse(gallery.isShowing());

		detail.findViewById(R.id.houseDetail_iv_call).performClick();
		// The call button opens a confirm dialog with the number as its message instead of dialing
		// at once.
		assertEquals("13800138000", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// a house with more photos than the five thumbnails and indicators shows the first five
		HomeTabTest.reply(detail, "onResponse", "{\"return\":1,\"info\":\"\",\"data\":{\"housePhoto\":\"1.png,2.png,3.png,4.png,5.png,6.png\"}}");
		Servers.waitFor(() -> ((ImageView) thumbs.getChildAt(4)).getDrawable() != null);
		thumbs.getChildAt(4).performClick();
		assertEquals(View.VISIBLE, latestPopup().getContentView().findViewById(R.id.radio5).getVisibility());
	}

	@Test
	public void myHousesListsOwnHousesWithStateAndOpensDetail() {
		HomeActivity home = home();
		((RadioGroup) home.findViewById(R.id.main_menu)).getChildAt(4).performClick();
		// Page 4 is the tab chosen through the fifth menu radio; its house button opens the user's
		// own list.
		page(home, 4).findViewById(R.id.btnUserHouse).performClick();
		MyHouseActivity mine = next(home, MyHouseActivity.class);
		tapRow((ListView) mine.findViewById(R.id.giftList), "阳光花园-1-1单元3-2 | 审核通过 | 2500元/月");
		// The house with unit 1单元8-1 must not appear among this user's houses.
		assertFalse(Servers.screenText(mine).contains("1单元8-1"));
		HouseDetailActivity detail = next(mine, HouseDetailActivity.class);
		Servers.waitFor(() -> Servers.screenText(detail).contains("13800138000"));
	}

	@Test
	public void postHouseForSaleWithFivePhotosAndBuildingThenListed() {
		HomeActivity home = home();
		PostHouseActivity list = regionList(home);
		// On the region list, button_favourite opens the posting form.
		list.findViewById(R.id.button_favourite).performClick();
		HousePosttingActivity post = next(list, HousePosttingActivity.class);
		post.findViewById(R.id.housePosttingSellButton).performClick();
		assertEquals("万元", text(post, R.id.housePosttingPriceUnit));
		assertEquals(View.GONE, post.findViewById(R.id.rentButton).getVisibility());
		// Tapping the building field starts ChooseBuildActivity for a result, and choose answers
		// it with the row showing 2.
		post.findViewById(R.id.housePosttingBuilding).performClick();
		choose(post, ChooseBuildActivity.class, R.id.lv_build, "2");
		assertEquals("2", text(post, R.id.housePosttingText6));
		type(post, R.id.housePosttingText2, "98.5");
		type(post, R.id.housePosttingText3, "76");
		type(post, R.id.housePosttingText5, "1单元5-1");
		type(post, R.id.housePosttingText1, "13712345678");
		type(post, R.id.housePosttingText4, "学区房，带车位。");

		ViewGroup slots = (ViewGroup) post.findViewById(R.id.housePosttingScroller);
		// The first photo goes through the main image and popup_action_btn1, and the next four go
		// through scroller slots 1 to 4 with photoMenuButton1; after five shots the scroller holds
		// exactly five children.
		shoot(post, post.findViewById(R.id.housePosttingImage), R.id.popup_action_btn1);
		for (int i = 1; i < 5; i++) {
			shoot(post, slots.getChildAt(i), R.id.photoMenuButton1);
		}
		assertEquals(5, slots.getChildCount());
		// a filled slot offers to delete its photo; then an empty slot comes back
		slots.getChildAt(4).performClick();
		// A filled slot's menu hides the camera entry, and photoMenuButton2 deletes the photo; the
		// count stays at five, and the slot is shot again so that five photos are posted.
		assertEquals(View.GONE, popup().findViewById(R.id.photoMenuButton1).getVisibility());
		popup().findViewById(R.id.photoMenuButton2).performClick();
		assertEquals(5, slots.getChildCount());
		shoot(post, slots.getChildAt(4), R.id.photoMenuButton1);

		// Submitting uploads the photos and then the form, and it opens HouseResultActivity only
		// on success.
		post.findViewById(R.id.submitButton).performClick();
		HouseResultActivity result = next(post, HouseResultActivity.class);
		assertTrue(Servers.screenText(result).contains("您的租售信息发布成功"));

		((XListView) list.findViewById(R.id.list_view)).refresh();
		// The new row combines the region name with building 2 and unit 1单元5-1 and shows 98.5 with
		// 万元 and the area 76.
		tapRow((ListView) list.findViewById(R.id.list_view), "阳光花园-2-1单元5-1 | 售 | 98.5万元 | 出售 | 76");
		HouseDetailActivity detail = next(list, HouseDetailActivity.class);
		ViewGroup thumbs = (ViewGroup) detail.findViewById(R.id.houseDetail_ll_photo);
		// Thumbnail index 4 loading shows that all five uploaded photos reached the detail.
		Servers.waitFor(() -> ((ImageView) thumbs.getChildAt(4)).getDrawable() != null);
	}

	@Test
	public void houseFormRefusesEmptyFieldsThenServerRefusalThenRentPosts() throws Exception {
		// Each tap reports only the first missing field, in this order: phone, building, unit,
		// area, price, description, photo; filling each one reaches the next check.
		HousePosttingActivity post = open(HousePosttingActivity.class);
		assertEquals("联系电话不能为空！", tapForToast(post, R.id.submitButton));
		type(post, R.id.housePosttingText1, "13712345678");
		// no building yet: the picker opens
		assertEquals("请选择楼栋！", tapForToast(post, R.id.submitButton));
		// The refused submit left ChooseBuildActivity pending, so choose answers it directly with
		// no tap on the building field.
		choose(post, ChooseBuildActivity.class, R.id.lv_build, "1");
		assertEquals("户号不能为空！", tapForToast(post, R.id.submitButton));
		// The unit field's label is the first child of the field's parent.
		assertEquals("户号", ((TextView) ((ViewGroup) post.findViewById(R.id.housePosttingText5).getParent()).getChildAt(0)).getText());
		type(post, R.id.housePosttingText5, "2单元1-1");
		assertEquals("面积不能为空！", tapForToast(post, R.id.submitButton));
		type(post, R.id.housePosttingText3, "60");
		assertEquals("价格不能为空！", tapForToast(post, R.id.submitButton));
		// A price of 0 gets past the empty check and is only refused after a photo is added.
		type(post, R.id.housePosttingText2, "0");
		assertEquals("房屋介绍不能为空！", tapForToast(post, R.id.submitButton));
		type(post, R.id.housePosttingText4, "一室一厅，拎包入住。");
		// no photo yet: the photo popup opens
		assertEquals("至少上传一张图片！", tapForToast(post, R.id.submitButton));
		assertTrue(latestPopup().isShowing());
		popup().findViewById(R.id.popup_action_cancel).performClick();
		assertFalse(latestPopup().isShowing());
		// a photo that cannot be written to the cache, or one the media store has no row for, adds none
		ViewGroup slots = (ViewGroup) post.findViewById(R.id.housePosttingScroller);
		// withUnwritablePhoto turns the cache names for this second and the next into folders, so
		// the camera shot cannot be saved.
		withUnwritablePhoto("yyyyMMdd_HHmmss", () -> shoot(post, post.findViewById(R.id.housePosttingImage), R.id.popup_action_btn1));
		assertEquals("图片调用失败！", toast());
		// The reset makes sure the next assertion reads the toast from the pick, not the same text
		// left by the camera attempt.
		ShadowToast.reset();
		pick(post, post.findViewById(R.id.housePosttingImage), R.id.popup_action_btn2, null);
		assertEquals("图片调用失败！", toast());
		// Neither failed attempt added a slot, so the scroller still has its single child.
		assertEquals(1, slots.getChildCount());
		pick(post, post.findViewById(R.id.housePosttingImage), R.id.popup_action_btn2);
		post.findViewById(R.id.rentButton).performClick();
		ListView options = (ListView) popup().findViewById(R.id.simpleList1);
		// Position 3 of the popup's option list sets the text of the rent-term button.
		options.performItemClick(null, 3, 3);
		assertEquals("年付", text(post, R.id.rentButton));

		assertEquals("价格有误", tapForToast(post, R.id.submitButton));
		// an upload answered with something other than the expected JSON fails
		withBackendReply("<html>502 Bad Gateway</html>", () -> assertEquals("上传图片失败，请重试", tapForToast(post, R.id.submitButton)));
		// With a nonzero price the submit succeeds, and a freshly built MyHouseActivity lists the
		// house with its rent term and area.
		type(post, R.id.housePosttingText2, "1800");
		post.findViewById(R.id.submitButton).performClick();
		next(post, HouseResultActivity.class);
		MyHouseActivity mine = Robolectric.buildActivity(MyHouseActivity.class).setup().get();
		tapRow((ListView) mine.findViewById(R.id.giftList), "阳光花园-1-2单元1-1 | 审核通过 | 1800元/月 | 年付 | 60");
	}

	@Test
	public void houseForSaleOpensInTheFormAsSale() {
		HouseInfo house = new HouseInfo();
		// Type 1 together with the rental text 出售 opens the form as a sale; a price of 1250000
		// shows as 125.0 with 万元, which is 1250000 divided by 10000.
		house.setType(1);
		house.setPrice(1250000);
		house.setRental("出售");
		HousePosttingActivity post = Robolectric.buildActivity(HousePosttingActivity.class, new Intent().putExtra("info", house)).setup().get();
		assertTrue(((RadioButton) post.findViewById(R.id.housePosttingSellButton)).isChecked());
		assertEquals("125.0万元", text(post, R.id.housePosttingText2) + text(post, R.id.housePosttingPriceUnit));
		assertEquals(View.GONE, post.findViewById(R.id.rentButton).getVisibility());
	}
}
