/*
 * Shows one rental or sale listing, fetched from the house/oneRental endpoint by the "id" extra.
 * initViews measures the screen width, adds thumbnail views to the photo strip and starts the
 * request. onResponse parses the reply into a HouseInfo, and on success showHouseInfo fills in the
 * photo, price, type, area, description and phone, then starts HouseDetailLoadRunnable on a new
 * thread. onClick handles the back button, the call icon and closing the photo popup.
 */
package com.sylavia.cq.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.a.a_2;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.R;
import com.sylavia.cq.model.HouseInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HouseDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private a_2 viewHelper;
	private String title;
	Bitmap photoBitmap;
	private ViewGroup photoContainer;
	int screenWidth;
	List<ImageView> imageViews;
	ArrayList<Bitmap> bitmaps, cachedBitmaps;
	HouseInfo houseInfo;
	LayoutInflater inflater;
	Gallery gallery;
	RadioGroup radioGroup;
	PopupWindow popupWindow;

	Handler handler = new HouseDetailHandler(this);

	View.OnClickListener clickListener = new HouseDetailPhotoClickListener(this);

	RadioGroup.OnCheckedChangeListener checkedChangeListener = new HouseDetailRadioListener(this);

	AdapterView.OnItemSelectedListener itemSelectedListener = new HouseDetailItemSelectedListener(this);

	private void initViews() {
		viewHelper = getViewFinder();
		inflater = LayoutInflater.from(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		photoContainer = (ViewGroup) findViewById(R.id.houseDetail_ll_photo);
		// Thumbnails are attached to photoContainer, so it has to be looked up first.
		addThumbnailViews();
		// loadHouseDetail also reads the "title" extra, so it must run before bindRecord below
		// uses title.
		loadHouseDetail();

		bindRecord(viewHelper, title, R.drawable.title_btn_back, 0, 0);
		viewHelper.a(R.id.titleLeft).a(this);
		viewHelper.a(R.id.houseDetail_iv_call).a(this);
	}

	private void loadHouseDetail() {
		title = (String) getExtra("title");
		// The "id" extra must be present, because unboxing a missing one throws
		// NullPointerException.
		int id = (Integer) getExtra("id");
		ProgressDialogUtils.showDialog(this, "正在查询详情，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("house/oneRental", params);
		params.put("house.id", id);
		viewHelper.a(url, params, JSONObject.class,
				new HouseDetailJsonCallback(this));
	}

	private void showHouseInfo() {
		String[] photos = houseInfo.getHousePhoto().split(",");
		// A listing counts as a sale only when its rental field equals "出售"; any other value is
		// shown as a rent.
		boolean isBuy = "出售".equals(houseInfo.getRental());
		int price = houseInfo.getPrice();
		ImageOptions options = new ImageOptions();
		options.fallback = R.drawable.icon_house_default;
		// Only the first entry of the comma-separated photo list is shown here, and the fallback
		// drawable replaces it if it cannot load.
		viewHelper.a(R.id.houseDetail_iv_photo).a(
				"http://api.smartvillage.example/smart_village_interface/" + photos[0], options);
		String priceStr = "";
		// Sale prices are shown in units of ten thousand yuan, rents per month
		if (isBuy) {
			// For example, a sale price of 1500000 shows as 150.0万元, while a rent of 2000 shows as
			// 2000元/月.
			priceStr = (price / 10000.0) + "万元";
		} else {
			priceStr = price + "元/月";
		}
		viewHelper.a(R.id.houseDetail_tv_price).a(priceStr);
		viewHelper.a(R.id.houseDetail_tv_type).a(
				isBuy ? houseInfo.getRental() : "");
		viewHelper.a(R.id.houseDetail_tv_square).a(houseInfo.getSquare() + "");
		viewHelper.a(R.id.houseDetail_tv_detail).a(houseInfo.getHouseDesc());
		viewHelper.a(R.id.houseDetail_tv_phone).a(houseInfo.getHousePhone());
		new Thread(new HouseDetailLoadRunnable(this)).start();
	}

	public void addThumbnailViews() {
		imageViews = new ArrayList<ImageView>();
		int i = 0;
		// Five views with a 5-pixel left margin are added every time, however many photos the
		// listing has.
		while (i < 5) {
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 5;
			photoContainer.addView(imageView, params);
			imageViews.add(imageView);
			i++;
		}
	}

	protected void onResponse(JSONObject jsonObject) {
		ProgressDialogUtils.dismissDialog(this);
		if (jsonObject != null) {
			String json = StringUtils.toTrimmedString(jsonObject);
			BaseJsonResult baseJsonResult = ECJSon2BeanUtils
					.tojsonBaseJSonResult(HouseInfo.class, json);
			// A null parse result changes nothing on screen apart from the dismissed progress
			// dialog.
			if (baseJsonResult != null) {
				if (baseJsonResult.getCode() == 1) {
					houseInfo = (HouseInfo) baseJsonResult.getData();
					showHouseInfo();
				} else {
					showToast(baseJsonResult.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleLeft:
			finish();
			break;
		case R.id.houseDetail_iv_call:
			// Hyphens are stripped from the displayed phone text before dialing, so "12-34"
			// becomes "1234".
			showCallDialog(viewHelper.a(R.id.houseDetail_tv_phone).k()
					.toString().replace("-", ""));
			break;

		case R.id.housephoto_close_textview:
			popupWindow.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.house_detail);
		initViews();
	}

}
