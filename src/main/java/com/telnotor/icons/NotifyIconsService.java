/*
 * Defines an IPC interface for battery icon and notification updates, and the Binder stub that
 * unpacks incoming transactions. Each transaction code from 1 to 8 maps to one interface method.
 * The stub checks the interface token, reads arguments from the parcel in parameter order and
 * calls the implementation. It then writes a no-exception marker followed by any return value. A
 * caller must write arguments in exactly this order and type, or every later field is misread.
 */
package com.telnotor.icons;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotifyIconsService extends IInterface {

	void updateIcon(int batteryLevel, int plugged, int iconNumber, String tickerText, String contentTitle, String contentText, long when, int flags, int ledArgb, int ledOnMS, int ledOffMS);

	void clearIcons();

	void setIconLevel(String iconId, int level);

	void setIconName(String iconId, String iconName);

	int getVersion();

	void setIconEnabled(String iconId, boolean enabled);

    void showNotification(int batteryLevel, int plugged, Notification notification);

	int getState(int batteryLevel, int plugged, boolean fix);

	public static abstract class Stub extends Binder implements NotifyIconsService {
		public Stub() {
			// Registering this descriptor lets in-process callers get this object back from
			// queryLocalInterface; it must equal the token every caller writes.
			attachInterface(this, "com.sample.battery.INotifyIconsService");
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString("com.sample.battery.INotifyIconsService");
				return true;
			}
			case 1: {
				// enforceInterface throws SecurityException when the caller's token differs from
				// the descriptor, so no method runs for a mismatched interface.
				data.enforceInterface("com.sample.battery.INotifyIconsService");
				// Eleven values in parameter order: three ints, three strings, a long, then four
				// ints.
				updateIcon(data.readInt(), data.readInt(), data.readInt(), data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt(), data.readInt(), data.readInt()
						, data.readInt());
				reply.writeNoException();
				return true;
			}
			case 2: {
				data.enforceInterface("com.sample.battery.INotifyIconsService");
				clearIcons();
				reply.writeNoException();
				return true;
			}
			case 3: {
				data.enforceInterface("com.sample.battery.INotifyIconsService");
				setIconLevel(data.readString(), data.readInt());
				reply.writeNoException();
				return true;
			}
			case 4: {
				data.enforceInterface("com.sample.battery.INotifyIconsService");
				setIconName(data.readString(), data.readString());
				reply.writeNoException();
				return true;
			}
			case 5: {
				data.enforceInterface("com.sample.battery.INotifyIconsService");
				// The result is written after the no-exception marker because the caller reads
				// that header first.
				int _version = getVersion();
				reply.writeNoException();
				reply.writeInt(_version);
				return true;
			}
			case 6: {
				data.enforceInterface("com.sample.battery.INotifyIconsService");
				// Booleans travel as ints, with any nonzero value meaning true.
				setIconEnabled(data.readString(), data.readInt() != 0);
				reply.writeNoException();
				return true;
			}
			case 7: {
				data.enforceInterface("com.sample.battery.INotifyIconsService");
				// A leading int flag says whether a Notification follows; zero passes null and
				// reads nothing more.
				this.showNotification(data.readInt(), data.readInt(), data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null);
				reply.writeNoException();
				return true;
			}
			case 8: {
				data.enforceInterface("com.sample.battery.INotifyIconsService");
				int _state = this.getState(data.readInt(), data.readInt(), data.readInt() != 0);
				reply.writeNoException();
				reply.writeInt(_state);
				return true;
			}
			}
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

	}
}
