/*
 * Lets the signed-in user edit their profile and saves it to the server: nickname, real name, sex,
 * phone, place, building, unit, resident type and avatar. loadUserInfo copies the stored user into
 * the fields and views. Taps on the place and building rows, and on the avatar source buttons,
 * start other activities whose results come back through onActivityResult. The unit list comes
 * from a server request and is shown in a popup. Saving runs validateAndSave, which either starts
 * the avatar upload or calls submitInfo directly; onUpdateInfoResult then stores the returned user
 * and closes the screen.
 */
package com.sylavia.cq.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.BuildInfo;
import com.sylavia.cq.model.PlaceInfo;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class EditUserInfoActivity extends BaseActivity implements
		OnClickListener, OnFocusChangeListener, OnItemClickListener {

	/**
	 * Request code for choosing the place; onActivityResult handles the chosen place.
	 */
	static final int REQUEST_PLACE = 5;

	/**
	 * Request code for choosing the building; onActivityResult handles the chosen building.
	 */
	private static final int REQUEST_BUILD = 200;

	/**
	 * Application object holding the stored user; set in initViews before loadUserInfo reads it.
	 */
	private App app;
	/**
	 * Id of the unit picked from the popup; 0 means none is chosen, and submitInfo then leaves
	 * user.unitId out. Reset to 0 when the place or building changes.
	 */
	private int unitId = 0;

	/**
	 * Set to 1 once a crop result loads a new avatar; validateAndSave then uploads the photo
	 * instead of calling submitInfo directly.
	 */
	private int photoChanged = 0;

	/**
	 * District and building ids as first loaded. onActivityResult compares new picks against
	 * these, not against the previous pick. originalBuildingId stays 0 when the user has no named
	 * building.
	 */
	private int originalDistrictId = 0;
	private int originalBuildingId = 0;
	/**
	 * 当前用户
	 */
	private UserInfo userInfo;
	/**
	 * nickname, realName and phone are filled by validateAndSave from the trimmed view text and
	 * read by submitInfo.
	 */
	private String nickname;
	private String realName;
	/**
	 * 选中居住地
	 */
	private PlaceInfo placeInfo;
	/**
	 * Holds 0, 1 or 2, matching the labels in loadUserInfo; onClick cycles it.
	 */
	private int sex;
	private String phone;
	/**
	 * 选择的居住类型（1出租，0自住）
	 */
	private int residentType = 0;
	/**
	 * 选择的楼栋信息
	 */
	private BuildInfo buildInfo;
	/**
	 * 选择居住类型的单选类别
	 */
	private RadioGroup residentTypeGroup;

	/**
	 * 楼栋下单元disit列表
	 */
	private List<BuildInfo> buildList;

	/**
	 * 用户昵称编辑框
	 */
	private EditText nicknameEdit;

	/**
	 * Avatar source popup from showActionPopup; onClick dismisses it after any of its three
	 * buttons.
	 */
	private PopupWindow photoPopup;

	private PopupWindow listPopup;
	/**
	 * Passed into getScreenWidth and replaced by its result; the unit popup uses half of it for
	 * both its width and its x offset.
	 */
	private int popupWidth;

	private com.a.a_2 viewFinder2;

	Handler handler = new EditUserInfoHandler(this);

	/**
	 * 配置界面
	 */
	private void initViews() {
		// Must be set before loadUserInfo, which reads and fills every view through it.
		viewFinder2 = getViewFinder();

		app = (App) getApplication();

		loadUserInfo();

		bindRecord(viewFinder2, "编辑个人信息", R.drawable.marker, 0, 0);

		viewFinder2.a(R.id.btn_back).a((OnClickListener) this);

		// 用户别名
		viewFinder2.a(R.id.delete_btn).a((OnClickListener) this);
		// nicknameEdit is assigned inside loadUserInfo, so this line only works after that call.
		nicknameEdit.setOnFocusChangeListener(this);
		// 头像
		viewFinder2.a(R.id.tx_layout).a((OnClickListener) this);
		// 性别
		viewFinder2.a(R.id.sex_layout).a((OnClickListener) this);
		// 小区
		viewFinder2.a(R.id.place_layout).a((OnClickListener) this);
		// 楼栋
		viewFinder2.a(R.id.building_layout).a((OnClickListener) this);
		// 单元
		viewFinder2.a(R.id.cell_layout).a((OnClickListener) this);
		viewFinder2.a(R.id.confirm_btn).a((OnClickListener) this);
	}

	@SuppressWarnings("deprecation")
	private void showUnitPopup(List<String> buildList) {

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, buildList);

		popupWidth = getScreenWidth(popupWidth);

		View popupView = LayoutInflater.from(this).inflate(
				R.layout.picture_popup, null);
		ListView listView = (ListView) popupView
				.findViewById(R.id.picture_list);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		listPopup = new PopupWindow(popupView, popupWidth / 2,
				LayoutParams.FILL_PARENT);
		listPopup.setTouchable(true);
		listPopup.setFocusable(true);
		listPopup.setOutsideTouchable(true);
		listPopup.setAnimationStyle(R.style.PopupListAnimation);
		listPopup.showAtLocation(popupView, Gravity.LEFT, popupWidth / 2, 0);

	}

	/**
	 * 加载当前用户信息
	 */
	private void loadUserInfo() {
		// placeInfo starts as a copy of the user's current region and district, so submitInfo
		// sends them unchanged if no new place is chosen.
		userInfo = app.getUserInfo();
		originalDistrictId = userInfo.getDistrictId();

		placeInfo = new PlaceInfo();
		placeInfo.setDistrict_id(userInfo.getDistrictId());
		placeInfo.setDistrict_name(userInfo.getdName());
		placeInfo.setRegion_id(userInfo.getRegionId());
		placeInfo.setRegion_name(userInfo.getRegion_name());

		// A building is kept only when its id is nonzero and its name is non-empty. Otherwise
		// buildInfo is null, so submitInfo sends neither building nor unit, and the unit row asks
		// for a building first.
		if (userInfo.getBuilding() != 0
				&& !StringUtils.isEmpty(userInfo.getbName())) {
			originalBuildingId = userInfo.getBuilding();
			buildInfo = new BuildInfo();
			buildInfo.setId(userInfo.getBuilding());
			buildInfo.setName(userInfo.getbName());
		} else {
			buildInfo = null;
		}
		sex = userInfo.getSex();

		ImageOptions options = new ImageOptions();
		options.fallback = R.drawable.defaulthead;

		// The avatar is requested by the user's imsi; defaulthead is the fallback image.
		viewFinder2.a(R.id.tx_img).a("http://api.community.example/smart_village_interface/" + app.getUserInfo().getImsi(), options);
		viewFinder2.a(R.id.user_place).a(userInfo.getdName());
		nicknameEdit = viewFinder2.a(R.id.userEdit).f();
		nicknameEdit.setText(userInfo.getNickname());
		viewFinder2.a(R.id.user_name).a(
				StringUtils.isEmpty(userInfo.getName()) ? "" : userInfo.getName());

		TextView sexText = viewFinder2.a(R.id.sex_text).e();
		// 性别
		switch (sex) {
		case 0:
			sexText.setText("保密");
			break;
		case 1:
			sexText.setText("男");
			break;
		case 2:
			sexText.setText("女");
			break;
		}
		viewFinder2.a(R.id.user_phone).a(userInfo.getPhone());
		viewFinder2.a(R.id.district_text).a(userInfo.getRegion_name());
		viewFinder2.a(R.id.place_text).a(userInfo.getdName());
		viewFinder2.a(R.id.building_text).a(
				userInfo.getbName() == null ? "" : userInfo.getbName() + "栋");
		viewFinder2.a(R.id.cell_text).a(
				userInfo.getuName() == null ? "" : userInfo.getuName());

		residentTypeGroup = (RadioGroup) viewFinder2.a(R.id.residentGroup)
				.b();
		// The stored resident type is used as a child index into the radio group, so the group's
		// first two children must follow the stored type values in order.
		RadioButton chooseButton = (RadioButton) residentTypeGroup
				.getChildAt(userInfo.getResidenttype());
		chooseButton.setChecked(true);
	}

	/**
	 * Dismisses the loading dialog and parses the response as a BuildInfo list. Code 1 with at
	 * least one entry stores the list and shows the names; any other code shows the server
	 * message. A null response shows a connection error. An empty list or a null parse result
	 * shows nothing.
	 */
	void onUnitsLoaded(JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);
		if (json != null) {
			BaseJsonResult bsJR = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(
							new EditUserInfoBuildTypeToken(this),
							com.sylavia.cq.tools.StringUtils.toTrimmedString(json));
			if (bsJR != null) {
				if (bsJR.getCode() == 1) {
					// buildList is replaced only on success, and onItemClick indexes into it.
					buildList = (List<BuildInfo>) bsJR.getData();
					if (buildList.size() > 0) {
						List<String> list = new ArrayList<String>();
						// This loop variable hides the buildInfo field; the chosen building is not
						// changed here.
						for (BuildInfo buildInfo : buildList) {
							list.add(buildInfo.getName());
						}
						this.showUnitPopup(list);
					}

				} else {
					showToast(bsJR.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	/**
	 * 根据选择向服务端提交数据
	 * 
	 * @param imsi
	 */
	final void submitInfo(String imsi) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The map goes to buildApiUrl before the user entries are added, and that same map is then
		// sent with the request.
		String url = buildApiUrl("people/modifyInformation", params);

		params.put("user.id", userInfo.getId());
		params.put("user.nickname", nickname);
		params.put("user.name", realName);
		params.put("user.sex", sex);
		params.put("user.phone", phone);
		params.put("user.regionId", placeInfo.getRegion_id());
		params.put("user.districtId", placeInfo.getDistrict_id());
		// Building and unit are sent only when a building is chosen. The unit is left out while
		// unitId is 0, for example after the place or building changed and no unit was picked
		// again.
		if (buildInfo != null) {
			params.put("user.building", buildInfo.getId());
			if (unitId != 0) {
				params.put("user.unitId", unitId);
			}
		}

		params.put("user.residenttype", residentType);

		params.put("user.imsi", imsi);
		viewFinder2.a(url, params, JSONObject.class,
				new EditUserInfoCallback(this));
	}

	/**
	 * 验证昵称，电话不能为空
	 */
	private void validateAndSave() {
		// Stops with a toast if the trimmed nickname or phone is empty. An empty real name is sent
		// as an empty string.
		nickname = viewFinder2.a(R.id.userEdit).k().toString()
				.trim();
		if (StringUtils.isEmpty(nickname)) {
			showToast("昵称不能为空！");
		} else {
			realName = viewFinder2.a(R.id.user_name).k()
					.toString().trim();
			if (StringUtils.isEmpty(realName)) {
				realName = "";
			}
			phone = viewFinder2.a(R.id.user_phone).k().toString()
					.trim();

			if (StringUtils.isEmpty(phone)) {
				showToast("电话不能为空！");
			} else {

				// 1 when the lease button is checked at this save, otherwise 0.
				residentType = residentTypeGroup.getCheckedRadioButtonId() == R.id.lease_radioButton ? 1 : 0;
				ProgressDialogUtils.showDialog(EditUserInfoActivity.this,
						"正在保存，请稍后...", false);
				// 1 means a crop produced a new avatar, held in photoFile.
				if (photoChanged == 1) {
					// 更换了头像，先传头像
					uploadPhoto();
				} else {
					// 未更换头像，直接传资料
					submitInfo(userInfo.getImsi());
				}
			}
		}
	}

	/**
	 * Current avatar file. It is set by the camera, gallery and popup steps and read when the crop
	 * result (request code 3) arrives.
	 */
	File photoFile;

	private void uploadPhoto() {
		// Runs AvatarUploadTask on a new thread, off the UI thread.
		new Thread(new AvatarUploadTask(this)).start();
	}

	/**
	 * 加载楼栋下单元
	 */
	private void loadUnitIds() {
		ProgressDialogUtils.showDialog(EditUserInfoActivity.this,
				"正在加载，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("base/getUnitidBybid", params);

		params.put("unitid.bid", this.buildInfo.getId());

		viewFinder2.a(url, params, JSONObject.class,
				new EditUserInfoResponseCallback(this));
	}

	/**
	 * Parses the save response as a UserInfo. On code 1 it stores the user in app and closes the
	 * screen; otherwise it shows the server message or a connection error.
	 */
	protected void onUpdateInfoResult(JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);
		if (json != null) {
			BaseJsonResult bsJR = ECJSon2BeanUtils.tojsonBaseJSonResult(
					UserInfo.class,
					com.sylavia.cq.tools.StringUtils.toTrimmedString(json));

			if (bsJR != null) {
				if (bsJR.getCode() == 1) {
					UserInfo user = (UserInfo) bsJR.getData();
					// Compared before setUser replaces the stored user, so this still sees the old
					// district. A changed district sets communityChanged to 1.
					if (placeInfo.getDistrict_id() != app.getUserInfo()
							.getDistrictId()) {
						app.setCommunityChanged(1);
					}
					app.setUser(user);

					showToast("修改成功！");
					finish();
				} else {
					showToast(bsJR.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Only RESULT_OK results are handled. Codes 1 and 2 put a timestamp-named image in the
		// cache folder and start cropping. Code 3 loads the cropped file. REQUEST_PLACE and
		// REQUEST_BUILD read the chosen item from the "info" extra.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:// 拍照获取图片
				if (intent != null) {
					if (!Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						showToast("SD卡不可用！");
						return;
					}
					// 获取文件名
					DateFormat f = new DateFormat();
					// yyyyMMddHHmmss gives a 14-digit name, to the second, in the CHINA locale
					// calendar.
					String photoname = f.format("yyyyMMddHHmmss",
							Calendar.getInstance(Locale.CHINA)) + ".jpg";
					Bundle bundle = intent.getExtras();
					// The camera returns its picture as a Bitmap in the "data" extra.
					Bitmap photo = (Bitmap) bundle.get("data");
					String dircachePath = "/sdcard/ZHSQCache/";
					// 创建文件夹目录
					File dirFile = new File(dircachePath);
					dirFile.mkdirs();
					String fileName = dircachePath + photoname;
					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(fileName);
						photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						showToast("图片调用失败！");
						// A file that cannot be opened ends the handling here; the finally block
						// still runs first.
						return;
					} finally {
						if (fos != null) {
							try {
								fos.flush();
								fos.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					photoFile = new File(fileName);

					startCameraCrop(Uri.fromFile(photoFile), true, 10);
				}
				break;
			case 2:// 本地取图片，然后裁剪
				if (intent != null) {
					Uri uri = intent.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(uri, proj, null,
							null, null);
					cursor.moveToFirst();
					int colunm_index = cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					String imgPath = cursor.getString(colunm_index);
					cursor.close();

					// 获取文件名
					DateFormat f = new DateFormat();
					String photoname = f.format("yyyyMMddHHmmss",
							Calendar.getInstance(Locale.CHINA)) + ".jpg";

					String dircachePath = "/sdcard/ZHSQCache/";
					String fileName = dircachePath + photoname;
					// Cropping then works on the copy in the cache folder, not on the picked file.
					copyFile(imgPath, fileName);

					photoFile = new File(fileName);
					startImageCrop(Uri.fromFile(photoFile), true, 10);
				}
				break;
			case 3:// 裁剪图片

				Bitmap photo = null;
				// This case ignores the intent and reads photoFile, which an earlier camera,
				// gallery or popup step must have set.
				Uri imageUrl = Uri.fromFile(photoFile);
				photo = this.loadBitmapFromUri(imageUrl);

				viewFinder2.a(R.id.tx_img).a(photo);
				photoChanged = 1;
				break;

			case REQUEST_PLACE:
				// 选择居住地
				placeInfo = (PlaceInfo) intent
						.getSerializableExtra("info");
				// 在小区改变的情况下清除用户信息
				if (originalDistrictId != placeInfo.getDistrict_id()) {
					viewFinder2.a(R.id.building_text).a("");
					viewFinder2.a(R.id.cell_text).a("");
					buildInfo = null;
					unitId = 0;
				}
				viewFinder2.a(R.id.district_text).a(
						placeInfo.getRegion_name());
				viewFinder2.a(R.id.place_text).a(
						placeInfo.getDistrict_name());
				break;

			case REQUEST_BUILD:
				// 选择楼栋
				buildInfo = (BuildInfo) intent
						.getSerializableExtra("info");
				// 在楼栋改变的情况下清除单元信息
				if (originalBuildingId != buildInfo.getId()) {
					viewFinder2.a(R.id.cell_text).a("");
					unitId = 0;
				}
				viewFinder2.a(R.id.building_text).a(buildInfo.getName());
				break;
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_layout:
			photoPopup = showActionPopup(this, 1);
			break;
		case R.id.delete_btn:
			// The clear button is hidden here and shown again by onFocusChange when the field
			// loses focus.
			nicknameEdit.setText("");
			viewFinder2.a(R.id.delete_btn).d(View.GONE);
			showKeyboard(nicknameEdit);
			break;
		case R.id.sex_layout:
			// Cycles 0→1→2→0. Each case also stores the reduced value, so sex never grows past 2.
			sex += 1;
			String sexText = "";

			switch (sex % 3) {
			case 0:
				sexText = "保密";
				sex = 0;
				break;
			case 1:
				sexText = "男";
				sex = 1;
				break;
			case 2:
				sexText = "女";
				sex = 2;
				break;
			default:
				sexText = "保密";
				break;
			}
			viewFinder2.a(R.id.sex_text).a(sexText);
			break;
		case R.id.confirm_btn:
			validateAndSave();
			break;
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.popup_action_btn1:
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera result returns as request code 1.
			startActivityForResult(intent, 1);
			photoPopup.dismiss();
			break;
		case R.id.popup_action_btn2:
			// 新建一个文件，用于裁剪结果调用
			DateFormat f = new DateFormat();
			// No gallery picker is started here. photoFile is set to a new, not yet written,
			// timestamped cache file, and that file is passed to startImageCrop.
			String photoname = f.format("yyyyMMddHHmmss",
					Calendar.getInstance(Locale.CHINA)) + ".jpg";

			String dircachePath = "/sdcard/ZHSQCache/";
			String fileName = dircachePath + photoname;
			photoFile = new File(fileName);

			startImageCrop(Uri.fromFile(photoFile), true, 10);

			photoPopup.dismiss();
			break;
		case R.id.popup_action_cancel:
			photoPopup.dismiss();
			break;
		case R.id.place_layout:
			Intent placeIntent = new Intent(this,
					ChooseAddrActivity.class);
			placeIntent.putExtra("code", "选择小区");
			startActivityForResult(placeIntent, REQUEST_PLACE);
			break;
		case R.id.building_layout:
			Intent buildingIntent = new Intent(this,
					ChooseBuildActivity.class);
			// Sends the currently chosen district id in the getDistrict_id extra.
			buildingIntent.putExtra("getDistrict_id",
					placeInfo.getDistrict_id());
			startActivityForResult(buildingIntent, REQUEST_BUILD);
			break;
		case R.id.cell_layout:
			// The unit list needs a chosen building with a nonzero id.
			if (buildInfo == null || buildInfo.getId() == 0) {
				showToast("请先选择楼栋");
			} else {
				loadUnitIds();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_userinfo_activity);

		initViews();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// When the field loses focus, it is made non-focusable, including by touch, and the clear
		// button is shown.
		if (!hasFocus) {
			nicknameEdit.setFocusable(false);
			nicknameEdit.setFocusableInTouchMode(false);
			viewFinder2.a(R.id.delete_btn).d(
					View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// buildList was filled by onUnitsLoaded before this popup was shown.
		unitId = buildList.get(position).getId();
		viewFinder2.a(R.id.cell_text).a(
				buildList.get(position).getName());
		listPopup.dismiss();
	}
}
