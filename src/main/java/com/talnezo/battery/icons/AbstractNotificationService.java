/*
 * Manages one notification with the fixed id 1. It tries foreground mode through ForegroundCompat
 * first and falls back to NotificationManager when that call returns false. onCreate must run
 * before posting or cancelling, because it looks up the manager there.
 */
package com.talnezo.battery.icons;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.util.Log;

import com.telnotor.icons.ForegroundCompat;

public abstract class AbstractNotificationService extends Service
{
	private NotificationManager notificationManager;
	private static final String TAG = AbstractNotificationService.class.getSimpleName();

	public void cancelNotification()
	{
		if (!ForegroundCompat.stopForeground(this, 1))
			notificationManager.cancel(1);
	}

	public void postNotification(Notification n)
	{
		if (!ForegroundCompat.startForeground(this, 1, n))
			notificationManager.notify(1, n);
	}

	@Override
	public void onCreate()
	{
		Log.i(TAG, "onCreate");
		ForegroundCompat.setForeground(this, true);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}
	@Override
	public void onDestroy()
	{
		// Removes the notification before leaving foreground mode.
		cancelNotification();
		ForegroundCompat.setForeground(this, false);
	}
}
