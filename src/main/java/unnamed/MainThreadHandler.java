/*
 * A single Handler bound to the main looper that carries runnables and Callback messages.
 * getInstance must run before the static helpers, because they use instance and mainThread
 * directly. dispatchMessage runs a message's runnable or passes it to the Callback stored in obj,
 * and drops messages whose what is 1280.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class MainThreadHandler extends Handler {
	private static MainThreadHandler instance;
	private static Thread mainThread;

	private MainThreadHandler() {
		super(Looper.getMainLooper());
	}

	/**
	 * Also records the main looper's thread, so isMainThread returns false until this has run
	 * once.
	 */
	public static MainThreadHandler getInstance() {
		if (instance == null) {
			instance = new MainThreadHandler();
			mainThread = Looper.getMainLooper().getThread();
		}
		return instance;
	}

	public static boolean isMainThread() {
		return mainThread == Thread.currentThread();
	}

	public static void runOnMainThread(Runnable r) {
		instance.post(r);
	}

	public static void send(Callback callback, int what) {
		// The callback travels in obj, not as the Message's runnable, so dispatchMessage hands it
		// to handleMessage.
		Message m = Message.obtain(instance, what, callback);
		instance.sendMessageAtTime(m, SystemClock.uptimeMillis());
	}

	public static void sendAtTime(Callback callback, int what, int arg1, int arg2,
			long time) {
		// time uses the uptimeMillis clock that sendMessageAtTime expects.
		Message m = Message.obtain(instance, what, arg1, arg2, callback);
		instance.sendMessageAtTime(m, time);
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (msg.what != 1280) {
			Runnable r = msg.getCallback();
			if (r != null) {
				r.run();
				msg.obj = null;
			} else {
				Callback cb = (Callback) msg.obj;
				// obj is cleared before the callback runs, so the recycled Message does not keep
				// the callback.
				msg.obj = null;
				cb.handleMessage(msg);
			}
		}
	}
}
