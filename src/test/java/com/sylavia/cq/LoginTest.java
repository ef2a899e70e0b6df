package com.sylavia.cq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void rightPasswordStoresUserAndOpensHome() {
		LoginActivity login = Servers.login("test", "123456");
		App app = (App) login.getApplication();
		assertEquals("test", app.getUserInfo().getUsername());
		assertEquals(HomeActivity.class.getName(),
				Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsServerInfo() {
		Servers.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.zhsquserName)).setText("test");
		((EditText) login.findViewById(R.id.zhsqpassword)).setText("wrong");
		login.findViewById(R.id.btnLogin).performClick();
		Servers.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(((App) login.getApplication()).getUserInfo());
	}
}
