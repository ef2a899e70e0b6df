/*
 * Map screen that shows nearby businesses of one category as Baidu map markers around the location
 * stored in App. onCreate reads the category number from the "int" extra, starts the nearby
 * request, centres and zooms the map, and starts a LocationClient that reports to
 * MapLocationListener. The JSON reply goes through MapJsonCallback to handleResponse, which stores
 * the list and calls addMarkers; each marker carries its NearByInfo in its extra bundle.
 * showMarkerInfo builds a button-shaped info window for a marker. The lifecycle methods forward to
 * the MapView and rebuild the markers on restart.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.NearByInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MapActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private a_2 views;

	public MapLocationListener locationListener = new MapLocationListener(this);

	MapView mapView;
	private List<NearByInfo> nearByInfos;
	private int type;
	private App app;
	BaiduMap baiduMap;
	private LocationClient mapLocationClient;
	private PopupWindow popupWindow;
	private InfoWindow infoWindow;

	/**
	 * selectedDistance holds a 1-based index into this array.
	 */
	private String distances[] = { "1千米", "2千米", "3千米", "4千米", "5千米" };

	/**
	 * Indexed by type - 1, so a type of 1 selects the first title, and valid types run from 1 to
	 * 6.
	 */
	private String categories[] = { "洗衣", "汽车服务", "美食", "银行", "酒店", "娱乐" };

	boolean firstLocate = true;
	int selectedDistance = 0;

	private void loadNearBy() {
		ProgressDialogUtils.showDialog(this, "正在加载地图,请稍后...", true);
		Map params = new HashMap();
		String uri = buildApiUrl("live/laundrylist", params);
		// The coordinates come from App, not from this screen's LocationClient, and only page 1 is
		// requested.
		params.put("homemaking.type", Integer.valueOf(this.type));
		params.put("homemaking.longitude", Double.valueOf(this.app.longitude));
		params.put("homemaking.latitude", Double.valueOf(this.app.latitude));
		params.put("page", Integer.valueOf(1));
		this.views.ajax(uri, params, JSONObject.class,
				new MapJsonCallback(this));
	}

	BaiduMap.OnMarkerClickListener markerClickListener = new MapMarkerClickListener(
			this);

	void showMarkerInfo(Marker marker) {
		// The button is never added to a layout; BitmapDescriptorFactory.fromView renders it to a
		// bitmap for the info window.
		Button button = new Button(getApplicationContext());
		button.setBackgroundResource(R.drawable.popup);
		button.setText(marker.getTitle());
		button.setTextColor(getResources().getColor(R.color.white));
		LatLng ll = marker.getPosition();
		// The info window is drawn 47 pixels above the marker position.
		this.infoWindow = new InfoWindow(
				BitmapDescriptorFactory.fromView(button),
				ll, -47, new MapInfoWindowClickListener(this, marker));

		this.baiduMap.showInfoWindow(this.infoWindow);
	}

	void handleResponse(JSONObject paramJSONObject) {
		ProgressDialogUtils.dismissDialog(this);
		if (paramJSONObject == null) {
			showToast("连接服务器失败，请重试");
			return;
		}
		// The list is reset before parsing, so a rejected reply leaves it empty and onRestart then
		// redraws no markers.
		this.nearByInfos = new ArrayList();
		BaseJsonResult result = ECJSon2BeanUtils
				.tojsonArrayBaseJSonResult(
						new MapNearByTypeToken(this), StringUtils
								.toTrimmedString(paramJSONObject));
		// A reply that cannot be parsed returns silently, without a toast.
		if (result == null) {
			return;
		}
		if (result.getCode() != 1) {
			showToast(result.getInfo());
			return;
		}
		this.nearByInfos = ((List) result.getData());
		addMarkers();
	}

	private void addMarkers() {
		// One descriptor is shared by every marker added in this pass.
		BitmapDescriptor descriptor = BitmapDescriptorFactory
				.fromResource(R.drawable.near_by_small_icon);
		for (NearByInfo info : nearByInfos) {
			LatLng point = new LatLng(info.getLatitude(), info.getLongitude());

			 MarkerOptions option = new MarkerOptions()
             .position(point)
             .icon(descriptor)
             .zIndex(9).draggable(true);
			 
			 Marker marker = (Marker) this.baiduMap.addOverlay(option);
			 marker.setTitle(info.gethName());
			 
			 Bundle bundle = new Bundle();
			 // putSerializable needs NearByInfo to be Serializable; code reading the marker gets
			 // the info back under the key "info".
			 bundle.putSerializable("info", info);
			 marker.setExtraInfo(bundle);
			 marker.setPerspective(true);
		}
	}

	public void onClick(View v) {
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		this.views = getViewFinder();
		// The extra must be present, since the Integer is unboxed; its value also indexes
		// categories on the next line.
		this.type = ((Integer) getExtra("int")).intValue();
		bindRecord(views, categories[(type - 1)], R.drawable.left_black, R.drawable.cd, 0);
		this.views.id(R.id.ibSearch).clicked(this);
		this.views.id(R.id.ivAssess).clicked(this);
		this.app = ((App) getApplication());
		loadNearBy();
		this.mapView = ((MapView) findViewById(R.id.bmapView));
		this.baiduMap = this.mapView.getMap();
		LatLng ll = new LatLng(this.app.latitude, this.app.longitude);
		MapStatusUpdate u = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(ll).build());
		this.baiduMap.setMapStatus(u);
		u = MapStatusUpdateFactory.zoomTo(12.0f);
		this.baiduMap.setMapStatus(u);
		this.baiduMap.setMyLocationEnabled(true);
		this.mapLocationClient = new LocationClient(this);
		this.mapLocationClient.registerLocationListener(this.locationListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// The client reports a fix every 1000 ms until onDestroy stops it.
		option.setScanSpan(1000);

		this.mapLocationClient.setLocOption(option);

		this.mapLocationClient.start();
		this.baiduMap.setOnMarkerClickListener(this.markerClickListener);
	}

	protected void onDestroy() {
		if (this.mapLocationClient != null) {
			// Stopping the client first halts location callbacks before the map is torn down.
			this.mapLocationClient.stop();
		}

		if (this.baiduMap != null) {
			baiduMap.setMyLocationEnabled(false);
		}
		if (this.mapView != null) {
			this.mapView.onDestroy();
			// Nulling the view makes the null checks in onPause and onResume skip it after
			// destruction.
			this.mapView = null;
		}
		super.onDestroy();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clearing removes all markers and any info window; position 0 stores selectedDistance 1.
		this.baiduMap.clear();
		this.views.id(R.id.llRadar)
				.visibility(8);
		this.selectedDistance = (position + 1);
		this.popupWindow.dismiss();
	}

	protected void onPause() {

		if (this.mapView != null) {
			this.mapView.onPause();
		}
		super.onPause();
	}

	protected void onRestart() {
		super.onRestart();
		if (nearByInfos!= null) {
			// clear comes before addMarkers so the markers are not drawn twice on top of the
			// existing ones.
			this.baiduMap.clear();
			addMarkers();
		}
	}

	protected void onResume() {

		if (this.mapView != null) {
			this.mapView.onResume();
		}
		super.onResume();
	}

}
