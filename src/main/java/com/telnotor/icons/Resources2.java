/*
 * Holds fixed integer resource identifiers grouped into nested classes by kind: strings, layouts,
 * arrays, view ids and drawables. Code can therefore refer to them by name. Every member is a
 * static final int compile-time constant, which the Java compiler copies into code that reads it.
 * A changed value reaches other classes only after they are recompiled.
 */
package com.telnotor.icons;

public final class Resources2 {
	/**
	 * The eight string ids run consecutively from 2131099656 to 2131099663 in the order listed.
	 */
	public static final class Strings {
		public static final int elapsed_days_format = 2131099656;
		public static final int elapsed_hours_format = 2131099657;
		public static final int info_text = 2131099658;
		public static final int permission_group_label = 2131099659;
		public static final int permission_label = 2131099660;
		public static final int process = 2131099661;
		public static final int user_id = 2131099662;
		public static final int user_label = 2131099663;
	}

	public static final class Layouts {
		public static final int info = 2130903040;
	}

	/**
	 * The two array ids are consecutive, 2130968577 and 2130968578.
	 */
	public static final class IconArrays {
		public static final int charged_icons = 2130968577;
		public static final int charging_icons = 2130968578;
	}

	/**
	 * The two view ids are consecutive, 2131165184 and 2131165185.
	 */
	public static final class Ids {
		public static final int infoText = 2131165184;
		public static final int setButton = 2131165185;
	}

	/**
	 * Within each name group the values rise by one in the order listed, so numeric order follows
	 * the suffix order.
	 */
	public static final class Drawables {
		/**
		 * android_dance1 and its seven suffixed entries take eight consecutive values, 2130837504
		 * through 2130837511.
		 */
		public static final int android_dance1 = 2130837504;
		public static final int android_dance1_36_01 = 2130837505;
		public static final int android_dance1_36_02 = 2130837506;
		public static final int android_dance1_36_03 = 2130837507;
		public static final int android_dance1_36_04 = 2130837508;
		public static final int android_dance1_36_05 = 2130837509;
		public static final int android_dance1_36_06 = 2130837510;
		public static final int android_dance1_36_07 = 2130837511;
		public static final int battery_charged = 2130837613;

		/**
		 * full2 and full2_36_01 through full2_36_65 take 66 consecutive values, 2130837614 through
		 * 2130837679.
		 */
		public static final int full2 = 2130837614;
		public static final int full2_36_01 = 2130837615;
		public static final int full2_36_02 = 2130837616;
		public static final int full2_36_03 = 2130837617;
		public static final int full2_36_04 = 2130837618;
		public static final int full2_36_05 = 2130837619;
		public static final int full2_36_06 = 2130837620;
		public static final int full2_36_07 = 2130837621;
		public static final int full2_36_08 = 2130837622;
		public static final int full2_36_09 = 2130837623;
		public static final int full2_36_10 = 2130837624;
		public static final int full2_36_11 = 2130837625;
		public static final int full2_36_12 = 2130837626;
		public static final int full2_36_13 = 2130837627;
		public static final int full2_36_14 = 2130837628;
		public static final int full2_36_15 = 2130837629;
		public static final int full2_36_16 = 2130837630;
		public static final int full2_36_17 = 2130837631;
		public static final int full2_36_18 = 2130837632;
		public static final int full2_36_19 = 2130837633;
		public static final int full2_36_20 = 2130837634;
		public static final int full2_36_21 = 2130837635;
		public static final int full2_36_22 = 2130837636;
		public static final int full2_36_23 = 2130837637;
		public static final int full2_36_24 = 2130837638;
		public static final int full2_36_25 = 2130837639;
		public static final int full2_36_26 = 2130837640;
		public static final int full2_36_27 = 2130837641;
		public static final int full2_36_28 = 2130837642;
		public static final int full2_36_29 = 2130837643;
		public static final int full2_36_30 = 2130837644;
		public static final int full2_36_31 = 2130837645;
		public static final int full2_36_32 = 2130837646;
		public static final int full2_36_33 = 2130837647;
		public static final int full2_36_34 = 2130837648;
		public static final int full2_36_35 = 2130837649;
		public static final int full2_36_36 = 2130837650;
		public static final int full2_36_37 = 2130837651;
		public static final int full2_36_38 = 2130837652;
		public static final int full2_36_39 = 2130837653;
		public static final int full2_36_40 = 2130837654;
		public static final int full2_36_41 = 2130837655;
		public static final int full2_36_42 = 2130837656;
		public static final int full2_36_43 = 2130837657;
		public static final int full2_36_44 = 2130837658;
		public static final int full2_36_45 = 2130837659;
		public static final int full2_36_46 = 2130837660;
		public static final int full2_36_47 = 2130837661;
		public static final int full2_36_48 = 2130837662;
		public static final int full2_36_49 = 2130837663;
		public static final int full2_36_50 = 2130837664;
		public static final int full2_36_51 = 2130837665;
		public static final int full2_36_52 = 2130837666;
		public static final int full2_36_53 = 2130837667;
		public static final int full2_36_54 = 2130837668;
		public static final int full2_36_55 = 2130837669;
		public static final int full2_36_56 = 2130837670;
		public static final int full2_36_57 = 2130837671;
		public static final int full2_36_58 = 2130837672;
		public static final int full2_36_59 = 2130837673;
		public static final int full2_36_60 = 2130837674;
		public static final int full2_36_61 = 2130837675;
		public static final int full2_36_62 = 2130837676;
		public static final int full2_36_63 = 2130837677;
		public static final int full2_36_64 = 2130837678;
		public static final int full2_36_65 = 2130837679;
		/**
		 * heart and its five suffixed entries run from 2130837680 to 2130837685.
		 */
		public static final int heart = 2130837680;
		public static final int heart_36_01 = 2130837681;
		public static final int heart_36_02 = 2130837682;
		public static final int heart_36_03 = 2130837683;
		public static final int heart_36_04 = 2130837684;
		public static final int heart_36_05 = 2130837685;
		public static final int lightning_neon = 2130837687;
		public static final int lightning_neon_48_01 = 2130837688;
		public static final int lightning_neon_48_02 = 2130837689;
		public static final int lightning_yellow = 2130837690;
		public static final int lightning_yellow_48_01 = 2130837691;
		public static final int lightning_yellow_48_02 = 2130837692;
		public static final int smiley = 2130837693;
		/**
		 * smiley_charging and its five suffixed entries take 2130837694 through 2130837699, with
		 * smiley just before and smiley_sg just after.
		 */
		public static final int smiley_charging = 2130837694;
		public static final int smiley_charging_48_01 = 2130837695;
		public static final int smiley_charging_48_02 = 2130837696;
		public static final int smiley_charging_48_03 = 2130837697;
		public static final int smiley_charging_48_04 = 2130837698;
		public static final int smiley_charging_48_05 = 2130837699;
		public static final int smiley_sg = 2130837700;
	}
}
