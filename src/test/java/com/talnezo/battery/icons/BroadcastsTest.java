/*
 * Robolectric tests of the add-on's broadcast side. They cover the answer it adds to the host's
 * ordered enumerate broadcast and the announcement sent by its install receiver. They also cover
 * the info activity, which sends the same announcement and opens the host's add-ons screen. All
 * checks go through HostExample's helpers and the broadcasts the application recorded.
 */
package com.talnezo.battery.icons;

import static com.talnezo.battery.icons.HostExample.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talnezo.battery.icons.batwhb.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BroadcastsTest
{
	/**
	 * Expects exactly one broadcast so far in the test, naming this package as sender and carrying
	 * force.start.service false; the default of true makes a missing extra fail.
	 */
	private static void assertAddonInstalledSent()
	{
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals("com.example.batterypro.action.ADDON_INSTALLED", sent.get(0).getAction());
		assertEquals(context().getPackageName(), sent.get(0).getStringExtra("sender.package"));
		assertFalse(sent.get(0).getBooleanExtra("force.start.service", true));
	}

	@Test
	public void enumerateAddonsGivesAnUnsignedSenderTheForbiddenEntry()
	{
		// A sender of the host's package and a missing sender extra must both put the add-on in
		// the forbidden list and leave the normal list absent.
		for (String sender : new String[] { HOST, null }) {
			Bundle result = enumerateAddons(sender);
			assertNull(result.getStringArrayList("icons-addon.list"));
			List<String> forbidden = result.getStringArrayList("icons-addon.forbidden.list");
			assertEquals(1, forbidden.size());
			// An entry is newline-separated fields; limit -1 keeps trailing empty fields so the
			// indexes stay fixed, e.g. field 2 holds the marker, 4 the title and 5 the author.
			String[] entry = forbidden.get(0).split("\n", -1);
			assertEquals("4", entry[0]);
			assertEquals("com.talnezo.battery.icons.batwhb", entry[1]);
			assertEquals("<forbidden>", entry[2]);
			assertEquals(context().getString(R.string.batt_title), entry[4]);
			assertEquals(context().getString(R.string.addon_author), entry[5]);
			assertEquals("hide-notification-content-icon-capable,use-smile-charge-options", entry[7]);
		}
	}

	@Test
	public void installReceiverAnnouncesTheAddon()
	{
		// A package-replaced intent alone is enough to trigger the announcement.
		new InstallReceiver().onReceive(context(), new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
		assertAddonInstalledSent();
	}

	@Test
	public void infoScreenShowsTheAddonAndOpensTheHost()
	{
		Activity activity = Robolectric.buildActivity(AddonInfoActivity.class).setup().get();
		String text = ((TextView) activity.findViewById(R.id.infoText)).getText().toString();
		assertTrue(text, text.startsWith("Batwhb status-bar battery icons"));
		assertTrue(text, text.contains("Battery level icons for the status bar"));
		assertAddonInstalledSent();

		activity.findViewById(R.id.setButton).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(HOST + ".AddonsActivity", opened.getComponent().getClassName());
		assertEquals(context().getPackageName(), opened.getStringExtra("sender.package"));
	}
}
