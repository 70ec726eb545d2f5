package com.belrevio.sg.xm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dj.gameserver.DJ_GameServer;
import com.dj.tools.utils.DJ_Constants;
import com.huawei.hms.jos.games.PlayersClient;

import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the example game under Robolectric, Android's stand-in here, against the game server
 * stand-in on this machine: app start, init, login, role data, a pay that the billing stand-in
 * answers unpaid, logout, a pay refused while logged out, exit.
 */
@RunWith(RobolectricTestRunner.class)
public class DJ_ExampleRun {

	/** The game server stand-in, on the port of the game config's urlHost. */
	public static DJ_GameServer startServer() throws Exception {
		return new DJ_GameServer(new URL(DJ_Constants.URL_HOST).getPort());
	}

	/**
	 * Lets the main thread run until done or millis pass. An Activity that the channel starts for a
	 * result runs, and its result goes back to the game, as Android would do it.
	 */
	public static boolean runUntil(Activity game, long millis, BooleanSupplier done) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
			if (started != null) {
				Class<? extends Activity> page = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
				ShadowActivity answered = shadowOf(Robolectric.buildActivity(page, started.intent).setup().get());
				shadowOf(game).receiveResult(started.intent, answered.getResultCode(), answered.getResultIntent());
			}
			Thread.sleep(5);
		}
		return done.getAsBoolean();
	}

	/** Runs one step and waits for its callback; a step that gives none is printed as such. */
	private static void step(DJ_ExampleGameActivity game, String name, long millis, Runnable action) throws Exception {
		System.out.println("[run] " + name);
		int before = game.callbacks.size();
		action.run();
		if (!runUntil(game, millis, () -> game.callbacks.size() > before)) {
			System.out.println("[run] no callback: " + name + " was refused");
		}
	}

	@Test
	public void run() throws Exception {
		System.out.println("[run] app start: " + RuntimeEnvironment.getApplication().getClass().getName());
		DJ_GameServer server = startServer();
		try {
			DJ_ExampleGameActivity game = Robolectric.buildActivity(DJ_ExampleGameActivity.class).setup().get();
			step(game, "login", 10000, game::login);
			game.roleData();
			System.out.println("[run] role data saved for openId " + PlayersClient.getSavedPlayerInfo().openId);
			step(game, "pay (the billing stand-in answers unpaid)", 10000, game::pay);
			step(game, "logout", 10000, game::logout);
			step(game, "pay while logged out", 1000, game::pay);
			step(game, "exit", 10000, game::exit);
		} finally {
			server.stop();
		}
	}
}
