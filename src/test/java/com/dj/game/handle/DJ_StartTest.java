/*
 * Checks what the app does when its process starts and when a game activity first runs channel
 * init. App start is seen through the application Robolectric creates: HMS, AppGallery Connect and
 * analytics registration, and a background thread that fills DJ_SimResolve.oaid. Init is seen
 * through the game's first callback, the DJ_SimResolve fields it fills, and any alert dialog it
 * shows. Tests that read oaid first wait for the app-start thread so it cannot write the field
 * while they run.
 */
package com.dj.game.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.belrevio.sg.xm.DJ_ExampleGameActivity;
import com.bun.miitmdid.core.MsaIdSdk;
import com.dj.tools.utils.DJ_SimResolve;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1 and 2: app start and channel init. */
public class DJ_StartTest extends DJ_TestBase {
	/**
	 * The record the provider returns for the app's own package; the init test expects it copied
	 * unchanged into DJ_SimResolve.macAddress.
	 */
	static final String TRACK = "{\"channel\":\"ag\",\"callback\":\"cb\",\"taskid\":\"1\",\"subTaskId\":\"2\",\"RTAID\":\"3\"}";

	/** AppGallery's provider: one row for the package asked for, the track id in column 4. */
	public static class AppGalleryProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[] {"pkg", "enter", "installed", "download", "trackId"});
			// args[0] is the package asked for; any other package gets an empty track id, so a
			// match shows init asked with the app's own package name.
			cursor.addRow(new Object[] {args[0], "1", "2", "3", args[0].equals(getContext().getPackageName()) ? TRACK : ""});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static void awaitOaidThread() throws Exception {
		// A private field of DJ_Application, read by reflection; join waits at most ten seconds
		// and returns even if the thread still runs, leaving the assertion after it to fail.
		Field thread = DJ_Application.class.getDeclaredField("getIdentifierThread");
		thread.setAccessible(true);
		((Thread) thread.get(RuntimeEnvironment.getApplication())).join(10000);
	}

	@Test
	public void appStartInitialisesHmsAndReadsTheAdvertisingId() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric creates the manifest's application class, so DJ_Application's start code has
		// already run.
		assertTrue(app instanceof DJ_Application);
		assertEquals("com.belrevio.sg.xm", AGConnectInstance.getInstance().getString("package_name"));
		assertSame(app, HuaweiMobileServicesUtil.getApplication());
		assertSame(app.getBaseContext(), HiAnalytics.enabledFor());
		awaitOaidThread();
		// DEVICE_ID is a random UUID made once per run, so equality shows the value came from
		// AdvertisingIdClient.
		assertEquals(AdvertisingIdClient.DEVICE_ID, DJ_SimResolve.oaid);
	}

	@Test
	public void initReadsTheTrackIdAndSucceedsWithoutUpdate() throws Exception {
		// Cleared first so the later check proves init wrote it.
		DJ_SimResolve.macAddress = "";
		Robolectric.setupContentProvider(AppGalleryProvider.class, "com.huawei.appmarket.commondata");
		DJ_ExampleGameActivity game = game();
		assertEquals("init: success", game.callbacks.get(0));
		assertEquals(TRACK, DJ_SimResolve.macAddress);
		// newProcess sets no store version, so init shows no update dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void initShowsTheUpdateDialogWhenTheStoreHasANewerVersion() {
		AppUpdateClient.setStoreVersion(new ApkUpgradeInfo(2, "2.0"));
		game();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("2.0"));
	}

	@Test
	public void initWithAdsCertFillsTheOaidOrAsksForItsPermission() throws Exception {
		// Lets the app-start thread finish so it cannot overwrite the oaid set below.
		awaitOaidThread();
		// With a cert, MsaIdSdk.init gives ids instead of null.
		setMeta("HuaWeiAdsCertContent", "cert");
		DJ_SimResolve.oaid = "";
		game();
		assertEquals(MsaIdSdk.DEVICE_OAID, DJ_SimResolve.oaid);

		DJ_SimResolve.oaid = "00000000-0000-0000-0000-000000000000";
		// While limited, MsaIdSdk's supplier has an empty oaid; DEVICE_OAID only comes back after
		// requestOAIDPermission lifts the limit.
		MsaIdSdk.setLimited(true);
		game();
		assertEquals(MsaIdSdk.DEVICE_OAID, DJ_SimResolve.oaid);

		DJ_SimResolve.oaid = "set-elsewhere";
		// An oaid that already holds another value is left as it is.
		game();
		assertEquals("set-elsewhere", DJ_SimResolve.oaid);
	}
}
