/*
 * Lets a user write a title and text, attach a cropped photo from the camera or the gallery, and
 * submit it. submit() checks the fields and that a photo was loaded, then shows a progress dialog
 * and runs ImageUploadTask on a new thread. pushWish() takes an image url and sends it with the
 * title, content, user id and district id to "wish/pushOwnerWish", with a PostingCallback.
 * onPushResult() closes the dialog and finishes on code 1. The fields imageFile, title, content
 * and hasImage carry state between the click handlers, onActivityResult and the upload.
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
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.a.a_2;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class PostingActivity extends BaseActivity implements View.OnClickListener {

	private a_2 views;
	private PopupWindow popupWindow;
	/**
	 * Holds a file named by a 14-digit yyyyMMddHHmmss timestamp plus ".jpg" under
	 * /sdcard/ZHSQCache/. It is set by onClick (popup_action_btn2) and by cases 1 and 2 of
	 * onActivityResult, and case 3 reads it back.
	 */
	File imageFile;
	/**
	 * Captured by submit() before the upload starts, so pushWish() can read them later without
	 * going back to the edit views.
	 */
	String title;
	String content;
	/**
	 * Stays 0 until case 3 of onActivityResult shows a loaded image, and submit() refuses to run
	 * while it is 0.
	 */
	private int hasImage=0;
	private void initViews() {
		initData();
		views = getViewFinder();
		bindRecord(views, "发表心声", R.drawable.calendatr, R.drawable.location,
				0);
		views.a(R.id.tv_record_back).a(this);
		views.a(R.id.tv_record_submit).a(this);
		views.a(R.id.ima_posting_photo).a(this);
		titleEdit = views.a(R.id.edit_posting_title).f();
		contentEdit = views.a(R.id.edit_posting_msg).f();
		// Uses the plain text class with no multi-line flag, in place of whatever input type the
		// layout gives this field.
		contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
	}

	EditText titleEdit;
	EditText contentEdit;

	private void initData() {
	}

	final void pushWish(String url) {
		App app = (App) this.getApplicationContext();
		// Every key carries the "ownerwish." prefix, and the url argument is sent as
		// "ownerwish.img".
		Map<String, Object> params = new HashMap<String, Object>();
		String action = buildApiUrl("wish/pushOwnerWish", params);
		params.put("ownerwish.uid", app.getUserInfo().getId());
		params.put("ownerwish.districtId", app.getUserInfo().getDistrictId());
		params.put("ownerwish.title", title);
		params.put("ownerwish.img", url);
		params.put("ownerwish.content", content);
		views.a(action, params, JSONObject.class, new PostingCallback(this));
	}

	Handler uploadHandler = new PostingHandler(this);

	/**
	 * Each check shows its own toast and returns at the first failure, in this order: title,
	 * content, content length, photo. For example, a 9-character content fails the length check
	 * and a 10-character one passes; length counts chars, so each Chinese character counts as one.
	 */
	private void submit() {
		title = titleEdit.getText().toString();
		content = contentEdit.getText().toString();
		if (title == null || "".equals(title)) {
			showToast("标题不能为空！");
			return;
		}
		if (content == null || "".equals(content)) {
			showToast("内容不能为空！");
			return;
		}
		if (content.length()<10) {
			showToast("内容不能少于10个字！");
			return;
		}
		if(hasImage==0){
			showToast("请选择图片！");
			return;
		}
		// The dialog opened here is closed in onPushResult.
		ProgressDialogUtils.showDialog(this, "正在保存，请稍后...", false);
		startUpload();
		
	}
	/**
	 * 开始上传
	 */
	private void startUpload() {

		// The upload runs on its own thread rather than the calling one.
		new Thread(new ImageUploadTask(this)).start();
	}
	protected void onPushResult(JSONObject json) {
		// The dialog is closed first, so it goes away on every outcome, including a parse that
		// yields null and shows no toast.
		ProgressDialogUtils.dismissDialog(this);
		if (json != null) {
			BaseJsonResult<Void> result = ECJSon2BeanUtils
					.tojsonBaseJSonResult(Void.class, StringUtils.toTrimmedString(json));
			if (result != null) {
				if (result.getCode() == 1) {
					showToast("发布成功");
					finish();
				} else {
					showToast(result.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled. The early returns in case 1 also skip the super call
		// at the end.
		if (resultCode == RESULT_OK) {
			String filePath;
			switch (requestCode) {
			// 拍照
			case 1:
				if (data != null) {
					// 检查sd卡状况
					if (!Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						showToast("SD卡不可用！");
						return;
					}
					DateFormat df = new DateFormat();
					String filename = df.format("yyyyMMddHHmmss",
							Calendar.getInstance(Locale.CHINA)) + ".jpg";
					Bundle bundle = data.getExtras();
					// Case 1 takes the bitmap from the "data" extra and writes it as a JPEG at
					// quality 100 into the cache folder under a new timestamp name.
					Bitmap bm = (Bitmap) bundle.get("data");
					FileOutputStream b = null;
					File file = new File("/sdcard/ZHSQCache/");
					// 如果文件夹不存在则创建
					file.mkdirs();
					filePath = "/sdcard/ZHSQCache/" + filename;
					try {
						b = new FileOutputStream(filePath);
						bm.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						showToast("图片调用失败！");
						return;
					} finally {
						// Flushing and closing happen in finally, so the stream is released
						// whether or not compress succeeds; when the open failed, b is still null
						// and this is skipped.
						try {
							// 关闭流
							if (b != null) {
								b.flush();
								b.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					imageFile = new File(filePath);
					Uri uri = Uri.fromFile(imageFile);
					// 截取图片
					startCameraCrop(uri, false, 8);
				}
				break;
			// 从相册中选取
			case 2:
				if (data != null) {
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					// 好像是android多媒体数据库的封装接口，具体的看Android文档
					Cursor cursor = getContentResolver().query(uri, proj, null,
							null, null);
					// 将光标移至开头 ，这个很重要，不小心很容易引起越界
					cursor.moveToFirst();
					// 最后根据索引值获取图片路径
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					cursor.close();
					DateFormat df = new DateFormat();
					String filename1 = df.format("yyyyMMddHHmmss",
							Calendar.getInstance(Locale.CHINA)) + ".jpg";
					filePath = "/sdcard/ZHSQCache/" + filename1;
					copyFile(path, filePath);
					imageFile = new File(filePath);
					uri = Uri.fromFile(imageFile);
					// 截取图片
					startImageCrop(uri, false, 8);
				}
				break;
			// 从剪切图片返回的数据
			case 3:
				// Loads whatever file imageFile names at this point and shows it on the photo
				// button, which makes submit() allowed.
				Uri uri = Uri.fromFile(imageFile);
				Bitmap bitmap = loadBitmapFromUri(uri);
				views.a(R.id.ima_posting_photo).a(bitmap);
				hasImage=1;

				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// 上传图片
		case R.id.ima_posting_photo:
			hideKeyboard();
			// The popup buttons handled below come back to this same onClick, because the activity
			// itself is passed as the listener.
			popupWindow = showActionPopup(this,1);
			break;
		// 关闭界面
		case R.id.tv_record_back:
			finish();
			break;
		case R.id.tv_record_submit:
			submit();
			break;
		// 弹出框，拍摄图片
		case R.id.popup_action_btn1:
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intent, 1);
			popupWindow.dismiss();
			break;
		// 打开图库，选择图片
		case R.id.popup_action_btn2:
			// A new timestamped target is chosen before the crop starts, and case 3 later reads
			// the image from that same imageFile.
			DateFormat df = new DateFormat();
			String filename = df.format("yyyyMMddHHmmss",
					Calendar.getInstance(Locale.CHINA)) + ".jpg";
			String filePath = "/sdcard/ZHSQCache/" + filename;
			imageFile = new File(filePath);
			Uri uri = Uri.fromFile(imageFile);
			this.startImageCrop(uri, true, 8);
			popupWindow.dismiss();
			break;
		case R.id.popup_action_cancel:
			popupWindow.dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_posting);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
