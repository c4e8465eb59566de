/*
 * Declares the calls the screens make on the effect service: overall volume, per-band equalizer
 * levels and their range, bass and virtualizer strengths, the equalizer switch, the notification
 * and the reverb preset. Stub is a Binder that registers itself under a descriptor string, and
 * asInterface finds that object again through queryLocalInterface. There is no proxy for another
 * process, so a binder from elsewhere yields null.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of EQService, in the AIDL style. The screens and the service run in one
 * process, so asInterface hands back the service's own Stub and every call is a direct call.
 */
public interface IEqualizerService extends IInterface {

    abstract class Stub extends Binder implements IEqualizerService {
        /**
         * Used both to register and to look up the local object, so the two always agree.
         */
        private static final String DESCRIPTOR = "unnamed.IEqualizerService";

        public Stub() {
            // Registering here is what lets queryLocalInterface on this binder return the Stub
            // itself.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local service object behind the binder, or null for a null binder.
         */
        public static IEqualizerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEqualizerService) {
                return (IEqualizerService) iin;
            }
            // A binder with no local object under this descriptor gives null rather than a proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    void setVolume(int volume) throws RemoteException;

    int getCurrentVolume() throws RemoteException;

    int getMinBandLevel() throws RemoteException;

    int getMaxBandLevel() throws RemoteException;

    int getBandLevel(int band) throws RemoteException;

    void setBandLevel(int band, int level) throws RemoteException;

    void setBassStrength(int strength) throws RemoteException;

    int getBassStrength() throws RemoteException;

    void setVirtualizerStrength(int strength) throws RemoteException;

    int getVirtualizerStrength() throws RemoteException;

    boolean isEqualizerEnabled() throws RemoteException;

    void setEqualizerEnabled(boolean enabled) throws RemoteException;

    void setNotificationShown(boolean shown) throws RemoteException;

    String[] getBandLabels() throws RemoteException;

    void setReverbPreset(int preset) throws RemoteException;

    int getReverbPreset() throws RemoteException;
}
