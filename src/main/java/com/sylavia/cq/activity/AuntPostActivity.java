/*
 * Collects a new aunt listing and submits it together with a photo. The form has eight
 * service-type views tagged with a selection state and ids 1 to 8, and four mutually exclusive
 * work-time views that set workTypeId. It also has text fields, a place chosen in
 * ChooseAddrActivity, and an avatar taken by camera or picked from the gallery. onActivityResult
 * routes those screens' results by request code into photoFile, the avatar and selectedPlace.
 * validateAndSubmit joins the selected service ids, reads and checks the fields, then starts
 * AuntPostUploadTask on a new thread. submitAunt builds the publish parameters with a given photo
 * value, and onSubmitResult handles the reply.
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
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylavia.cq.App;
import com.sylavia.cq.R;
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

/**
 * @description 发布阿姨
 */
public class AuntPostActivity extends BaseActivity implements View.OnClickListener {

	// 视图绑定器
	com.a.a_2 titleBar;
	
	// 工作时段类型 1-全工作日；2-周末和节假日；3-下午；4-晚上
	private int workTypeId=1;
	
	// 服务类型按钮
	private List<TextView> serviceViews;
	
	// 分别是姓名、年龄、所属公司、服务类型id、sid、联系电话、收费标准、信息说明
	private String auntName,auntAge,companyName,serviceTypeIds,stationId,telephone,feeScale,description;
	/**
	 * Service ids in selection order. validateAndSubmit joins them with '|' and treats an empty
	 * list as no service chosen.
	 */
	List<Integer> selectedServiceIds;
	
	/**
	 * Stays null until a place comes back under request code 5. submitAunt reads its district id,
	 * so validateAndSubmit will not continue while it is null.
	 */
	private PlaceInfo selectedPlace=null;

	// 头像相关
	private PopupWindow headOptionPopup;
	// 照片File
	File photoFile;

	private void initViews() {
		titleBar = getViewFinder();

		bindRecord(titleBar, "发布阿姨", R.drawable.btn_back, 0, 0);

		titleBar.a(R.id.titlebar_btn_back).a(this);
		// The four work-time views share onClick, which highlights one of them and sets workTypeId
		// from 1 to 4.
		titleBar.a(R.id.item_aunt_post_service_type_full).a(this);
		titleBar.a(R.id.item_aunt_post_service_type_weekend).a(this);
		titleBar.a(R.id.item_aunt_post_service_type_afternoon).a(this);
		titleBar.a(R.id.item_aunt_post_service_type_night).a(this);
		titleBar.a(R.id.item_aunt_upload_btn).a(this);
		titleBar.a(R.id.item_aunt_post_avatar).a(this);
		titleBar.a(R.id.item_aunt_post_choosed_car_owner_address).a(this);
		// 初始化服务类型按钮
		initServiceViews();

	}

	// 初始化服务类型按钮
	private void initServiceViews() {
		TextView v1 = titleBar.a(R.id.item_aunt_post_service_type_puit).e();
		TextView v2 = titleBar.a(R.id.item_aunt_post_service_type_nanny).e();
		TextView v3 = titleBar.a(R.id.item_aunt_post_service_type_maidservant).e();
		TextView v4 = titleBar.a(R.id.item_aunt_post_service_type_monthnurse).e();
		TextView v5 = titleBar.a(R.id.item_aunt_post_service_type_oldnurse).e();
		TextView v6 = titleBar.a(R.id.item_aunt_post_service_type_sicknurse).e();
		TextView v7 = titleBar.a(R.id.item_aunt_post_service_type_cuiru).e();
		TextView v8 = titleBar.a(R.id.item_aunt_post_service_type_kindergarten).e();

		serviceViews = new ArrayList<TextView>();
		serviceViews.add(v1);
		serviceViews.add(v2);
		serviceViews.add(v3);
		serviceViews.add(v4);
		serviceViews.add(v5);
		serviceViews.add(v6);
		serviceViews.add(v7);
		serviceViews.add(v8);

		// The bound 8 matches the eight views added above and the eight entries of serviceNames.
		// For example, the fourth view, monthnurse, gets id 4, which serviceNames[3] names as 月嫂.
		for (int i = 0; i < 8; ++i) {
			serviceViews.get(i).setOnClickListener(serviceClickListener);
			// 选中状态，初始为0
			serviceViews.get(i).setTag(R.id.view_tag_int, 0);
			// 服务类型编号，从1开始
			serviceViews.get(i).setTag(R.id.view_tag_data_id, i + 1);
		}
		
		selectedServiceIds=new ArrayList<Integer>();
		// 初始化样式
		initServiceTints();

	}
	
