/*
 * Turns a typed-array resource of drawables into immutable IconItem values. parseIcons walks the
 * array in order and names each item by its resource entry name. It asks isAnimation whether the
 * drawable's root XML tag is animation-list, and that answer becomes needsIconReset.
 */
package com.talnezo.battery.api;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** One icon set of an array resource: a drawable, named by its resource entry name */
public class IconItem
{
	private final String itemId;
	private final int iconResId;
	private final boolean needsIconReset;

	private IconItem(String itemId, int iconResId, boolean needsIconReset)
	{
		this.itemId = itemId;
		this.iconResId = iconResId;
		this.needsIconReset = needsIconReset;
	}

	public String getItemId()
	{
		return itemId;
	}

	public int getIconResId()
	{
		return iconResId;
	}

	/** True for an animated icon, which the status bar only restarts after another icon was shown */
	public boolean needsIconReset()
	{
		return needsIconReset;
	}

	/** The drawables of the array {@code arrayId}, in order */
	public static List<IconItem> parseIcons(Resources res, int arrayId) throws XmlPullParserException
	{
		final TypedArray array = res.obtainTypedArray(arrayId);
		try {
			final List<IconItem> items = new ArrayList<IconItem>(array.length());
			for (int i = 0; i < array.length(); i++) {
				// A slot without a resource id gives 0 here, and getResourceEntryName then throws
				// Resources.NotFoundException.
				final int resId = array.getResourceId(i, 0);
				items.add(new IconItem(res.getResourceEntryName(resId), resId, isAnimation(res, resId)));
			}
			return items;
		} finally {
			// Recycled in finally, so the TypedArray is released also when a lookup or the XML
			// parse throws.
			array.recycle();
		}
	}

	private static boolean isAnimation(Resources res, int resId) throws XmlPullParserException
	{
		final XmlResourceParser parser = res.getXml(resId);
		try {
			int type;
			// Skips the prolog, whitespace and comments up to the first start tag, which is the
			// root element; END_DOCUMENT stops the loop on an empty document.
			while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
			}
			return type == XmlPullParser.START_TAG && "animation-list".equals(parser.getName());
		} catch (IOException e) {
			// I/O errors are rewrapped so callers only handle XmlPullParserException.
			throw new XmlPullParserException(e.toString(), parser, e);
		} finally {
			parser.close();
		}
	}
}
