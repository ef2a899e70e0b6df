/*
 * Drives the account screens end to end under Robolectric: each test builds real activities, types
 * into their fields, clicks their views and then reads back toasts, SharedPrefs and the user held
 * by App. Screens are chained by taking the next started intent from the application shadow and
 * building the target activity from it with open. Pickers started for a result are run by choose,
 * which creates the picker, taps a row and passes its result back by hand. Tests that need a
 * backend call Servers.start, Servers.login or register before building any screen, because the
 * screens load their data when they are set up.
 */
package com.sylavia.cq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.sylavia.cq.activity.ChooseAddrActivity;
import com.sylavia.cq.activity.ChooseBuildActivity;
import com.sylavia.cq.activity.EditUserInfoActivity;
import com.sylavia.cq.activity.FeedbackActivity;
import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.activity.LoginActivity;
import com.sylavia.cq.activity.MainActivity;
import com.sylavia.cq.activity.MyCollectActivity;
import com.sylavia.cq.activity.MyGiftActivity;
import com.sylavia.cq.activity.MyHouseActivity;
import com.sylavia.cq.activity.MyOrderActivity;
import com.sylavia.cq.activity.MyPointActivity;
import com.sylavia.cq.activity.SetupActivity;
import com.sylavia.cq.activity.UserRegActivity;
import com.sylavia.cq.activity.WebViewActivity;
import com.sylavia.cq.model.PlaceInfo;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.tools.FileUtils;
import com.sylavia.cq.tools.SharedPrefsUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.ToIntFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Account jobs: start and auto-login, QQ login, register, community and building, profile,
 * settings and feedback, the tab host and the Me tab. Users that get changed are registered here.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	// ---------------------------------------------------------------- start

	@Test
	public void firstLaunchShowsGuideThenHome() {
		// With no "isFirst" flag stored, the launcher shows the guide pager, and its enter button
		// is shown only on the third page (index 2).
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View in = main.findViewById(R.id.btnGuideIn);
		((ViewPager) main.findViewById(R.id.vpGuide)).setCurrentItem(1);
		assertEquals(View.GONE, in.getVisibility());
		((ViewPager) main.findViewById(R.id.vpGuide)).setCurrentItem(2);
		assertEquals(View.VISIBLE, in.getVisibility());
		in.performClick();
		// Runs any work the click posted with a delay of up to one second, so the started intent
		// exists before next() reads it.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent home = next();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// The 0 default makes a missing "int" extra fail the check instead of throwing.
		assertEquals(1, home.getIntExtra("int", 0));
		assertTrue(main.isFinishing());
		// The true default means that a key which was never written fails this check, so entering
		// the guide must have stored false.
		assertFalse((Boolean) SharedPrefsUtils.getPref(main, 0, "zhsqfirstFile", "isFirst", true));
	}

	@Test
	public void savedAccountLogsInAtStart() {
		// startWithSaved marks this launch as a repeat one and stores the credentials, so the
		// launcher logs in by itself and no login screen is touched.
		MainActivity main = startWithSaved("test", "123456");
		// Login replies arrive off the main thread, so the test waits for App to hold a user
		// before it reads the nickname.
		Servers.waitFor(() -> app().getUserInfo() != null);
		assertEquals("测试用户", app().getUserInfo().getNickname());
		assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void savedWrongPasswordAtStartShowsInfoAndOpensLogin() {
		MainActivity main = startWithSaved("test", "bad-pwd");
		// A refused saved login is reported only by a toast, so the test waits on the toast rather
		// than on the user.
		Servers.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(main.isFinishing());
		// The failed login must leave App without a user.
		assertNull(app().getUserInfo());
	}

	// ---------------------------------------------------------------- login, register, community

	@Test
	public void qqLoginOfNewUserAsksForCommunity() {
		Servers.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.btnQQlogin).performClick();
		Servers.waitFor(() -> app().getUserInfo() != null);
		assertEquals("QQ用户", app().getUserInfo().getNickname());
		// the backend names a new platform account after the code it was sent: the platform's token
		assertEquals("qq_local-QQ-token", app().getUserInfo().getUsername());
		// QQ login stores its fixed password under the same "zhsqpassword" key that startWithSaved
		// fills for the launcher's own login.
		assertEquals("888888", SharedPrefsUtils.getPref(login, "zhsqpassword", ""));
		// The new QQ user has no community yet, so the next screen is the community picker and not
		// the home screen.
		assertEquals(ChooseAddrActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void registerThenSearchAndSetCommunity() {
		Servers.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.btnRegister).performClick();
		// open first checks that the intent targets UserRegActivity, then builds that screen from
		// the intent so that its extras reach it.
		UserRegActivity reg = open(UserRegActivity.class, next());
		fillRegistration(reg, "wangwu", "abc123", "13600000001");
		Servers.waitFor(() -> app().getUserInfo() != null);
		assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("wangwu", SharedPrefsUtils.getPref(reg, "zhsquserName", ""));

		ChooseAddrActivity choose = open(ChooseAddrActivity.class, next());
		ListView list = (ListView) choose.findViewById(R.id.xlisview_place);
		// rows returns -1 until an adapter is set, so waiting for more than 0 means the place list
		// has loaded at least one real row.
		Servers.waitFor(() -> rows(list) > 0);
		type(choose, R.id.et_content, "江岸");
		choose.findViewById(R.id.btn_search_district).performClick();
		// The search narrows the list to a single data row.
		Servers.waitFor(() -> rows(list) == 1);
		assertTrue(Servers.screenText(choose).contains("江岸花园"));
		// Position 1 is the first data row, past one header; the profile test reaches this list
		// the same way, with 1 + indexOf.
		list.performItemClick(null, 1, 0);
		// districtId stays 0 until the server has accepted the chosen community.
		Servers.waitFor(() -> app().getUserInfo().getDistrictId() != 0);
		assertEquals("江岸花园", app().getUserInfo().getdName());
		assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void loginAndRegisterFormsAreRefused() {
		Servers.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Only the password is filled in, so the empty-username check fires first. Each of these
		// client checks shows its toast at once, which is why no wait is needed.
		type(login, R.id.zhsqpassword, "123456");
		login.findViewById(R.id.btnLogin).performClick();
		assertEquals("用户名不可为空！", ShadowToast.getTextOfLatestToast());

		UserRegActivity reg = Robolectric.buildActivity(UserRegActivity.class).setup().get();
		fillRegistration(reg, "", "abc123", "13600000002");
		assertEquals("用户名不可用空！", ShadowToast.getTextOfLatestToast());
		// "abc12" has five characters, one short of the minimum.
		fillRegistration(reg, "zhouba", "abc12", "13600000002");
		assertEquals("密码不可少于六位！", ShadowToast.getTextOfLatestToast());
		// A seven-digit number fails the phone format check.
		fillRegistration(reg, "zhouba", "abc123", "1360000");
		assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
		fillRegistration(reg, "test", "abc123", "13600000002");
		// "test" is the account that other tests log in with, so only the server refuses it, and
		// that refusal arrives later, hence the wait.
		Servers.waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(app().getUserInfo());
		// A refused registration keeps the form open.
		assertFalse(reg.isFinishing());
	}

	// ---------------------------------------------------------------- profile

	@Test
	public void profileEditedFromMeTabIsStored() {
		register("zhaoliu");
		HomeActivity home = meTab();
		home.findViewById(R.id.btnEditUser).performClick();
		EditUserInfoActivity edit = open(EditUserInfoActivity.class, next());
		type(edit, R.id.userEdit, "老赵");
		type(edit, R.id.user_name, "赵六");
		// One tap on the sex row shows 男.
		edit.findViewById(R.id.sex_layout).performClick();
		assertEquals("男", text(edit, R.id.sex_text));
		edit.findViewById(R.id.cell_layout).performClick();
		// Units can't be chosen before a building has been set.
		assertEquals("请先选择楼栋", ShadowToast.getTextOfLatestToast());

		// community: the picker returns the row tapped
		choose(edit, R.id.place_layout, ChooseAddrActivity.class, R.id.xlisview_place,
				list -> 1 + indexOf(list, "阳光花园"));
		assertEquals("阳光花园", text(edit, R.id.place_text));

		// building of that community
		choose(edit, R.id.building_layout, ChooseBuildActivity.class, R.id.lv_build, list -> 1);
		assertEquals("2", text(edit, R.id.building_text));

		// unit of that building, from the popup list
		edit.findViewById(R.id.cell_layout).performClick();
		// popup() returns the latest popup window of the application, which is null until the unit
		// list has loaded and been shown.
		Servers.waitFor(() -> popup() != null);
		ListView units = (ListView) popup()
				.getContentView().findViewById(R.id.picture_list);
		// The chosen building has exactly one unit.
		assertEquals(1, units.getCount());
		units.performItemClick(null, 0, 0);
		assertEquals("1单元", text(edit, R.id.cell_text));

		// a save as 租住 that the server refuses, then 自住 with the phone fixed, stores 自住
		edit.findViewById(R.id.lease_radioButton).performClick();
		type(edit, R.id.user_phone, "12345");
		edit.findViewById(R.id.confirm_btn).performClick();
		// This message comes from the server, so it is waited for instead of being read at once.
		RepairTest.waitForToast("手机号码格式不正确");
		edit.findViewById(R.id.own_radioButton).performClick();
		type(edit, R.id.user_phone, "13600000000");
		edit.findViewById(R.id.confirm_btn).performClick();
		Servers.waitFor(edit::isFinishing);
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		// The counter is 1 after the first saved change of community.
		assertEquals(1, app().getCommunityChanged());

		// a new login reads back what the server stored
		app().setUser(null);
		Servers.login("zhaoliu", "abc123");
		UserInfo u = app().getUserInfo();
		// Checks seven fields in one string: sex 1 after the single tap, and residenttype 0 for
		// 自住; the lease save below yields 1.
		assertEquals("老赵 赵六 1 阳光花园 2 1单元 0", u.getNickname() + " " + u.getName() + " " + u.getSex()
				+ " " + u.getdName() + " " + u.getbName() + " " + u.getuName() + " " + u.getResidenttype());

		// saving again as 租住 without picking a unit keeps the stored one
		EditUserInfoActivity again = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
		assertEquals("1单元", text(again, R.id.cell_text));
		again.findViewById(R.id.lease_radioButton).performClick();
		again.findViewById(R.id.confirm_btn).performClick();
		Servers.waitFor(again::isFinishing);
		assertEquals("1单元 1", app().getUserInfo().getuName() + " " + app().getUserInfo().getResidenttype());

		// a unit picked before another building is chosen is not sent with that building
		EditUserInfoActivity third = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
		// Keeps the popup that is showing now, because popup() always returns the latest one and
		// the wait must notice that a new one has appeared.
		PopupWindow shown = popup();
		third.findViewById(R.id.cell_layout).performClick();
		Servers.waitFor(() -> popup() != shown);
		((ListView) popup().getContentView().findViewById(R.id.picture_list)).performItemClick(null, 0, 0);
		choose(third, R.id.building_layout, ChooseBuildActivity.class, R.id.lv_build, list -> 0);
		assertEquals("1", text(third, R.id.building_text));
		third.findViewById(R.id.confirm_btn).performClick();
		Servers.waitFor(third::isFinishing);
		// unitId 0 shows that the unit picked earlier was dropped once the building changed.
		assertEquals("1 0", app().getUserInfo().getbName() + " " + app().getUserInfo().getUnitId());

		// nor is the building of the former community sent with a new one
		EditUserInfoActivity fourth = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
		choose(fourth, R.id.place_layout, ChooseAddrActivity.class, R.id.xlisview_place,
				list -> 1 + indexOf(list, "山城名苑"));
		fourth.findViewById(R.id.confirm_btn).performClick();
		Servers.waitFor(fourth::isFinishing);
		// The building goes back to 0 once a different community is chosen.
		assertEquals("山城名苑 0", app().getUserInfo().getdName() + " " + app().getUserInfo().getBuilding());
	}

	@Test
	public void avatarFromCameraIsUploadedWithProfile() throws Exception {
		register("sunqi");
		app().getUserInfo().setNickname("孙七");
		EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
		// The activity's shadow records each intent started for a result and can deliver a result
		// for it.
		ShadowActivity shadow = Shadows.shadowOf(edit);

		// the album button starts the picker with crop
		edit.findViewById(R.id.tx_layout).performClick();
		popupButton(R.id.popup_action_btn2).performClick();
		ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
		// The crop flag is passed as the string "true", not as a boolean.
		assertEquals("true", album.intent.getStringExtra("crop"));
		// Choosing an action dismisses the popup.
		assertFalse(popup().isShowing());

		// the camera button takes a photo, which is cropped and uploaded on save
		edit.findViewById(R.id.tx_layout).performClick();
		popupButton(R.id.popup_action_btn1).performClick();
		ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera result is delivered while external storage is reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// An 8x8 bitmap under "data", the extra the camera intent's thumbnail comes in.
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		shadow.receiveResult(camera.intent, Activity.RESULT_OK, photo);
		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		// A camera result goes on to a crop request, not straight into the form.
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

		// a user with no community chooses one before saving
		choose(edit, R.id.place_layout, ChooseAddrActivity.class, R.id.xlisview_place, list -> 1);
		// an upload error, answered with no path, fails the save
		LifeTest.withBackendReply("{\"return\":0,\"info\":\"上传失败\",\"data\":null}",
				() -> assertEquals("上传头像失败，请重试", LifeTest.tapForToast(edit, R.id.confirm_btn)));
		// A failed upload keeps the form open so that the save can be tried again.
		assertFalse(edit.isFinishing());
		// Outside the forced reply, the same save uploads and completes.
		edit.findViewById(R.id.confirm_btn).performClick();
		Servers.waitFor(edit::isFinishing);
		// The message argument prints the stored value if it does not start with the "upload/"
		// path prefix.
		assertTrue(app().getUserInfo().getImsi(), app().getUserInfo().getImsi().startsWith("upload/"));
	}

	@Test
	public void profileFormsAreRefused() {
		register("qianba");
		EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
		// A nickname of one space counts as empty.
		type(edit, R.id.userEdit, " ");
		edit.findViewById(R.id.confirm_btn).performClick();
		assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.userEdit, "钱八");
		type(edit, R.id.user_phone, "");
		edit.findViewById(R.id.confirm_btn).performClick();
		assertEquals("电话不能为空！", ShadowToast.getTextOfLatestToast());
		// no community chosen yet: the server refuses and the screen stays
		type(edit, R.id.user_phone, "13600000003");
		edit.findViewById(R.id.confirm_btn).performClick();
		Servers.waitFor(() -> "所选小区不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(edit.isFinishing());
		// The refused save leaves App's user as registered, without the typed nickname.
		assertEquals("qianba", app().getUserInfo().getNickname());
	}

	// ---------------------------------------------------------------- settings, tab host, Me tab

	@Test
	public void settingsCheckVersionTurnPushOffAndSendFeedback() throws Exception {
		register("zhoujiu");
		HomeActivity home = meTab();
		// the cache size is measured without keeping the cache's files open
		File cache = new File(Environment.getExternalStorageDirectory(), "ZHSQCache");
		// Three files of 512 bytes make 1536 bytes, which is 1536 / 1024 = 1.50 KB on the settings
		// screen.
		cache.mkdirs();
		for (int k = 0; k < 3; k++) {
			Files.write(new File(cache, k + ".jpg").toPath(), new byte[512]);
		}
		home.findViewById(R.id.btnMySetup).performClick();
		SetupActivity setup = open(SetupActivity.class, next());
		assertEquals("1.50KB", text(setup, R.id.cache_tv));
		// Counts the descriptors of this process that still point inside the cache folder after
		// the size has been measured.
		assertEquals(0, openFilesIn(cache));
		setup.findViewById(R.id.layout_check).performClick();
		Servers.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "检测到更新".equals(
				Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("重庆智慧社区 1.3\n新增一键开门\n修复已知问题", Shadows.shadowOf(dialog).getMessage().toString());

		CompoundButton push = (CompoundButton) setup.findViewById(R.id.push_toggle_btn);
		// Push is on by default, and one click turns it off.
		assertTrue(push.isChecked());
		push.performClick();
		assertTrue(JPushInterface.isPushStopped(setup));
		// opened without a cache folder, settings leave the folder the photos are cached in
		FileUtils.deleteFile(cache.getPath(), true);
		// A second settings screen, built after the folder is gone, reads the push state back as
		// off and leaves the cache folder in place.
		SetupActivity again = Robolectric.buildActivity(SetupActivity.class).setup().get();
		assertFalse(((CompoundButton) again.findViewById(R.id.push_toggle_btn)).isChecked());
		assertTrue(cache.isDirectory());

		// Feedback is opened from the first settings screen, which is still alive.
		setup.findViewById(R.id.layout_feedback).performClick();
		FeedbackActivity feedback = open(FeedbackActivity.class, next());
		// An empty opinion is refused on the spot, with no request.
		feedback.findViewById(R.id.button1).performClick();
		assertEquals("意见不可为空！", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.editText1, "希望增加夜间照明");
		feedback.findViewById(R.id.button1).performClick();
		Servers.waitFor(feedback::isFinishing);
		assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());

		// 关于我们 shows the about page, also once users have registered
		setup.findViewById(R.id.layout_about).performClick();
		WebViewActivity about = open(WebViewActivity.class, next());
		// Fetches the URL the web view loaded and decodes its bytes as UTF-8 to check the page
		// text.
		String page = new String(new java.net.URL(HomeTabTest.loaded(about, R.id.webView)).openStream().readAllBytes(), "UTF-8");
		assertTrue(page, page.contains("重庆智慧社区为居民提供"));
	}

	@Test
	public void tabsOtherThanHomeAskGuestsToLogIn() {
		Servers.start();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// A guest who taps the Me tab gets a toast, the home button is checked again, and the
		// login screen replaces home.
		home.findViewById(R.id.main_menu_personal).performClick();
		assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
		assertTrue(((RadioButton) home.findViewById(R.id.main_menu_home)).isChecked());
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(home.isFinishing());

		HomeActivity swiped = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((ViewPager) swiped.findViewById(R.id.home_pager)).setCurrentItem(1);
		// A swipe by a guest snaps the pager back to page 0 and also opens the login screen.
		assertEquals(0, ((ViewPager) swiped.findViewById(R.id.home_pager)).getCurrentItem());
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(swiped.isFinishing());
	}

	@Test
	public void tabsSwitchByButtonsAndSwipes() {
		Servers.login("test", "123456");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ViewPager pager = (ViewPager) home.findViewById(R.id.home_pager);
		int[] buttons = { R.id.main_menu_home, R.id.main_menu_neighbor, R.id.main_menu_message,
				R.id.main_menu_protector, R.id.main_menu_personal };
		// Buttons are clicked from last to first so that every click moves the pager; the array
		// order matches the pager indices 0 to 4.
		for (int page = 4; page >= 0; page--) {
			home.findViewById(buttons[page]).performClick();
			assertEquals(page, pager.getCurrentItem());
		}
		// Swiping each page checks the matching bottom button.
		for (int page = 1; page < 5; page++) {
			pager.setCurrentItem(page);
			assertTrue(((RadioButton) home.findViewById(buttons[page])).isChecked());
		}
		assertFalse(home.isFinishing());
	}

	@Test
	public void meTabShowsUserAndPointsOpensMenusAndLogsOut() {
		register("wuer");
		HomeActivity home = meTab();
		TextView points = (TextView) home.findViewById(R.id.txtPoints);
		// Points load after the tab appears; a newly registered user shows 10.
		Servers.waitFor(() -> "10".equals(points.getText().toString()));
		assertEquals("wuer", text(home, R.id.txtNickname));

		int[] buttons = { R.id.btnUserPoint, R.id.btnUserGift, R.id.btnUserOrder, R.id.btnUserHouse,
				R.id.btnUserCollect, R.id.btnEditUser, R.id.btnMySetup };
		Class<?>[] screens = { MyPointActivity.class, MyGiftActivity.class, MyOrderActivity.class,
				MyHouseActivity.class, MyCollectActivity.class, EditUserInfoActivity.class, SetupActivity.class };
		// next() reads started intents in order, so each click's screen is checked before the next
		// click.
		for (int k = 0; k < buttons.length; k++) {
			home.findViewById(buttons[k]).performClick();
			assertEquals(screens[k].getName(), next().getComponent().getClassName());
		}

		home.findViewById(R.id.btnLogout).performClick();
		assertEquals("已经退出账号", ShadowToast.getTextOfLatestToast());
		assertNull(app().getUserInfo());
		// Logout clears the saved username.
		assertEquals("", SharedPrefsUtils.getPref(home, "zhsquserName", ""));
		// App's page class is left at HomeActivity after logout.
		assertEquals(HomeActivity.class, app().getPageClass());
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	// ---------------------------------------------------------------- helpers

	private static App app() {
		// Under Robolectric the application object is the app's App class.
		return (App) RuntimeEnvironment.getApplication();
	}

	private static Intent next() {
		// Removes and returns the oldest started intent that has not been read yet, so each call
		// moves on to the next screen.
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// Checks the target first, so a wrong screen fails with both class names instead of
		// building the wrong activity.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** How many files under dir the process holds open. */
	private static int openFilesIn(File dir) throws IOException {
		int n = 0;
		// Each entry of /proc/self/fd (Linux only) is a symbolic link to a file this process has
		// open.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				// Compares canonical paths so that a linked folder name still matches; a
				// descriptor that closes between listing and reading throws and is skipped.
				n += Files.readSymbolicLink(fd.toPath()).startsWith(dir.getCanonicalFile().toPath()) ? 1 : 0;
			} catch (IOException closed) {
			}
		}
		return n;
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int rows(ListView list) {
		// -1 when there is no adapter yet, so a wait for more than 0 rows tells a list that has
		// not loaded from an empty one.
		return list.getAdapter() == null ? -1
				: list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static int indexOf(ListView list, String district) {
		for (int k = 0; k < rows(list); k++) {
			// Data rows start after the header views, and each item is a PlaceInfo.
			if (district.equals(((PlaceInfo) list.getItemAtPosition(list.getHeaderViewsCount() + k)).getDistrict_name())) {
				return k;
			}
		}
		// A district that is not listed fails the test instead of returning a position.
		throw new AssertionError(district + " not listed");
	}

	private static PopupWindow popup() {
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static View popupButton(int id) {
		PopupWindow popup = popup();
		// Refuses a popup that has already been dismissed, since popup() can still return it.
		assertTrue(popup.isShowing());
		return popup.getContentView().findViewById(id);
	}

	/** Opens the screen the activity started for a result. */
	private static <T extends Activity> T pick(Activity from, Class<T> cls) {
		// Only peeks, so that returnResult can later take the same request with
		// getNextStartedActivityForResult.
		Intent intent = Shadows.shadowOf(from).peekNextStartedActivityForResult().intent;
		return open(cls, intent);
	}

	/** Hands the picker's result back to the activity that started it. */
	private static void returnResult(Activity to, Activity picker) {
		// The picker must have finished, which is when its result is set, before the result is
		// passed back.
		assertTrue(picker.isFinishing());
		ShadowActivity.IntentForResult request = Shadows.shadowOf(to).getNextStartedActivityForResult();
		Shadows.shadowOf(to).receiveResult(request.intent, Shadows.shadowOf(picker).getResultCode(),
				Shadows.shadowOf(picker).getResultIntent());
	}

	/** Opens the picker behind the layout, clicks the given row once its list is filled and hands the result back. */
	private static void choose(Activity from, int layout, Class<? extends Activity> cls, int listId,
			ToIntFunction<ListView> row) {
		from.findViewById(layout).performClick();
		Activity picker = pick(from, cls);
		ListView list = (ListView) picker.findViewById(listId);
		Servers.waitFor(() -> rows(list) > 0);
		// The row function receives the loaded list, so it can search the list for a named row.
		list.performItemClick(null, row.applyAsInt(list), 0);
		returnResult(from, picker);
	}

	private static void fillRegistration(UserRegActivity reg, String name, String pwd, String phone) {
		type(reg, R.id.regName, name);
		type(reg, R.id.regPwd, pwd);
		type(reg, R.id.regPhone, phone);
		reg.findViewById(R.id.regBtn).performClick();
	}

	/** Starts from the launcher, not for the first time, with an account saved by an earlier login. */
	private static MainActivity startWithSaved(String username, String password) {
		Servers.start();
		// Writes false to "isFirst" in the "zhsqfirstFile" store (mode 0), so the launcher skips
		// the guide and goes on to the saved-account login.
		SharedPrefsUtils.savePref(app(), 0, "zhsqfirstFile", "isFirst", Boolean.FALSE);
		SharedPrefsUtils.putPref(app(), "zhsquserName", username);
		SharedPrefsUtils.putPref(app(), "zhsqpassword", password);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the launcher's posted work, including delayed work, before the test inspects it.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return main;
	}

	/** Registers a new user through the register screen; App then holds the user. */
	private static void register(String name) {
		Servers.start();
		UserRegActivity reg = Robolectric.buildActivity(UserRegActivity.class).setup().get();
		// Every registered user gets the password "abc123", which the profile test logs in with
		// again.
		fillRegistration(reg, name, "abc123", "13600000000");
		Servers.waitFor(() -> app().getUserInfo() != null);
		// Discards the screen that registration starts, so the caller's next() calls see only the
		// screens they open themselves.
		next();
	}

	/** The tab host with the Me tab chosen by its bottom button. */
	private static HomeActivity meTab() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.main_menu_personal).performClick();
		ShadowLooper.idleMainLooper();
		// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<index>", so this finds
		// the fragment on page 4; being resumed shows that the tab switch took effect.
		Fragment me = home.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":4");
		assertTrue(me.isResumed());
		return home;
	}
}
