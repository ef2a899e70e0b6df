package com.sylavia.cq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.activity.MainActivity;
import com.sylavia.cq.tools.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherReachesHomePage() {
		Servers.start();
		// not the first launch: no guide pages, auto-login with no saved account goes home
		SharedPrefsUtils.savePref(RuntimeEnvironment.getApplication(), 0, "zhsqfirstFile", "isFirst", Boolean.FALSE);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(main.getApplication() instanceof App);
		System.out.println("first screen: " + Servers.screenText(main));
		// Runs tasks posted up to two seconds ahead, so a delayed switch to the next screen fires;
		// if none was started, next is null and the following line fails.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		TextView community = (TextView) home.findViewById(R.id.label_community);
		// 0 is View.VISIBLE.
		Servers.waitFor(() -> community != null && community.getVisibility() == 0);
		Servers.waitFor(() -> ((TextView) home.findViewById(R.id.tips_title)).getText().length() > 0);
		// This tag is the one the pager adapter gives the fragment at position 0 of home_pager.
		System.out.println("home page: " + Servers.screenText(home.getFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.home_pager + ":0").getView()));
	}
}
