/*
 * Host-side helpers shared by the tests, plus the runAsHost scenario. Every service call goes
 * through call, which writes the interface token and the typed arguments into a Parcel, transacts,
 * and hands back the reply after its status header. updateIcon fixes the long argument list of one
 * transaction. posted reads back the notification the add-on posted. enumerateAddons runs the
 * ordered broadcast to its end and returns the result extras.
 */
package com.talnezo.battery.icons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.TextView;

import com.talnezo.battery.addon.HostInterface;
import com.talnezo.battery.icons.batwhb.BatwhbIconsService;
import com.telnotor.icons.Resources2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the battery-monitor app (com.example.batterypro), the host of this add-on: it opens the info screen,
 * asks for the add-ons with its ordered broadcast, binds the icon service and calls it through its binder.
 * Start: mvn test -Dtest=HostExample [-Dlevels=0,15,57,100]
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
	static final String HOST = "com.example.batterypro";
	static final String DESCRIPTOR = "com.sample.battery.INotifyIconsService";
	/**
	 * Transaction codes of the icon service's binder interface, passed to call; each code expects
	 * its own argument order.
	 */
	static final int UPDATE_ICON = 1, CLEAR_ICONS = 2, SET_ICON_LEVEL = 3, SET_ICON_NAME = 4, GET_VERSION = 5, SET_ICON_ENABLED = 6, SHOW_NOTIFICATION = 7, GET_STATE = 8;

	static Context context()
	{
		return RuntimeEnvironment.getApplication();
	}

	/** The intent with which the host binds the icon service */
	static Intent bindIntent()
	{
		return new Intent().setClassName(context(), BatwhbIconsService.CLASS_NAME)
				.putExtra("sender.package", HOST)
				.putExtra("content.intent", HOST + ".MainActivity")
				.putExtra("addon.ItemId", "batt")
				.putExtra("hostInterface", new HostInterface());
	}

	/** Calls the bound service as a remote host does: a Parcel of the arguments, the transaction code; the reply */
	static Parcel call(IBinder binder, int code, Object... args) throws RemoteException
	{
		final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
		data.writeInterfaceToken(DESCRIPTOR);
		for (Object arg : args) {
			// Each argument is written by type: booleans as int 0 or 1, and a Notification as the
			// marker 1 followed by its fields. Anything else is cast to String, so null becomes a
			// null string and any other type throws ClassCastException.
			if (arg instanceof Integer) data.writeInt((Integer) arg);
			else if (arg instanceof Long) data.writeLong((Long) arg);
			else if (arg instanceof Boolean) data.writeInt((Boolean) arg ? 1 : 0);
			else if (arg instanceof Notification) { data.writeInt(1); ((Notification) arg).writeToParcel(data, 0); }
			else data.writeString((String) arg);
		}
		binder.transact(code, data, reply, 0);
		// Rewinds the reply before reading; readException then throws any exception the service
		// wrote, so only a reply without one is returned, positioned after the header.
		reply.setDataPosition(0);
		reply.readException();
		data.recycle();
		return reply;
	}

	static Parcel updateIcon(IBinder binder, int level, int plugged, int iconNumber) throws RemoteException
	{
		// Arguments in transaction order: level, plug state, icon number, ticker, title, text, a
		// when of 1000 ms per level point (57 gives 57000), flags, LED colour and LED on and off
		// times.
		return call(binder, UPDATE_ICON, level, plugged, iconNumber, "Battery " + level + "%", "Battery", "Level " + level + "%",
				1000L * level, Notification.FLAG_ONGOING_EVENT, 0xff00ff00, 500, 2000);
	}

	/** The notification that the add-on shows now, or null */
	static Notification posted()
	{
		// Id 1 is the id the add-on posts under; the shadow answers null when nothing is posted
		// under it.
		return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
	}

	/** Sends the host's ordered broadcast and returns the result extras that come back */
	static Bundle enumerateAddons(String senderPackage)
	{
		// A one-slot array lets the anonymous final receiver hand its result out.
		final Bundle[] result = new Bundle[1];
		final Intent intent = new Intent("com.example.batterypro.action.ENUMERATE_ADDONS");
		if (senderPackage != null)
			intent.putExtra("sender.package", senderPackage);
		context().sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent i) {
				result[0] = getResultExtras(true);
			}
		}, null, Activity.RESULT_OK, null, null);
		// The ordered broadcast is delivered on the main looper; idling it runs the add-on's
		// receiver and then the final receiver before result[0] is read.
		shadowOf(Looper.getMainLooper()).idle();
		return result[0];
	}

	@Test
	public void runAsHost() throws Exception
	{
		final Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		final Activity info = Robolectric.buildActivity(AddonInfoActivity.class, launch).setup().get();
		System.out.println("Info screen: " + ((TextView) info.findViewById(Resources2.Ids.infoText)).getText());

		final Bundle addons = enumerateAddons(HOST);
		System.out.println("Add-ons: " + addons.getStringArrayList("icons-addon.list"));
		System.out.println("Forbidden add-ons: " + addons.getStringArrayList("icons-addon.forbidden.list"));

		final IBinder binder = Robolectric.buildService(BatwhbIconsService.class, bindIntent()).create().get().onBind(bindIntent());
		System.out.println("Icon service version: " + call(binder, GET_VERSION).readInt());
		call(binder, SET_ICON_NAME, "charging_icon", "lightning_neon");
		// Levels come from the levels system property, each trimmed before parsing; every level is
		// posted once for each plug state 0, 3 and 4.
		for (String level : System.getProperty("levels", "0,15,57,100").split(",")) {
			for (int plugged : new int[] { 0, 3, 4 }) {
				updateIcon(binder, Integer.parseInt(level.trim()), plugged, 0);
				final Notification n = posted();
				System.out.println("level " + level.trim() + " plugged " + plugged + ": " + context().getResources().getResourceEntryName(n.getSmallIcon().getResId())
						+ " (" + n.extras.getString(Notification.EXTRA_TEXT) + ")");
			}
		}
		// Clearing should leave nothing under id 1, so the last line is expected to print null.
		call(binder, CLEAR_ICONS);
		System.out.println("After clearIcons: " + posted());
	}
}
