package com.sylavia.cq;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.location.LocationClient;
import com.sylavia.cq.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用全局状态：登录用户、定位结果和各页面共用的标志
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
	public double latitude;
	public double longitude;
	public String address;
	public String communityName;
	public LocationClient locationClient;

	private UserInfo user;
	// 1: the order list changed and is reloaded on its next resume
	private int ordersChanged;
	// 1: the user's community changed and its pages reload
	private int communityChanged;
	// the page to open after login
	private Class<?> pageClass;
	private final List<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(this);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new AppLocationListener(this));
	}

	public UserInfo getUserInfo() {
		return user;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

	/**
	 * 1 while a user is logged in
	 */
	public int getLoginState() {
		return user != null ? 1 : 0;
	}

	public int getOrdersChanged() {
		return ordersChanged;
	}

	public void setOrdersChanged(int ordersChanged) {
		this.ordersChanged = ordersChanged;
	}

	public int getCommunityChanged() {
		return communityChanged;
	}

	public void setCommunityChanged(int communityChanged) {
		this.communityChanged = communityChanged;
	}

	public Class<?> getPageClass() {
		return pageClass;
	}

	public void setPageClass(Class<?> pageClass) {
		this.pageClass = pageClass;
	}

	/**
	 * A fix has been written to latitude, longitude and address: one fix is enough, stop locating.
	 */
	public void stopLocation() {
		locationClient.stop();
	}

	/**
	 * Finishes the live activities of the given class.
	 */
	public void finishActivity(Class<?> cls) {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (activity.getClass() == cls) {
				activity.finish();
			}
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
