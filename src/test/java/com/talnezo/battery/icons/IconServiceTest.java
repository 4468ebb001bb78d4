/*
 * Binds a fresh BatwhbIconsService before each test and drives it only through raw binder
 * transactions from HostExample. It then inspects what the service posted or returned in the
 * reply. The tests cover the level icon with the host's texts, reuse of a host notification and
 * the chosen charging and charged icon sets. They also cover hiding the content icon, clearing,
 * the version and teardown.
 */
package com.talnezo.battery.icons;

import static com.talnezo.battery.icons.HostExample.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;

import com.talnezo.battery.icons.batwhb.BatwhbIconsService;
import com.talnezo.battery.icons.batwhb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class IconServiceTest
{
	private ServiceController<BatwhbIconsService> controller;
	private IBinder binder;

	@Before
	public void bind()
	{
		// create runs onCreate; onBind with the same intent gives the binder used by every call in
		// the test.
		controller = Robolectric.buildService(BatwhbIconsService.class, bindIntent()).create();
		binder = controller.get().onBind(bindIntent());
	}

	private int getState(int level, int plugged, boolean fix) throws Exception
	{
		// The boolean goes out as int 0 or 1; the reply holds the drawable resource id the service
		// picks for that state.
		return call(binder, GET_STATE, level, plugged, fix).readInt();
	}

	private int iconViewVisibility()
	{
		// Applies the RemoteViews to a throwaway parent so the visibility the service gave the
		// platform icon view can be read.
		final View view = posted().contentView.apply(context(), new FrameLayout(context()));
		return view.findViewById(android.R.id.icon).getVisibility();
	}

	@Test
	public void updateIconPostsTheLevelIconWithTheHostsTexts() throws Exception
	{
		updateIcon(binder, 57, 0, 0);
		Notification n = posted();
		// Level 57 with plug state 0 must select battery_57, both in the icon field and as the
		// small icon.
		assertEquals(R.drawable.battery_57, n.icon);
		assertEquals(R.drawable.battery_57, n.getSmallIcon().getResId());
		assertEquals("Battery 57%", n.tickerText.toString());
		assertEquals("Battery", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Level 57%", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(57000L, n.when);
		assertEquals(0xff00ff00, n.ledARGB);
		assertEquals(500, n.ledOnMS);
		assertEquals(2000, n.ledOffMS);
		assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		Intent content = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(HOST, content.getComponent().getPackageName());
		assertEquals(HOST + ".MainActivity", content.getComponent().getClassName());

		// With icon number 1, the same level gives the smiley drawable.
		updateIcon(binder, 57, 0, 1);
		assertEquals(R.drawable.smiley, posted().icon);
	}

	@Test
	public void showNotificationPostsTheHostsNotificationWithTheAddonsIcon() throws Exception
	{
		Notification hostNotification = new Notification.Builder(context())
				.setSmallIcon(android.R.drawable.stat_sys_warning)
				.setContentTitle("Host title").setContentText("Host text").build();
		// Level 30, plug state 0, with the host's own notification: its title and text stay, but
		// its warning icon is replaced by the level icon.
		call(binder, SHOW_NOTIFICATION, 30, 0, hostNotification);
		Notification n = posted();
		assertEquals(R.drawable.battery_30, n.icon);
		assertEquals(R.drawable.battery_30, n.getSmallIcon().getResId());
		assertEquals("Host title", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Host text", n.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void chosenIconSetsDecideTheStateIcon() throws Exception
	{
		call(binder, SET_ICON_NAME, "charged_icon", "heart");
		assertEquals(R.drawable.heart, getState(80, 4, false));
		// heart is animated: with fix it gives way to the default icon
		assertEquals(R.drawable.battery_charged, getState(80, 4, true));

		call(binder, SET_ICON_NAME, "charging_icon", "lightning_yellow");
		assertEquals(R.drawable.lightning_yellow, getState(40, 3, false));
		// lightning_yellow is also an animation, so with fix the state falls back to the level
		// icon battery_40; plug state 0 does not use the charging set here.
		assertEquals(R.drawable.battery_40, getState(40, 3, true));
		assertEquals(R.drawable.battery_40, getState(40, 0, false));

		// An unknown name, and below a null name, bring back the default icons instead of failing
		// the call.
		call(binder, SET_ICON_NAME, "charged_icon", "no_such_icon");
		assertEquals(R.drawable.battery_charged, getState(80, 4, false));
		call(binder, SET_ICON_NAME, "charging_icon", null);
		assertEquals(R.drawable.battery_40, getState(40, 3, false));
	}

	@Test
	public void hidingTheContentIconHidesItUntilTurnedOff() throws Exception
	{
		// The setting shows on the next posted notification, so each change is followed by an
		// updateIcon before the view is read.
		call(binder, SET_ICON_ENABLED, "hide_notification_content_icon", true);
		updateIcon(binder, 20, 0, 0);
		assertEquals(View.GONE, iconViewVisibility());

		call(binder, SET_ICON_ENABLED, "hide_notification_content_icon", false);
		updateIcon(binder, 20, 0, 0);
		assertEquals(View.VISIBLE, iconViewVisibility());
	}

	@Test
	public void housekeepingClearsAndAnswersItsVersion() throws Exception
	{
		// The service answers version 4; SET_ICON_LEVEL with an arbitrary name only has to return
		// without an exception.
		assertEquals(4, call(binder, GET_VERSION).readInt());
		call(binder, SET_ICON_LEVEL, "any_icon", 3);

		updateIcon(binder, 50, 0, 0);
		call(binder, CLEAR_ICONS);
		assertNull(posted());

		updateIcon(binder, 50, 0, 0);
		// Destroying the service removes its notification, just as clearIcons did above.
		controller.destroy();
		assertNull(posted());
	}
}
