/*
 * Reaches the Service foreground calls through reflection, so each call becomes a no-op when the
 * platform lacks the method. Method handles are looked up once during class initialisation and
 * kept in static fields. Each public method returns early when its handle is null; otherwise it
 * invokes the handle, printing any exception and reporting failure instead of throwing.
 */
package com.telnotor.icons;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ForegroundCompat {
	private static final int sdkInt = Build.VERSION.SDK_INT;

	/**
	 * Looked up only on DONUT or older, so setForeground does nothing on any later release.
	 */
	private static final Method setForegroundMethod = sdkInt <= Build.VERSION_CODES.DONUT
			? ForegroundCompat.getMethodOrNull(Service.class, "setForeground", Boolean.TYPE)
			: null;

	private static final Method startForegroundMethod = getMethodOrNull(Service.class, "startForeground", Integer.TYPE, Notification.class);

	private static final Method stopForegroundMethod = getMethodOrNull(Service.class, "stopForeground", Boolean.TYPE);

	private static final Field priorityField = sdkInt >= Build.VERSION_CODES.JELLY_BEAN
			? getFieldOrNull(Notification.class, "priority")
			: null;


	/**
	 * Shared across calls and refilled just before each invoke, so its two slots hold the
	 * arguments of the most recent startForeground call.
	 */
	private static final Object[] startArgs = new Object[2];
	/**
	 * The single TRUE argument means every stopForeground call also asks the platform to remove
	 * the notification.
	 */
	private static final Object[] stopArgs = new Object[] { Boolean.TRUE };

	/**
	 * getField finds only public fields, declared or inherited; anything else yields null.
	 */
	protected static Field getFieldOrNull(final Class<?> clazz, final String name) {
		try {
			return clazz.getField(name);
		} catch (final NoSuchFieldException e) {
			return null;
		}
	}

	/**
	 * A null class skips the lookup and returns null, the same as a missing method.
	 */
	public static Method getMethodOrNull(Class<?> clazz, final String name, final Class<?>... parameterTypes) {
		try {
			if (clazz != null) {
				return clazz.getMethod(name, parameterTypes);
			}
		} catch (final NoSuchMethodException ex) {
		}
		return null;
	}

	public static void setForeground(Service service, Boolean foregrounded) {
		if (setForegroundMethod == null) {
			return;
		}
		try {
			setForegroundMethod.invoke(service, foregrounded);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when the reflective call completed without throwing.
	 */
	public static boolean stopForeground(Service service, int notificationId) {
		if (stopForegroundMethod == null) {
			return false;
		}
		try {
			stopForegroundMethod.invoke(service, stopArgs);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean startForeground(Service service, int notificationId, Notification notification) {
		if (startForegroundMethod == null) {
			return false;
		}
		try {
			startArgs[0] = notificationId;
			startArgs[1] = notification;
			startForegroundMethod.invoke(service, startArgs);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
