// Stand-in for the Baidu location SDK's LocationClient (a device that can't be had here): after
// start() it reports a fix to each registered listener on the main thread, then again every
// scanSpan ms until stop() (once if scanSpan < 1000). The position is read from a properties file
// (latitude, longitude, radius, address): the path in system property "stubs.location", else
// stubs/location.properties under the working directory; defaults are used if it is missing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation fix = readFix(option.isNeedAddress);
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(fix);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		handler.post(report);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	// reads the position file on every fix, so a test can move the device
	static BDLocation readFix(boolean withAddress) {
		Properties p = new Properties();
		String path = System.getProperty("stubs.location", "stubs/location.properties");
		try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			p.load(in);
		} catch (IOException e) {
			// missing file: defaults below
		}
		double lat = Double.parseDouble(p.getProperty("latitude", "29.56").trim());
		double lng = Double.parseDouble(p.getProperty("longitude", "106.55").trim());
		float radius = Float.parseFloat(p.getProperty("radius", "30").trim());
		String address = p.getProperty("address", "中国重庆市渝中区").trim();
		return new BDLocation(lat, lng, radius, withAddress ? address : null);
	}
}
