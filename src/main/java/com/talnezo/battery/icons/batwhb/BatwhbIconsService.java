/*
 * Concrete icon service whose base icon is a direct table lookup by level; plugged is ignored.
 */
package com.talnezo.battery.icons.batwhb;

import com.talnezo.battery.icons.AbstractIconService;

public class BatwhbIconsService extends AbstractIconService
{
	public static final String CLASS_NAME = BatwhbIconsService.class.getName();

	@Override
	public int getBaseIcon(int batteryLevel, int plugged)
	{
		return IconResourceTable.ICON_RESOURCES[batteryLevel];
	}
}
