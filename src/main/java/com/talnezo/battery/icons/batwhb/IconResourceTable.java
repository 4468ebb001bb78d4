/*
 * Holds the drawable table for BatwhbIconsService: 101 entries, battery_0 through battery_100, so
 * the index equals the battery level. For example, level 57 returns battery_57 and level 100
 * returns the last entry. The level is used as the index with no bounds check, so a level below 0
 * or above 100 throws ArrayIndexOutOfBoundsException. The entries must stay in ascending order
 * with none missing, because inserting or removing one shifts the icon for every later level. The
 * table is package-private and static, so only classes in this package read it.
 */
package com.talnezo.battery.icons.batwhb;

/**
 * Only holds the static table; the class has no instance state or methods.
 */
public class IconResourceTable
{
	// Drawable resource ids of the status bar icons, indexed by battery level
	static final int[] ICON_RESOURCES =
	{
		R.drawable.battery_0, R.drawable.battery_1, R.drawable.battery_2, R.drawable.battery_3, R.drawable.battery_4, R.drawable.battery_5,
		R.drawable.battery_6, R.drawable.battery_7, R.drawable.battery_8, R.drawable.battery_9, R.drawable.battery_10, R.drawable.battery_11,
		R.drawable.battery_12, R.drawable.battery_13, R.drawable.battery_14, R.drawable.battery_15, R.drawable.battery_16, R.drawable.battery_17,
		R.drawable.battery_18, R.drawable.battery_19, R.drawable.battery_20, R.drawable.battery_21, R.drawable.battery_22, R.drawable.battery_23,
		R.drawable.battery_24, R.drawable.battery_25, R.drawable.battery_26, R.drawable.battery_27, R.drawable.battery_28, R.drawable.battery_29,
		R.drawable.battery_30, R.drawable.battery_31, R.drawable.battery_32, R.drawable.battery_33, R.drawable.battery_34, R.drawable.battery_35,
		R.drawable.battery_36, R.drawable.battery_37, R.drawable.battery_38, R.drawable.battery_39, R.drawable.battery_40, R.drawable.battery_41,
		R.drawable.battery_42, R.drawable.battery_43, R.drawable.battery_44, R.drawable.battery_45, R.drawable.battery_46, R.drawable.battery_47,
		R.drawable.battery_48, R.drawable.battery_49, R.drawable.battery_50, R.drawable.battery_51, R.drawable.battery_52, R.drawable.battery_53,
		R.drawable.battery_54, R.drawable.battery_55, R.drawable.battery_56, R.drawable.battery_57, R.drawable.battery_58, R.drawable.battery_59,
		R.drawable.battery_60, R.drawable.battery_61, R.drawable.battery_62, R.drawable.battery_63, R.drawable.battery_64, R.drawable.battery_65,
		R.drawable.battery_66, R.drawable.battery_67, R.drawable.battery_68, R.drawable.battery_69, R.drawable.battery_70, R.drawable.battery_71,
		R.drawable.battery_72, R.drawable.battery_73, R.drawable.battery_74, R.drawable.battery_75, R.drawable.battery_76, R.drawable.battery_77,
		R.drawable.battery_78, R.drawable.battery_79, R.drawable.battery_80, R.drawable.battery_81, R.drawable.battery_82, R.drawable.battery_83,
		R.drawable.battery_84, R.drawable.battery_85, R.drawable.battery_86, R.drawable.battery_87, R.drawable.battery_88, R.drawable.battery_89,
		R.drawable.battery_90, R.drawable.battery_91, R.drawable.battery_92, R.drawable.battery_93, R.drawable.battery_94, R.drawable.battery_95,
		R.drawable.battery_96, R.drawable.battery_97, R.drawable.battery_98, R.drawable.battery_99, R.drawable.battery_100,
	};
}
