/*
 * Static helpers for the add-on's notification code: null-tolerant emptiness checks for strings
 * and lists, a lookup of the platform's icon view id, and a refill of an existing Notification
 * through a Builder built on that notification.
 */
package com.talnezo.battery;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.List;

public final class NotificationUtils
{
	/**
	 * No instances; every member is static.
	 */
	private NotificationUtils() {}

	public static String getSimpleClassName(Class<?> clazz)
	{
		return clazz.getSimpleName();
	}

	public static boolean isNotEmpty(String s)
	{
		return s != null && !s.isEmpty();
	}

	public static boolean hasItems(List<?> list)
	{
		return list != null && !list.isEmpty();
	}

	/** The id of the icon view in the system's notification content layout */
	public static int getIconViewId(Context context)
	{
		// Looks up the id by name in the system package; Resources.getIdentifier answers 0 when no
		// such id exists.
		return context.getResources().getIdentifier("icon", "id", "android");
	}

	/** Fills {@code n} in place as Notification.setLatestEventInfo did, keeping what it already holds; n.icon becomes its small icon */
	public static void setNotificationInfo(Notification n, Context context, String title, String text, PendingIntent intent)
	{
		final Notification.Builder builder = new Notification.Builder(context, n);
		builder.setSmallIcon(n.icon);
		// A null title or text leaves what n already holds, while the content intent is always
		// set, even to null.
		if (title != null)
			builder.setContentTitle(title);
		if (text != null)
			builder.setContentText(text);
		builder.setContentIntent(intent);
		builder.build();
	}
}
