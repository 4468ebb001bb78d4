/*
 * Answers enumeration broadcasts through AddonManager, reporting the id "batt", this service
 * class, title and author strings, and capability flags.
 */
package com.talnezo.battery.icons.batwhb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnotor.icons.AddonManager;

public class EnumerateAddonsReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		AddonManager.reportAddonStatus(this, context, "batt", BatwhbIconsService.CLASS_NAME, null, R.string.batt_title, R.string.addon_author, "hide-notification-content-icon-capable,use-smile-charge-options", intent);
	}
}
