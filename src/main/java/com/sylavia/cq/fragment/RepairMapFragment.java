/*
 * Shows nearby repairs of one type as markers on a Baidu map and tracks the user's position.
 * onCreateView binds the view, and initMap requests the first page of repairs, centres the map on
 * the app's stored coordinates at zoom 12 and starts location updates handled by
 * RepairLocationListener. The response goes through RepairMapCallback to handleRepairList, which
 * parses it and calls addMarkers. Each marker carries its RepairInfo, so a tap lets
 * RepairMarkerClickListener call showInfoWindow, whose name and choose views open the detail and
 * choose screens. The lifecycle overrides forward pause, resume and destroy to the map and the
 * location client.
 */
package com.sylavia.cq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a.a_2;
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
import com.sylavia.cq.model.RepairInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RepairMapFragment extends BaseFragment {

	private a_2 finder;

	MapView mapView;
	BaiduMap baiduMap;
	private LocationClient locationClient;
	/**
	 * Starts true so the first location fix re-centres the map; RepairLocationListener clears it
	 * after that.
	 */
	boolean centered = true;
	public RepairLocationListener locationListener = new RepairLocationListener(
			this);

	BaiduMap.OnMarkerClickListener markerClickListener = new RepairMarkerClickListener(
			this);

	/**
	 * Set through setRepairType before onCreateView, because initMap's request and both
	 * info-window click listeners read this value.
	 */
	int repairType;

	private App app;

	private InfoWindow infoWindow;

	private List<RepairInfo> repairs;


	private void initMap() {
		// app must be set before loadRepairs runs, because the request reads its longitude and
		// latitude.
		app = (App) context.getApplicationContext();
		loadRepairs();

		mapView = (MapView) finder.a(R.id.map_view_repair).b();
		baiduMap = mapView.getMap();

		LatLng ll = new LatLng(app.latitude, app.longitude);
		MapStatusUpdate u = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(ll).build());
		baiduMap.setMapStatus(u);

		u = MapStatusUpdateFactory.zoomTo(12f);
		baiduMap.setMapStatus(u);

		baiduMap.setMyLocationEnabled(true);

		// 地图定位
		locationClient = new LocationClient(context); // 声明LocationClient类
		locationClient.registerLocationListener(locationListener); // 注册监听函数
		LocationClientOption locationoption = new LocationClientOption();
		locationoption.setOpenGps(true);// 是否打开GPS
		locationoption.setCoorType("bd09ll"); // 设置坐标类型，返回百度经纬度类型
		locationoption.setScanSpan(1000); // 设置定时定位的时间间隔。单位ms
		locationClient.setLocOption(locationoption);
		locationClient.start();
		// 地图定位结束

		baiduMap.setOnMarkerClickListener(markerClickListener);
	}

	void showInfoWindow(Marker marker) {
		// The bundle and its info entry are set by addMarkers, so only markers created there can
		// show a window.
		Bundle bundle = marker.getExtraInfo();
		RepairInfo info = (RepairInfo) bundle.getSerializable("info");

		View mapBubbleView = LayoutInflater.from(context).inflate(
				R.layout.view_map_bubble, null);

		TextView textViewName = (TextView) mapBubbleView
				.findViewById(R.id.text_view_name);
		textViewName.setText(info.getUser_name());
		// The repair id is stored as the tag on both the name view and the choose view; their
		// click listeners read it back as an Integer.
		textViewName.setTag(info.getId());
		textViewName.setOnClickListener(new RepairDetailClickListener(this));

		TextView textViewReplyCount = (TextView) mapBubbleView
				.findViewById(R.id.text_view_replay_count);
		// For example, a repair with 3 replies shows 3条评论.
		textViewReplyCount.setText(info.getReplycount() + "条评论");

		TextView textViewOrderCount = (TextView) mapBubbleView
				.findViewById(R.id.text_view_order_count);
		textViewOrderCount.setText("已接" + info.getOrdercount() + "单");

		TextView textViewRepairType = (TextView) mapBubbleView
				.findViewById(R.id.text_view_repair_type);
		textViewRepairType.setText(info.getType_name());

		TextView textViewChoose = (TextView) mapBubbleView
				.findViewById(R.id.text_view_choose);
		textViewChoose.setTag(info.getId());
		textViewChoose.setOnClickListener(new ChooseResultClickListener(this));

		LatLng ll = marker.getPosition();
		// Passed to the InfoWindow as its vertical offset from the marker position.
		int yOffset = -47;
		infoWindow = new InfoWindow(mapBubbleView, ll, yOffset);
		baiduMap.showInfoWindow(infoWindow);
	}

	private void loadRepairs() {
		// 参数
		Map<String, Object> map = new HashMap<String, Object>();

		String url = buildInterfaceUrl("repair/repairinfolist", map);
		map.put("repair.hs_rtid", repairType);
		map.put("repair.longitude", app.longitude);
		map.put("repair.latitude", app.latitude);
		// Always page 1, so the map shows only the first page of results.
		map.put("page", 1);

		finder.a(url, map, JSONObject.class, new RepairMapCallback(this));
	}

	private void addMarkers() {
		// One icon descriptor is shared by every marker added in this call.
		BitmapDescriptor icon = BitmapDescriptorFactory
				.fromResource(R.drawable.location_marker);
		Marker marker;

		for (RepairInfo repair : repairs) {
			LatLng ll = new LatLng(repair.getLatitude(), repair.getLongitude());
			MarkerOptions option = new MarkerOptions().position(ll).icon(icon)
					.zIndex(9).draggable(true);

			marker = (Marker) (baiduMap.addOverlay(option));
			marker.setTitle(repair.getUser_name());
			Bundle bundle = new Bundle();

			// Stores the RepairInfo itself under the key that showInfoWindow reads back.
			bundle.putSerializable("info", repair);
			marker.setExtraInfo(bundle);
			marker.setPerspective(true);
		}
	}

	public void setRepairType(int repairType) {
		this.repairType = repairType;
	}

	protected void handleRepairList(JSONObject result) {
		// Outcomes: a null result shows a connection-failure toast, and code 1 adds markers. Any
		// other code shows the server's info text, and a result that fails to parse shows nothing.
		ProgressDialogUtils.dismissDialog(context);

		if (result != null) {
			final BaseJsonResult res = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new RepairMapTypeToken(this),
							StringUtils.toTrimmedString(result));
			if (res != null) {
				if (res.getCode() == 1) {
					// repairs is replaced by this response and addMarkers iterates over it; unlike
					// the list, this fragment keeps no page counter.
					repairs = (List<RepairInfo>) res.getData();
					addMarkers();
				} else {
					showToast(res.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_repair_map, container,
				false);
		finder = new a_2(view);
		
		initMap();
		return view;
	}

	@Override
	public void onDestroy() {
		// Location updates stop before the map is destroyed, and mapView is set to null so
		// RepairLocationListener ignores any later fix.
		if (locationClient != null) {
			locationClient.stop();
		}

		if (baiduMap != null) {
			baiduMap.setMyLocationEnabled(false);
		}

		if (mapView != null) {
			mapView.onDestroy();
			mapView = null;
		}

		super.onDestroy();
	}

	@Override
	public void onPause() { // 在onPause时执行mapView.onPause()，实现地图生命周期管理
		if (mapView != null) {
			mapView.onPause();
		}

		super.onPause();
	}

	@Override
	public void onResume() {// 在onResume时执行mapView.onResume()，实现地图生命周期管理
		if (mapView != null) {
			mapView.onResume();
		}

		super.onResume();
	}
}
