/*
 * Answers any received broadcast by sending AddonManager's addon-installed intent, with false as
 * its flag.
 */
package com.talnezo.battery.icons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnotor.icons.AddonManager;

public class InstallReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent) {
		context.sendBroadcast(AddonManager.createAddonInstalledIntent(context, false));
	}
}
