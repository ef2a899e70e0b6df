/*
 * Drives the login screen under Robolectric after Servers.start or Servers.login has prepared the
 * backend, and checks three outcomes. A correct password stores the user on App and starts
 * HomeActivity. A rejected password toasts the server's text and leaves no user. A reply that does
 * not parse hides the progress indicator and toasts a connection error. The first test also builds
 * the push-tag callback by reflection, to show that a failed tag setup still completes the login.
 */
package com.sylavia.cq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.EditText;

import cn.jpush.android.api.TagAliasCallback;

import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.activity.LoginActivity;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.social.LoginPresenter;

import java.lang.reflect.Constructor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void rightPasswordStoresUserAndOpensHome() throws Exception {
		LoginActivity login = Servers.login("test", "123456");
		App app = (App) login.getApplication();
		UserInfo user = app.getUserInfo();
		assertEquals("test", user.getUsername());
		assertEquals(HomeActivity.class.getName(),
				Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		// push tags that can't be set only cost the push messages: the login still stands
		app.setUser(null);
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The callback class is reached by name, so its (LoginPresenter, UserInfo) constructor is
		// opened with setAccessible before newInstance.
		Constructor<?> tagged = Class.forName("com.sylavia.cq.social.PushTagCallback")
				.getDeclaredConstructor(LoginPresenter.class, UserInfo.class);
		tagged.setAccessible(true);
		((TagAliasCallback) tagged.newInstance(new LoginPresenter(again), user)).gotResult(6014, null, null);
		assertEquals("设置失败,无法接受推送信息", ShadowToast.getTextOfLatestToast());
		assertSame(user, app.getUserInfo());
		assertEquals(HomeActivity.class.getName(),
				Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		// Finishing the second login screen is part of a completed login, alongside the
		// HomeActivity start.
		assertTrue(again.isFinishing());
	}

	@Test
	public void wrongPasswordShowsServerInfo() {
		Servers.start();
		ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
		LoginActivity login = screen.get();
		((EditText) login.findViewById(R.id.zhsquserName)).setText("test");
		((EditText) login.findViewById(R.id.zhsqpassword)).setText("wrong");
		login.findViewById(R.id.btnLogin).performClick();
		// The login reply arrives asynchronously, so the test waits until some toast exists before
		// it reads the text.
		Servers.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(((App) login.getApplication()).getUserInfo());
		// the screen reopens itself and closes; logging in on the new one shows the new one's dialog
		Intent reopened = Shadows.shadowOf(login).getNextStartedActivity();
		// The first screen is taken through pause, stop and destroy before the reopened one is
		// built from its captured intent, as the system would do after a finish.
		screen.pause().stop().destroy();
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class, reopened).setup().get();
		((EditText) again.findViewById(R.id.zhsquserName)).setText("test");
		((EditText) again.findViewById(R.id.zhsqpassword)).setText("123456");
		again.findViewById(R.id.btnLogin).performClick();
		// The dialog's context wraps an activity; unwrapping it shows the dialog belongs to the
		// second screen and not to the destroyed first one.
		assertSame(again, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
		Servers.waitFor(() -> ((App) again.getApplication()).getUserInfo() != null);
	}

	@Test
	public void unreadableReplyClosesDialogAndTellsUser() {
		Servers.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.zhsquserName)).setText("test");
		((EditText) login.findViewById(R.id.zhsqpassword)).setText("wrong");
		login.findViewById(R.id.btnLogin).performClick();
		// The indicator must be up before the reply is handled, or the check after the call would
		// prove nothing.
		assertTrue(HomeTabTest.spinning());
		// a reply the stand-in can't give: one that doesn't read as a result
		new LoginPresenter(login).handleLoginResult(new JSONObject(), 0);
		// handleLoginResult is called on a new presenter for the same activity, yet the spinner it
		// hides is the one the click showed.
		assertFalse(HomeTabTest.spinning());
		assertEquals("连接服务器失败，请重试", ShadowToast.getTextOfLatestToast());
	}
}
