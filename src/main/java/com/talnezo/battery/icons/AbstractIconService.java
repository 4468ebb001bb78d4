/*
 * Runs as a bound service that draws a single battery notification for a host app, choosing its
 * small icon from the battery level and the plugged value. The binder returned by onBind takes the
 * host's calls: updateIcon and showNotification build and post the notification, and the setting
 * calls update the chosen charging and charged icon sets and the content-icon hiding state. All
 * calls share the notification template, the two content-icon ids and pendingIconReset. onBind
 * must run before any update, because it sets the template's contentIntent.
 */
package com.talnezo.battery.icons;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import com.telnotor.icons.NotifyIconsService;
import com.telnotor.icons.Resources2;
import com.talnezo.battery.NotificationUtils;
import com.talnezo.battery.addon.HostInterface;
import com.talnezo.battery.api.IconItem;

import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public abstract class AbstractIconService extends AbstractNotificationService
{
	private static final String TAG = NotificationUtils.getSimpleClassName(AbstractIconService.class);
	public static final int defaultIcon = Resources2.Drawables.battery_charged;

	/**
	 * Template shared by every update, and its contentIntent is set in onBind; below Android N it
	 * is edited and posted in place.
	 */
	protected final Notification notification = new Notification();
	/**
	 * contentIconId above 0 means hide that view; savedContentIconId holds an id to make visible
	 * once again, and it is then reset to 0.
	 */
	protected int savedContentIconId, contentIconId;
	/**
	 * Set only below Android M, when a loaded icon set needs a reset; the next showNotification
	 * call consumes it.
	 */
	protected boolean pendingIconReset;
	protected IconItem chargingIcons, chargedIcons;
	/**
	 * Maps a level to a drawable when no loaded set applies; plugged is also passed.
	 */
	abstract protected int getBaseIcon(int batteryLevel, int plugged);

	/**
	 * With plugged 4 and chargedIcons null, this returns defaultIcon, and it does the same when
	 * fix is true and the set needs a reset. With plugged 3 and no usable charging set, it drops
	 * out of the switch to getBaseIcon, as does any other plugged value.
	 */
	protected int getIconForState(int batteryLevel, int plugged, boolean fix)
	{
		switch (plugged) {
		case 4:
			return chargedIcons != null && (!fix || !chargedIcons.needsIconReset()) ? chargedIcons.getIconResId() : defaultIcon;

		case 3:
			if (chargingIcons != null && (!fix || !chargingIcons.needsIconReset()))
				return chargingIcons.getIconResId();
		}
		return getBaseIcon(batteryLevel, plugged);
	}

	/**
	 * iconNumber 1 to 3 selects a fixed drawable; any other value, such as 0, uses the state icon
	 * with fix false.
	 */
	private int resolveIcon(int batteryLevel, int plugged, int iconNumber)
	{
		switch (iconNumber) {
		case 1:
			return Resources2.Drawables.smiley;
		case 2:
			return Resources2.Drawables.smiley_sg;
		case 3:
			return Resources2.Drawables.battery_charged;
		}
		return getIconForState(batteryLevel, plugged, false);
	}
	final NotifyIconsService.Stub binder = new NotifyIconsService.Stub()
	{
		@Override
		public void updateIcon(int batteryLevel, int plugged, int iconNumber, String tickerText, String contentTitle, String contentText, long when, int flags, int ledArgb, int ledOnMS, int ledOffMS)
		{
			// From Android N each update fills a fresh clone, so the template keeps its
			// contentIntent and other fields unchanged.
			final Notification n;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				n         = notification.clone();
			else n        = notification;
			n.icon        = resolveIcon(batteryLevel, plugged, iconNumber);
			n.tickerText  = tickerText;
			n.flags       = flags;
			n.when        = when;
			n.ledARGB     = ledArgb;
			n.ledOnMS     = ledOnMS;
			n.ledOffMS    = ledOffMS;
			NotificationUtils.setNotificationInfo(n, AbstractIconService.this, contentTitle, contentText, n.contentIntent);
			// The saved id is shown once and then cleared, so later updates leave that view alone.
			if (contentIconId > 0)
			{
				// Hides the content icon;
				n.contentView.setViewVisibility(contentIconId, View.GONE);
			}
			else if (savedContentIconId > 0)
			{
				n.contentView.setViewVisibility(savedContentIconId, View.VISIBLE);
				savedContentIconId = 0;
			}
			postNotification(n);
		}

		@TargetApi(Build.VERSION_CODES.KITKAT)
		@Override
		public void showNotification(int batteryLevel, int plugged, Notification n)
		{
			// On Android M and later, the title and text are read back from the extras and applied
			// again through setNotificationInfo.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				n.icon          = getIconForState(batteryLevel, plugged, false);
				String t        = n.extras.getString(Notification.EXTRA_TITLE);
				String c        = n.extras.getString(Notification.EXTRA_TEXT);
				NotificationUtils.setNotificationInfo(n, AbstractIconService.this, t, c, n.contentIntent);
			}
			else
			{
				// Posts once with battery_charged before the real icon is posted below, so the
				// flag triggers exactly one extra post.
				if (pendingIconReset)
				{
					pendingIconReset = false;
					n.icon = Resources2.Drawables.battery_charged;
					postNotification(n);
				}
				n.icon = getIconForState(batteryLevel, plugged, false);
			}
			if (contentIconId > 0)
			{
				// Hides the content icon;
				n.contentView.setViewVisibility(contentIconId, View.GONE);
			}
			else if (savedContentIconId > 0)
			{
				n.contentView.setViewVisibility(savedContentIconId, View.VISIBLE);
				savedContentIconId = 0;
			}

			postNotification(n);
		}

		@Override
		public void setIconLevel(String iconId, int level)
		{
			onIntegerSettingChanged(iconId, level);
		}

		@Override
		public void setIconName(String iconId, String iconName)
		{
			onStringSettingChanged(iconId, iconName);
		}

		@Override
		public void setIconEnabled(String iconId, boolean enabled)
		{
			onBooleanSettingChanged(iconId, enabled);
		}

		@Override
		public int getVersion()
		{
			return 4;
		}

		@Override
		public void clearIcons()
		{
			cancelNotification();
		}

		@Override
		public int getState(int batteryLevel, int plugged, boolean fix)
		{
			return getIconForState(batteryLevel, plugged, fix);
		}
	};

	/**
	 * Empty hook that subclasses may override; it gets the bind intent and the item id.
	 */
	protected void onAddonAttached(Intent launchIntent, String iconSetId) {}

	public void onIntegerSettingChanged(String iconId, int level)
	{
	}

	public void onStringSettingChanged(String iconId, String iconName)
	{
		// Unknown ids are ignored; a null result from loadIconSet makes getIconForState fall back.
		if ("charging_icon".equals(iconId))
		{
			chargingIcons = loadIconSet(iconName, Resources2.IconArrays.charging_icons);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && chargingIcons != null && chargingIcons.needsIconReset())
				pendingIconReset = true;
		}
		else if ("charged_icon".equals(iconId))
		{
			chargedIcons = loadIconSet(iconName, Resources2.IconArrays.charged_icons);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && chargedIcons != null && chargedIcons.needsIconReset())
				pendingIconReset = true;
		}
	}

	public void onBooleanSettingChanged(String iconId, boolean enabled)
	{
		if ("hide_notification_content_icon".equals(iconId))
		{
			// Enabling looks up the content icon's view id; disabling moves it into
			// savedContentIconId so that the next update shows it again.
			if (enabled)
			{
				savedContentIconId = 0;
				contentIconId = NotificationUtils.getIconViewId(this);
			}
			else if (contentIconId > 0)
			{
				savedContentIconId = contentIconId;
				contentIconId = 0;
			}
		}
	}

	/** Loads the icon set with the specified id, from the resources specified as {@code iconArrayId} */
	protected final IconItem loadIconSet(String id, int iconArrayId)
	{
		// An empty id returns null without parsing. The resources are parsed on every call, the
		// first matching id wins, and parse errors are logged and return null.
		if (NotificationUtils.isNotEmpty(id))
			try {
				List<IconItem> iconSets = IconItem.parseIcons(getResources(), iconArrayId);
				if (NotificationUtils.hasItems(iconSets))
					for (IconItem iconSet : iconSets)
						if (id.equals(iconSet.getItemId()))
							return iconSet;
			} catch (XmlPullParserException e) {
				Log.w(TAG, e);
			}
		return null;
	}

	private String itemId;
	private HostInterface hostInterface;

	@Override
	public IBinder onBind(Intent intent)
	{
		// The launch intent targets a class in the sender package, both named in the bind intent's
		// extras.
		final String senderPackage = intent.getStringExtra("sender.package");
		final Intent launchIntent = new Intent().setClassName(senderPackage, intent.getStringExtra("content.intent"));
		itemId = intent.getStringExtra("addon.ItemId");
		hostInterface = intent.getParcelableExtra("hostInterface");
		// From Android M, the PendingIntent is created as immutable; request code 0 is always
		// used.
		final int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
		notification.contentIntent = PendingIntent.getActivity(this, 0, launchIntent, pendingFlags);

		onAddonAttached(intent, itemId);

		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent)
	{
		hostInterface = null;
		return super.onUnbind(intent);
	}
}
