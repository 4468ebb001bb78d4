/*
 * A Parcelable without fields: writeToParcel writes nothing and CREATOR reads nothing back, so
 * only the object's presence crosses the parcel.
 */
package com.talnezo.battery.addon;

import android.os.Parcel;
import android.os.Parcelable;

/** What the host hands in with the bind intent ("hostInterface"); the add-on only holds it while bound */
public class HostInterface implements Parcelable
{
	public static final Creator<HostInterface> CREATOR = new Creator<HostInterface>()
	{
		@Override
		public HostInterface createFromParcel(Parcel in)
		{
			// Each unparcel gives a fresh, empty instance and consumes no parcel data.
			return new HostInterface();
		}

		@Override
		public HostInterface[] newArray(int size)
		{
			return new HostInterface[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
	}
}
