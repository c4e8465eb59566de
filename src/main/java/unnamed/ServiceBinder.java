/*
 * Binds to EQService with auto-create and returns a handle pairing the context and connection.
 * unbind uses that pair, so a caller only has to keep the handle.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import volume.booster.bass.equalizer.EQService;

/**
 * Binds the screens to EQService. The handle keeps the context and connection that bound, so
 * unbind releases exactly that binding.
 */
public class ServiceBinder {

    public static class ServiceHandle {
        final Context context;
        final ServiceConnection connection;

        ServiceHandle(Context context, ServiceConnection connection) {
            this.context = context;
            this.connection = connection;
        }
    }

    /**
     * Returns null when the service cannot be bound.
     */
    public static ServiceHandle bind(Context context, ServiceConnection connection) {
        // BIND_AUTO_CREATE starts the service if needed and keeps it alive while bound. A false
        // result means nothing could be bound.
        if (context.bindService(new Intent(context, EQService.class), connection, Context.BIND_AUTO_CREATE)) {
            return new ServiceHandle(context, connection);
        }
        return null;
    }

    public static void unbind(ServiceHandle handle) {
        // A null handle, as a failed bind returns, is ignored, so callers can unbind
        // unconditionally.
        if (handle != null) {
            handle.context.unbindService(handle.connection);
        }
    }
}
