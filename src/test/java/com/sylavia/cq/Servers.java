package com.sylavia.cq;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavia.cq.activity.LoginActivity;

import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.Backend;
import stubs.server.DoorController;

/**
 * Starts the backend and door controller stand-ins once, and waits for the app's replies.
 */
public final class Servers {
	static boolean started;
	static Backend backend;
	static DoorController door;

	/** A stand-in already listening on its port (the README's start command) is used as it is. */
	public static synchronized void start() {
		if (!started) {
			started = true;
			try {
				backend = Backend.start(80);
				door = DoorController.start(4123, backend.store());
			} catch (BindException e) {
				System.out.println("door controller already running on port 4123");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Stands a controller that accepts the app's connection and never answers in for the door controller while it runs. */
	public static void withSilentDoor(Runnable run) throws Exception {
		withDoor(silent -> { }, run);
	}

	/** Stands a controller on the door controller's port in for it while run runs; controller starts serving the bound socket. */
	static void withDoor(Consumer<ServerSocket> controller, Runnable run) throws Exception {
		door.stop();
		ServerSocket server = new ServerSocket();
		server.setReuseAddress(true);
		try {
			retry(() -> server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 4123)));
			controller.accept(server);
			run.run();
		} finally {
			server.close();
			retry(() -> door = DoorController.start(4123, backend.store()));
		}
	}

	interface Bind {
		void run() throws Exception;
	}

	/** The port is free again once the closed sockets on it are gone. */
	private static void retry(Bind bind) throws Exception {
		for (int i = 0;; i++) {
			try {
				bind.run();
				return;
			} catch (BindException e) {
				if (i == 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}

	/** Logs in through the login screen, as a user does; returns the screen. */
	public static LoginActivity login(String username, String password) {
		start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.zhsquserName)).setText(username);
		((EditText) login.findViewById(R.id.zhsqpassword)).setText(password);
		login.findViewById(R.id.btnLogin).performClick();
		App app = (App) login.getApplication();
		waitFor(() -> app.getUserInfo() != null);
		return login;
	}

	/** The texts a user sees on the activity's screen, in view order. */
	public static String screenText(Activity activity) {
		return screenText(activity.getWindow().getDecorView());
	}

	public static String screenText(View root) {
		StringBuilder out = new StringBuilder();
		collect(root, out);
		return out.toString().trim();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append(" | ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** Runs the main looper until the condition holds (replies arrive on worker threads). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out");
	}
}
