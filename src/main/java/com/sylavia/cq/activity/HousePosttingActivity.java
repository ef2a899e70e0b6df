/*
 * Collects a house listing for rent or sale and submits it to the server. The form starts empty
 * or, when a HouseInfo arrives under the info extra, prefilled from it. The user picks a building
 * through ChooseBuildActivity, photos from the camera or gallery, and a payment option from a
 * popup list. Each chosen photo's file is appended to photoFiles while the matching ImageView in
 * photoContainer shows its thumbnail, and a placeholder view is added after it until the container
 * is full. On submit, validateAndPublish checks the fields and starts the upload on a new thread.
 * uploadPhotos reports to uploadHandler, submitRental posts the form with a photo path, and
 * onPublishResult turns the reply into the result screen or a toast.
 */
package com.sylavia.cq.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.query.ViewFinder;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.BuildInfo;
import com.sylavia.cq.model.HouseInfo;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;
import com.sylavia.cq.tools.UploadUtil;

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

import org.json.JSONException;
import org.json.JSONObject;

public class HousePosttingActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

	
	private ViewFinder finder;//框架类
	private ViewGroup photoContainer;//图片容器
	private RadioGroup rentTypeGroup;//租售类型
	ImageView currentImage;//控件——当前图片
	private ImageView newPhotoView;
	RadioGroup typeGroup;//类型Radio
	private PopupWindow photoPopup;
	PopupWindow pickerPopup;
	private PopupWindow rentOptionPopup;
	/**
	 * 1 means the tapped slot is an empty placeholder, so the photo menu offers camera and
	 * gallery. 0 hides the camera button and turns the gallery button into delete. markImageFilled
	 * appends a new placeholder only in mode 1.
	 */
	int mode = 1;
	/**
	 * Stays -1 here, which makes initPhotos mark the last child as the selected placeholder; the
	 * delete path flips it to 1 briefly to skip that mark.
	 */
	private int selectedIndex = -1;
	private List<View> photoViews;//图片控件集合
	/**
	 * Edge length in pixels handed to cropToSquare for each slot's thumbnail.
	 */
	private final int thumbSize = 151;//缩略图尺寸
	int touchMoved = 0;
	/**
	 * The path ends with "/", so appending a "yyyyMMdd_HHmmss.jpg" name gives a file inside this
	 * directory.
	 */
	private Uri cacheUri = Uri.parse("file:///sdcard/ZHSQCache/");
	Gallery gallery;
	private File tempFile;//临时保存的文件
	/**
	 * Kept in the same order as the filled image views in photoContainer, so a view's R.id.comList
	 * tag is also its file's index here.
	 */
	List<File> photoFiles;//图片的文件集合
	/**
	 * onItemClick copies the clicked entry by list position, so the adapter and this array share
	 * one order.
	 */
	private String[] rentOptions = {"押一付一","押一付三","押一付六","年付"};
	
	/**
	 * 0 means no building chosen yet, and validateAndPublish then opens the chooser instead of
	 * publishing; it is set from the BuildInfo returned for request code 200.
	 */
	private int buildingId = 0;//楼盘ID
	
	/**
	 * 0 for rent and 1 for sale, set by onCheckedChanged; it picks the price format and rental
	 * text in submitRental.
	 */
	private int type = 0;//出租、出售Index
	private String rentOption = "押一付三";//出租方式
	
	private String title;//title

	private HouseInfo houseInfo;//房屋对象
	
	private String housePhone;
	private String price;
	private String square;
	private String houseDesc;
	private String userName;
	
	View.OnClickListener photoClickListener = new HousePosttingImageClickListener(this);
	RadioGroup.OnCheckedChangeListener checkedListener = new HousePosttingRadioListener(this);
	View.OnTouchListener touchListener = new HousePosttingTouchListener(this);
	AdapterView.OnItemSelectedListener itemSelectedListener = new HousePosttingItemSelectedListener(this);
	/**
	 * Receives what 0 with the photo URL string in obj after a successful upload, or what 1 on any
	 * failure.
	 */
	Handler uploadHandler = new HousePosttingHandler(this);
	
	/**
	 * 上传图片
	 * @param list
	 */
	public void uploadPhotos(List<File> list){
		
		Map<String,Object> map=new HashMap<String, Object>();
		// The whole list goes in one request; the reply is read as JSON with an integer return
		// field and a string data field.
		String url=buildApiUrl("upload/doUploadList", map);
		//获得服务器返回的图片url串
		String str=UploadUtil.uploadImgByList(list, url);
		// A null response, "return" other than 1 or a reply that is not the expected JSON posts
		// what 1.
		if (str!=null) {
			try {
				JSONObject json=new JSONObject(str);
				int returnFlag = json.getInt("return");
				if (returnFlag == 1) {
					//图片地址串
					String photoUrl=json.getString("data");
					
					//通知uploadHandler处理url
					Message msg=uploadHandler.obtainMessage(0);
					msg.obj=photoUrl;
					msg.sendToTarget();
				} else {
					
					uploadHandler.obtainMessage(1).sendToTarget();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				uploadHandler.obtainMessage(1).sendToTarget();
			}
			
		}else {
			uploadHandler.obtainMessage(1).sendToTarget();
		}
	}
	
	/**
	 * 发布结果
	 * @param result
	 */
	protected void onPublishResult(JSONObject result){
		ProgressDialogUtils.dismissDialog(HousePosttingActivity.this);
		
		if (result != null) {
			// A result code of 1 means the listing was accepted, and any other code shows the
			// server's info text; if parsing gives null, only the dialog is dismissed.
			BaseJsonResult response = ECJSon2BeanUtils.tojsonBaseJSonResult(Void.class, StringUtils.toTrimmedString(result));
			if (response != null) {
				
				if (response.getCode() == 1) {
					// The result screen shows this message, and finishing removes the form so
					// going back does not return to it.
					launchWithExtra(HousePosttingActivity.this, HouseResultActivity.class, "您的租售信息发布成功，物管工作人员会尽快审核！ 您可以在个人中心查看房屋状态");
					finish();
				}else {
					showToast(response.getInfo());
				}
			}
		}else {
			
			showToast("连接服务器失败，请重试");
		}
	}
	
	/**
	 * 验证发布
	 */
	private void validateAndPublish() {
		//获取房屋输入框中的信息
		housePhone = finder.find(R.id.housePosttingText1).getText().toString();
		price = finder.find(R.id.housePosttingText2).getText().toString();
		square = finder.find(R.id.housePosttingText3).getText().toString();
		houseDesc = finder.find(R.id.housePosttingText4).getText().toString();
		userName = finder.find(R.id.housePosttingText5).getText().toString();
		
		//验证数据不为空
		if (housePhone != null && !"".equals(housePhone)) {
			// A missing building opens the chooser with request code 200 instead of asking for
			// text; onActivityResult then fills buildingId.
			if (buildingId == 0) {
				showToast("请选择楼栋！");
				startActivityForResult(new Intent(HousePosttingActivity.this, ChooseBuildActivity.class), 200);
			}else {
				// The remaining checks run in the order unit number, area, price, description,
				// photos. The first empty one shows a toast and moves focus to its field, so each
				// tap reports one problem.
				if (userName != null && !"".equals(userName)) {
					if (square != null && !"".equals(square)) {
						if (price != null && !"".equals(price)) {
							if (houseDesc != null && !"".equals(houseDesc)) {
								// Without any photo the action popup opens so the user can add
								// one, because publishing needs at least one file.
								if (photoFiles.size()<1) {
									showToast("至少上传一张图片！");
									//选择图片
									photoPopup = showActionPopup(HousePosttingActivity.this, 1);
								}else{
									//上传图片-切换线程
									ProgressDialogUtils.showDialog(this, "正在发布，请稍后...", false);
									new Thread(new HousePosttingUploadRunnable(this)).start();
								}
							}else {
								
								showToast("房屋介绍不能为空！");
								//获取焦点，requestFocus
								finder.find(R.id.housePosttingText4).getEditText().requestFocus();
							}
						}else {
							showToast("价格不能为空！");
							finder.find(R.id.housePosttingText2).getEditText().requestFocus();
						}
					}else {
						
						showToast("面积不能为空！");
						finder.find(R.id.housePosttingText3).getEditText().requestFocus();
					}
				}else {
					
					showToast("户号不能为空！");
					finder.find(R.id.housePosttingText5).getEditText().requestFocus();
				}
				
			}
		}else {
			
			showToast("联系电话不能为空！");
			finder.find(R.id.housePosttingText1).getEditText().requestFocus();
		}
	}

	/**
	 * 发布
	 * @param photoPath
	 */
	final void submitRental(String photoPath) {
		
		// Owner and location ids come from the user held by App. The other values are the fields
		// read in validateAndPublish, so that method must have run first.
		UserInfo user = ((App) getApplicationContext()).getUserInfo();
		
		Map<String, Object> params = new HashMap<String,Object>();
		String apiUrl = buildApiUrl("house/pushRental", params);
		params.put("house.userId", user.getId());
		params.put("house.region_id", user.getRegionId());
		params.put("house.pid", user.getPid());
		params.put("house.districtId", user.getDistrictId());
		params.put("house.building", buildingId);
		params.put("house.uName", userName);
		params.put("house.square", square);
		params.put("house.houseDesc", houseDesc);
		params.put("house.housePhone", housePhone);
		
		// Rent prices go out as typed, with the chosen payment option. Sale prices are typed in
		// ten-thousands of yuan and sent as a whole number: 85.5 becomes 855000, and 1.23456
		// becomes round(12345.6) = 12346.
		if (type == 0) {
			params.put("house.price", price);
			params.put("house.rental", rentOption);
		}else {
			//售价以万元输入，可带小数
			params.put("house.price", String.valueOf(Math.round(Double.parseDouble(price)*10000)));
			params.put("house.rental", "出售");
		}
		params.put("house.type", type);
		params.put("house.housePhoto", photoPath);
		
		finder.requestJson(apiUrl, params, JSONObject.class, new HousePosttingJsonCallback(HousePosttingActivity.this));
		
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		finder = getViewFinder();

		photoContainer = (ViewGroup) findViewById(R.id.housePosttingScroller);
		currentImage = finder.find(R.id.housePosttingImage).getImageView();
		rentTypeGroup = (RadioGroup) finder.find(R.id.rentType).getView();
		// The listener is attached before fillFormFromIntent, so that method's check() call runs
		// onCheckedChanged and sets type and the price unit for an existing listing.
		rentTypeGroup.setOnCheckedChangeListener(this);

		fillFormFromIntent();
		// bindRecord uses the title that fillFormFromIntent has just chosen, so these two calls
		// keep this order.
		bindRecord(finder, title,
				R.drawable.positting_needs, 0, 0);

		finder.find(R.id.submitButton).setOnClickListener(this);
		//选择楼栋
		finder.find(R.id.housePosttingBuilding).setOnClickListener(this);
		finder.find(R.id.rentButton).setOnClickListener(this);
		finder.find(R.id.housePosttingImage).setOnClickListener(this);
		finder.find(R.id.ibtn_back).setOnClickListener(this);

		// Starts empty even when an existing listing is shown, so photos must be chosen again
		// before publishing.
		photoFiles = new ArrayList<File>();
	}

	/**
	 * 从intent中获取value添加到控件中
	 */
	private void fillFormFromIntent() {
		houseInfo = (HouseInfo) getExtra("info");
		
		if (houseInfo == null) {
			title = "发布租售";
		}else {
			
			title = "我的房屋租售";
			// Price is held as whole yuan. For a sale it is shown in ten-thousands, the inverse of
			// submitRental: 855000 shows as 85.5.
			int thePrice = houseInfo.getPrice();
			
			if (houseInfo.getType() == 0) {
				rentTypeGroup.check(R.id.housePosttingPrentButton);
				//价格单位
				finder.find(R.id.housePosttingPriceUnit).setText("元/月");
				finder.find(R.id.housePosttingText2).setText(String.valueOf(thePrice));
			}else {
				
				rentTypeGroup.check(R.id.housePosttingSellButton);
				finder.find(R.id.housePosttingPriceUnit).setText("万元");
				finder.find(R.id.housePosttingText2).setText(String.valueOf((double)thePrice/10000));
				
			}
			
			finder.find(R.id.housePosttingText1).setText(houseInfo.getHousePhone());
			finder.find(R.id.housePosttingText5).setText(houseInfo.getuName());
			finder.find(R.id.housePosttingText3).setText(String.valueOf(houseInfo.getSquare()));
			finder.find(R.id.rentButton).setText(houseInfo.getRental());
			finder.find(R.id.housePosttingText6).setText(houseInfo.getbName());
		}
		
		// Runs here because photoContainer was already looked up in initViews.
		initPhotos();//初始化图片容器
	}
	
	/**
	 * 管理图片容器，绑定图片容器和对应点击事件
	 */
	private void initPhotos() {
		photoViews = new ArrayList<View>();

		
		int photoCount = photoContainer.getChildCount();

		for (int i = 0; i < photoCount; i++) {

			// Every child must be an ImageView or this cast fails. The child's position, stored
			// under R.id.comList, is later used as its index into photoFiles when it is deleted.
			ImageView photo = (ImageView) photoContainer.getChildAt(i);
			photoViews.add(photo);
			photoViews.get(i).setOnClickListener(photoClickListener);
			photoViews.get(i).setTag(R.id.comList, i);
		}
		
		// The last child is the empty placeholder, and selected=1 sets it apart from filled slots,
		// which markImageFilled sets to 0. The container needs at least one child, or get(-1)
		// throws.
		if (selectedIndex == -1) {
			photoViews.get(photoCount - 1).setTag(R.id.selected, 1);
		}
		
	}
	
	/**
	 * 添加出租时选择付款方式展示view，执行查看操作
	 */
	private void showRentOptions() {
		
		View view = LayoutInflater.from(this).inflate(
				R.layout.simple_list, null);
		
		ListView optionList = (ListView) view.findViewById(R.id.simpleList1);
		optionList.setAdapter(new ArrayAdapter<String>(this, 
				android.R.layout.simple_list_item_1, rentOptions));
		
		optionList.setOnItemClickListener(this);
		
		rentOptionPopup = new PopupWindow(
				view,  LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		
		// Focus, outside touch and a background drawable together let a tap outside the list close
		// the popup.
		rentOptionPopup.setFocusable(true);

		rentOptionPopup.setOutsideTouchable(true);

		rentOptionPopup.setBackgroundDrawable(new BitmapDrawable());
		rentOptionPopup.showAsDropDown(finder
				.find(R.id.rentButton).getView());
	}

	/**
	 * 标记当前图片，图片未满时添加新的图片控件
	 */
	public void markImageFilled() {

		// With four or fewer views, for example three photos plus the slot just filled, a
		// placeholder is appended; once five views are present, none is added.
		currentImage.setTag(R.id.selected, 0);
		int photoCount = photoContainer.getChildCount();
		if (photoCount <= 4 && mode == 1) {
			addPhotoView(0);
		}
	}

	/**
	 * 在图片容器中添加一个新的图片控件
	 * @param layout
	 */
	public void addPhotoView(int layout) {

		// The new view becomes the last child, so the initPhotos call below gives it the next
		// index and, while selectedIndex is -1, the selected tag.
		newPhotoView = new ImageView(HousePosttingActivity.this);
		newPhotoView.setBackgroundResource(R.drawable.add);
		
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.leftMargin = 5;

		photoContainer.addView(newPhotoView, buttonParams);

		initPhotos();
	}

	/**
	 * 显示照片来源菜单（拍照、相册或删除），位置设为BOTTOM，
	 * 利用animationStyle实现动画效果
	 */
	public void showPhotoMenu() {

		LayoutInflater inflater = LayoutInflater.from(this);
		View photoMenuLayout = inflater.inflate(
				R.layout.photo_menu, null);

		Button takeButton = (Button) photoMenuLayout
				.findViewById(R.id.photoMenuButton1);
		Button pickButton = (Button) photoMenuLayout
				.findViewById(R.id.photoMenuButton2);
		Button cancelButton = (Button) photoMenuLayout
				.findViewById(R.id.photoMenuButton3);

		// In mode 0 the one handler in onClick for the second button treats it as delete.
		if (mode == 0) {
			takeButton.setVisibility(View.GONE);
			pickButton.setText("删除");
		}

		takeButton.setOnClickListener(this);
		pickButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		photoPopup = new PopupWindow(photoMenuLayout, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		photoPopup.setFocusable(true);
		photoPopup.setOutsideTouchable(true);

		PaintDrawable background = new PaintDrawable(getResources().getColor(R.color.backgroundTrans));

		photoPopup.setBackgroundDrawable(background);
		photoPopup.setAnimationStyle(R.style.popAnimationStyle);
		photoPopup.showAtLocation(photoMenuLayout, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 添加图片临时文件到文件集合
	 * @param path
	 */
	public void addPhotoPath(String path) {
		// tempFile is replaced on each call, while photoFiles keeps every path in the order
		// chosen.
		tempFile = new File(path);
		photoFiles.add(tempFile);
	}

	/**
	 * 改写onActivityResult方法，用于设置所选图片到当前选择的图片或者获取拍照的
	 * 图片 并保存到SD中
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Request codes: 1 is camera, 2 is gallery, 200 is building choice.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				if (data != null) {

					String status = Environment.getExternalStorageState();

					if (status.equals("mounted")) {

						// The camera result carries its image as a Bitmap extra named data, and
						// only this bitmap is written to disk.
						Bitmap bitmap = (Bitmap) data.getExtras().get("data");

						DateFormat format = new DateFormat();
						String name = format.format("yyyyMMdd_HHmmss",
								Calendar.getInstance(Locale.CHINA))
								+ ".jpg";

						// getPath drops the scheme and leaves /sdcard/ZHSQCache/. mkdirs creates
						// it if needed and does nothing when it already exists.
						tempFile = new File(cacheUri.getPath());
						tempFile.mkdirs();

						// The name is 8 date digits, an underscore, 6 time digits and .jpg,
						// appended to the directory path.
						String path = cacheUri.getPath() + name;

						FileOutputStream stream = null;

						try {
							stream = new FileOutputStream(path);
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
							showToast("图片调用失败！");
							// Returning here skips adding the path, so photoFiles and the slot
							// stay unchanged; the finally block still runs first.
							return;
						} finally {

							try {
								if (stream != null) {
									stream.flush();
									stream.close();
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}

						// The saved file is read back from disk to build the thumbnail for the
						// tapped slot.
						addPhotoPath(path);
						Bitmap newBitmap = cropToSquare(
								BitmapFactory.decodeFile(path), thumbSize);
						currentImage.setImageBitmap(newBitmap);
						markImageFilled();
					} else {

						showToast("SD卡不可用！");
					}
				}
				break;
			case 2:
				if (data != null) {

					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };

					Cursor actualImageCursor = getContentResolver().query(uri,
							proj, null, null, null);
					// No row or a missing column both give a null path, which is reported below
					// instead of read.
					boolean hasRow = actualImageCursor.moveToFirst();

					int index = actualImageCursor
							.getColumnIndex(MediaStore.Images.Media.DATA);

					String path = hasRow && index >= 0 ? actualImageCursor.getString(index) : null;

					actualImageCursor.close();

					if (path == null) {
						showToast("图片调用失败！");
						break;
					}

					addPhotoPath(path);
					Bitmap newBitmap = cropToSquare(
							BitmapFactory.decodeFile(path), thumbSize);
					currentImage.setImageBitmap(newBitmap);
					markImageFilled();
				}
				break;
				
			case 200:
				// Request 200 comes from the building button or from validateAndPublish, and the
				// chosen BuildInfo arrives under info.
				BuildInfo build = (BuildInfo) data.getSerializableExtra("info");
				finder.find(R.id.housePosttingText6).setText(build.getName());
				buildingId = build.getId();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 改写onCheckedChanged方法，处理不同的选项需要的不同的响应
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.housePosttingPrentButton:
			finder.find(R.id.housePosttingPriceUnit).setText("元/月");
			finder.find(R.id.rentButton).setVisibility(View.VISIBLE);
			type = 0;
			break;
		case R.id.housePosttingSellButton:
			finder.find(R.id.housePosttingPriceUnit).setText("万元");
			// Sale listings have no payment option, so the option button is hidden.
			finder.find(R.id.rentButton).setVisibility(View.GONE);
			type = 1;
			break;
		}
	}

	/**
	 * 改写onItemClick方法，实现租金选定后更改选项
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// position indexes rentOptions directly, because the adapter was built from that array.
		rentOption = rentOptions[position];
		finder.find(R.id.rentButton).setText(rentOption);
		rentOptionPopup.dismiss();
	}

	/**
	 * 改写onClick方法，实现几乎所有的点击响应
	 */
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.housePosttingImage:
			photoPopup = showActionPopup(HousePosttingActivity.this, 1);
			break;
		case R.id.rentButton:
			showRentOptions();
			break;
		case R.id.submitButton:
			validateAndPublish();
			break;
		case R.id.housePosttingBuilding:
			startActivityForResult(new Intent(HousePosttingActivity.this, ChooseBuildActivity.class), 200);
			break;
		case R.id.ibtn_back:
			finish();
			break;
		// popup_action ids come from the showActionPopup layout and photoMenu ids from
		// showPhotoMenu. Both share these handlers, and photoPopup holds whichever popup was
		// shown.
		case R.id.popup_action_btn1:
		case R.id.photoMenuButton1:

			startActivityForResult(new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE), 1);
			photoPopup.dismiss();
			break;
		case R.id.popup_action_btn2:
		case R.id.photoMenuButton2:

			if (mode == 1) {
				startActivityForResult
						(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
			} else {
				
				// Delete path: the tapped view is removed, and its R.id.comList tag gives the
				// matching photoFiles index.
				photoContainer.removeView(currentImage);
				int index = (Integer) currentImage.getTag(R.id.comList);
				photoFiles.remove(index);

				// Four files left means five filled views and no placeholder, so one is appended.
				// Otherwise only indexes are renumbered: selectedIndex goes from -1 to 1 so
				// initPhotos skips re-marking the last child, then returns to -1.
				if (photoFiles.size() == 4) {
					addPhotoView(0);
				} else {
					selectedIndex *= -1;
					initPhotos();
					selectedIndex *= -1;
				}
			}
			photoPopup.dismiss();
			break;
		case R.id.popup_action_cancel:
		case R.id.photoMenuButton3:
			photoPopup.dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up its views.
		setContentView(R.layout.housepostting);

		initViews();
	}
}