	/**
	 * 设置选项背景色，0为高亮
	 */
	private void highlightService(com.a.a_2 finder,int cmd){
		// Any cmd other than 0 gives the grey background; the callers in this class pass only 0 or
		// 1.
		if(0==cmd){
			finder.e().setBackgroundColor(getResources().getColor(R.color.btn_orange_blue));
		}else{
			finder.e().setBackgroundColor(getResources().getColor(R.color.wap_textgray));
		}
	}

	// 供服务类型点击监听调用
	static void applyServiceTint(AuntPostActivity activity, com.a.a_2 finder, int cmd) {
		// Being static and package-private lets code outside this class apply the same two colours
		// without access to the private highlightService.
		activity.highlightService(finder, cmd);
	}
	
	/**
	 * Starts with every service type grey and only the full-workday slot highlighted, which
	 * matches the default workTypeId of 1.
	 */
	private void initServiceTints() {
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_puit), 1);
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_nanny), 1);
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_maidservant), 1);
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_monthnurse), 1);
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_oldnurse), 1);
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_sicknurse), 1);
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_cuiru), 1);
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_kindergarten), 1);
		
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_full), 0);
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_weekend), 1);
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_afternoon), 1);
		this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_night), 1);
	}

	private String[] serviceNames ={"保洁","钟点工","保姆","月嫂","老年护理","病人护理","催乳","育儿"};
	/**
	 * Field initializers run when the activity is constructed, before onCreate. So this listener
	 * already exists when initServiceViews attaches it, even though it is declared further down.
	 */
	private View.OnClickListener serviceClickListener = new AuntPostSelectListener(this);
	
	/**
	 * Needs selectedPlace to be non-null and the fields set by validateAndSubmit, which checks
	 * both before starting the upload thread. stationId and description are sent only when
	 * non-empty; the other fields are added every time.
	 */
	final void submitAunt(String pic){
		// 提交阿姨信息
		UserInfo user=((App)getApplicationContext()).getUserInfo();
		
		Map<String,Object> params=new HashMap<String, Object>();
		String url=buildApiUrl("live/pushAuntie", params);
		
		params.put("auntieInfo.userId", user.getId());
		params.put("auntieInfo.auntie_name", auntName);
		params.put("auntieInfo.hs_stid", serviceTypeIds);
		params.put("auntieInfo.company", companyName);
		params.put("auntieInfo.photo", pic);
		params.put("auntieInfo.age", auntAge);
		params.put("auntieInfo.district_id", selectedPlace.getDistrict_id());
		params.put("auntieInfo.hs_wtid", workTypeId);
		params.put("auntieInfo.telphone", telephone);
		params.put("auntieInfo.fee_scale", feeScale);
		
		if(!StringUtils.isEmpty(stationId)){
			params.put("auntieInfo.sid", stationId);
		}
		
		if(!StringUtils.isEmpty(description)){
			params.put("auntieInfo.description", description);
		}
		
		titleBar.a(url, params, JSONObject.class, new AuntPostCallback(this));
	}
	
	// 校验输入并发布
	private void validateAndSubmit(){
		int count=selectedServiceIds.size();
		// 当没选服务类型时
		if(count==0){
			this.showToast("请选择服务类型！");
		}else{
			// The string is rebuilt on each attempt because the i == 0 step overwrites the old
			// value. For selected ids [1, 4, 7] the result is "1|4|7", the form AuntDetailActivity
			// splits on '|'.
			for(int i=0;i<count;++i){
				if(i==0){
					serviceTypeIds=""+selectedServiceIds.get(i);
				}else{
					serviceTypeIds=serviceTypeIds+"|"+selectedServiceIds.get(i);
				}
			}
			
			// All fields are read before any check, so a failed check still leaves them holding
			// the latest input. The station name and description are never checked.
			auntName=titleBar.a(R.id.item_aunt_post_name).k().toString();
			auntAge=titleBar.a(R.id.item_aunt_post_age).k().toString();
			companyName=titleBar.a(R.id.item_aunt_post_company).k().toString();
			telephone=titleBar.a(R.id.item_aunt_post_telephone).k().toString();
			feeScale=titleBar.a(R.id.item_aunt_post_fee_scale).k().toString();
			stationId=titleBar.a(R.id.item_aunt_post_stationname).k().toString();
			description=titleBar.a(R.id.item_aunt_post_description).k().toString();
			
			// Checks run in this order and stop at the first empty field, which gets a toast and
			// the focus.
			if(StringUtils.isEmpty(auntName)){
				this.showToast("姓名不能为空！");
				titleBar.a(R.id.item_aunt_post_name).f().requestFocus();
				return;
			}
			if(StringUtils.isEmpty(auntAge)){
				this.showToast("年龄不能为空！");
				titleBar.a(R.id.item_aunt_post_age).f().requestFocus();
				return;
			}
			if(StringUtils.isEmpty(companyName)){
				this.showToast("所属公司不能为空！");
				titleBar.a(R.id.item_aunt_post_company).f().requestFocus();
				return;
			}
			if(StringUtils.isEmpty(telephone)){
				this.showToast("联系电话不能为空！");
				titleBar.a(R.id.item_aunt_post_telephone).f().requestFocus();
				return;
			}
			if(StringUtils.isEmpty(feeScale)){
				this.showToast("收费标准不能为空！");
				titleBar.a(R.id.item_aunt_post_fee_scale).f().requestFocus();
				return;
			}
			// With no place chosen, the chooser opens under request code 5. onActivityResult
			// stores the choice, but the user must tap publish again to submit.
			if(selectedPlace==null){
				this.showToast("请选择小区！");
				Intent intent =new Intent(this,ChooseAddrActivity.class);
				intent.putExtra("code", "选择小区");
				startActivityForResult(intent, 5);
				return;
				
			}
			// 全部验证通过，开始发布
			ProgressDialogUtils.showDialog(this,"正在发布，请稍后...",false);
			startSubmitThread();
		}
	}
	
	private void startSubmitThread(){
		new Thread(new AuntPostUploadTask(this)).start();
	}
	
	Handler handler=new AuntPostUploadHandler(this);
	/**
	 * The progress dialog is dismissed first, whatever the outcome. On code 1 the result page
	 * opens and this form finishes, so Back does not return to a form already submitted. Any other
	 * code, or a null json, leaves the form filled for another try.
	 */
	protected void onSubmitResult(JSONObject json){
		ProgressDialogUtils.dismissDialog(this);
		
		if(null!=json){
			BaseJsonResult result=ECJSon2BeanUtils.tojsonBaseJSonResult(Void.class, StringUtils.toTrimmedString(json));
			if(null!=result){
				if(result.getCode()==1){
					launchWithExtra(this, HouseResultActivity.class, "您的信息发布成功，我们会尽快审核！\n感谢您的参与");
					// 结束该页面
					this.finish();
				}else{
					showToast(result.getInfo());
				}
			}
		}else{
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v_aunt_post);

		initViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 仅处理成功返回的结果
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case 1://打开相机
				// The camera was started without an output file, so the picture arrives as a
				// Bitmap under the "data" extra. It is saved as a JPEG at quality 100 in the cache
				// folder, under a name built from the current time in the yyyyMMddHHmmss pattern,
				// and is then cropped.
				if(data!=null)
				{
					if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
					{
						this.showToast("SD卡不可用！");
						break;
					}

					//以当前时间命名
					DateFormat df=new DateFormat();
					String name = df.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA))+".jpg";
					Bitmap bm = (Bitmap) data.getExtras().get("data");
					File file2=new File("/sdcard/ZHSQCache/");
					// mkdirs creates the cache folder when it is missing, before the stream below
					// opens a file inside it.
					file2.mkdirs();
					String photoName="/sdcard/ZHSQCache/"+name;
					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(photoName);
						bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						showToast("图片调用失败！");
						// The finally block still flushes and closes the stream before this return
						// takes effect.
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
					// 拍照后进行裁剪,文件保存在photoFile中
					photoFile=new File(photoName);
					this.startCameraCrop(Uri.fromFile(photoFile), false,13);
				}
				break;
			case 2:// 调用相册
				// The gallery returns a content Uri. Its DATA column gives a file path, and that
				// file is copied into the cache folder so the crop works on the copy rather than
				// the picked file.
				if (data != null) {// 选择照片之后返回一个Uri对象来加载相册中的照片
					Uri uri = data.getData();
					
					String[] filePathColumn = {MediaStore.Images.Media.DATA};
					Cursor cursor = this.getContentResolver().query(uri,
							filePathColumn, null, null, null);
					cursor.moveToFirst();
					String picturePath = cursor.getString(cursor
							.getColumnIndex(filePathColumn[0]));
					cursor.close();

					DateFormat df=new DateFormat();
					String name = df.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA))+".jpg";
					// 调用相册时，需要把文件复制到缓存目录
					String photoName="/sdcard/ZHSQCache/"+name;
					copyFile(picturePath, photoName);
					photoFile=new File(photoName);
					this.startImageCrop(Uri.fromFile(photoFile),false,13);
				}
				break;
			case 3://裁剪后的图片
				// Loads the cropped image from photoFile, which the camera, gallery and
				// popup-gallery paths each set before starting a crop.
				Uri uri = Uri.fromFile(photoFile);
				Bitmap bitmap = loadBitmapFromUri(uri);
				titleBar.a(R.id.item_aunt_post_avatar).a(bitmap);
				break;
			case 5:
				// The chooser returns a PlaceInfo under the "info" extra. Its district name is
				// shown here, and its district id is later sent by submitAunt.
				selectedPlace = (PlaceInfo) data.getSerializableExtra("info");
				titleBar.a(R.id.item_aunt_post_location).a(selectedPlace.getDistrict_name());
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// 点击返回
		case R.id.titlebar_btn_back:
			this.finish();
			break;

		// 四个时段选择
		case R.id.item_aunt_post_service_type_full:// 全工作日
			// Each slot case highlights only itself and greys the other three, so exactly one slot
			// looks selected and workTypeId matches it.
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_full), 0);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_weekend), 1);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_afternoon), 1);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_night), 1);
			workTypeId=1;
			break;
		case R.id.item_aunt_post_service_type_weekend:// 周末和节假日
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_full), 1);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_weekend), 0);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_afternoon), 1);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_night), 1);
			workTypeId=2;
			break;
		case R.id.item_aunt_post_service_type_afternoon:// 下午
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_full), 1);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_weekend), 1);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_afternoon), 0);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_night), 1);
			workTypeId=3;
			break;
		case R.id.item_aunt_post_service_type_night:// 晚上
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_full), 1);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_weekend), 1);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_afternoon), 1);
			this.highlightService(titleBar.a(R.id.item_aunt_post_service_type_night), 0);
			workTypeId=4;
			break;
		case R.id.item_aunt_upload_btn:
			// 发布
			this.validateAndSubmit();
			break;
		case R.id.item_aunt_post_avatar:// 选择头像
			// headOptionPopup is set here. The popup buttons below dismiss it, so they are reachable
			// only after this.
			headOptionPopup=this.showActionPopup(this,1);
			break;
		case R.id.item_aunt_post_choosed_car_owner_address:// 选择小区
			Intent intent =new Intent(this,ChooseAddrActivity.class);
			intent.putExtra("code", "选择小区");
			startActivityForResult(intent, 5);
			break;
		case R.id.popup_action_btn1://相机
			// IMAGE_CAPTURE without an output extra returns its image in the result's "data"
			// extra, which the request code 1 case of onActivityResult reads.
			startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 1);
			headOptionPopup.dismiss();
			break;
		case R.id.popup_action_btn2://相册
			// A new time-named cache path goes into photoFile before the crop starts, so the
			// crop-result case later loads the image from that path.
			DateFormat df=new DateFormat();
			String newName = df.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA))+".jpg";
			String newPhotoName="/sdcard/ZHSQCache/"+newName;
			photoFile=new File(newPhotoName);
			startImageCrop(Uri.fromFile(photoFile),true,13);
			headOptionPopup.dismiss();
			break;
		case R.id.popup_action_cancel://取消
			headOptionPopup.dismiss();
			break;
		default:
			break;
		}

	}

}
