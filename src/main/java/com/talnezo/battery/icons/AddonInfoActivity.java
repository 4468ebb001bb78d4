/*
 * Shows an info screen built from the addon name and description in this activity's manifest
 * meta-data. A button opens the host's activity with this package as the sender, and an
 * addon-installed broadcast is sent. If the activity's own info can't be found, the error is
 * logged, the button gets no listener and no broadcast goes out.
 */
package com.talnezo.battery.icons;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.telnotor.icons.AddonManager;
import com.telnotor.icons.Resources2;

public class AddonInfoActivity extends Activity
{
	public static final String TAG = AddonInfoActivity.class.getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Resources2.Layouts.info);
		
		try {
			final PackageManager pm = getPackageManager();
			ActivityInfo ai = pm.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;
			
			String addonName = meta.getString("addon-name"), addonDescription = meta.getString("addon-description");
			String text = getString(Resources2.Strings.info_text, addonName, addonDescription);
			
			((TextView) findViewById(Resources2.Ids.infoText)).setText(text);
			
			findViewById(Resources2.Ids.setButton).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Catches RuntimeException, such as ActivityNotFoundException when no matching
					// host activity exists, so a tap never crashes the screen.
					try {
						Intent openIntent = new Intent().setComponent(AddonManager.activityComponent)
							.putExtra("sender.package", getPackageName());
						startActivity(openIntent);
					} catch (RuntimeException e) {
						Log.w(TAG, e);
					}
				}
			});
			
			// Sent on every onCreate, so opening the screen announces the addon again.
			sendBroadcast(AddonManager.createAddonInstalledIntent(getBaseContext(), false));
		} catch (PackageManager.NameNotFoundException e) {
			Log.w(TAG, e);
		}
	}
}
