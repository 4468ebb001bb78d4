/*
 * Checks IconItem.parseIcons against the add-on's charging and charged icon arrays. Each item's id
 * must equal its drawable's entry name, and its resource id must match in the array's order.
 */
package com.talnezo.battery.icons;

import static org.junit.Assert.*;

import com.talnezo.battery.api.IconItem;
import com.talnezo.battery.icons.batwhb.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconItemTest
{
	private static void assertItems(int arrayId, String[] names, int[] resIds) throws Exception
	{
		List<IconItem> items = IconItem.parseIcons(RuntimeEnvironment.getApplication().getResources(), arrayId);
		// The size check comes first, so an extra or missing item fails before the index loop.
		assertEquals(names.length, items.size());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], items.get(i).getItemId());
			assertEquals(resIds[i], items.get(i).getIconResId());
			// Every listed drawable must be detected as an animation-list, so a plain drawable in
			// either array fails here.
			assertTrue(names[i] + " is an animation", items.get(i).needsIconReset());
		}
	}

	@Test
	public void parseIconsReadsEveryItemOfBothArrays() throws Exception
	{
		assertItems(R.array.charging_icons, new String[] { "lightning_neon", "lightning_yellow", "smiley_charging" },
				new int[] { R.drawable.lightning_neon, R.drawable.lightning_yellow, R.drawable.smiley_charging });
		assertItems(R.array.charged_icons, new String[] { "full2", "heart", "android_dance1" },
				new int[] { R.drawable.full2, R.drawable.heart, R.drawable.android_dance1 });
	}
}
