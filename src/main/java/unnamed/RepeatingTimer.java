/*
 * Calls TimerCallback.onTick repeatedly or once, either on the main thread through
 * MainThreadHandler messages or on a dedicated TimerThread that waits on lock. Every start and
 * every running stop increments version. Handler messages carry version in arg1 and each thread
 * keeps it as generation, so ticks from an older start are dropped. fixedRate schedules each tick
 * from the previous target or tick time instead of a full interval after the callback. singleShot
 * and the handler path depend on useHandler, and the handler path needs
 * MainThreadHandler.getInstance to have run.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public final class RepeatingTimer implements Handler.Callback {

	private final Object lock= new Object();
	/**
	 * Generation counter; volatile so a thread waiting outside lock still sees the increment from
	 * stop.
	 */
	private volatile int version = 0;
	private volatile int interval;
	private volatile Object payload;
	private volatile boolean running ;
	private volatile boolean paused;

	private volatile TimerThread timerThread;
	private volatile TimerCallback callback;
	private final String name;
    private final boolean singleShot;
	private final boolean useHandler;
    private final boolean fixedRate;
    /**
     * Target uptime of the next fixed-rate handler tick, advanced only in handleMessage after
     * start seeds it.
     */
    private long nextFireTime;

	class TimerThread extends Thread {
		private final int generation;

		public TimerThread(int generation, String name) {
			super(name == null ? "Timer Thread" : name);
			this.generation = generation;
        }
		public void run() {
		    long lastTick = SystemClock.uptimeMillis();
			while (true) {
				// A newer start or a stop changed version, so this thread is stale and exits
				// without ticking.
				if (version != generation) {
                    break;
                }
				// While paused the thread blocks on lock. In this class only stop calls notifyAll,
				// and stop also increments version, so the check below ends the thread.
				if (paused) {
					synchronized (lock) {
						try {
							lock.wait();
						} catch (InterruptedException e) {
							ErrorLogger.log(e);
						}
					}
					if (version != generation) {
                        break;
                    }
				}
				if(fixedRate) {
				    long thisTick = SystemClock.uptimeMillis();
				    // Waits for what is left of the interval since the previous tick: interval 100
				    // with 30 ms elapsed waits 70. Subtracting the truncated ints still gives the
				    // right difference when the ints wrap.
				    int nextWait = interval - ((int) thisTick - (int) lastTick);
				    if(nextWait > 0) {
                        synchronized (lock) {
                            try {
                                lock.wait(nextWait);
                            } catch (InterruptedException e) {
                                ErrorLogger.log(e);
                            }
                        }
                    } else {
                        // Already late, so it waits only 1 ms; wait(0) would block until notified.
                        synchronized (lock) {
                            try {
                                lock.wait(1);
                            } catch (InterruptedException e) {
                                ErrorLogger.log(e);
                            }
                        }
                    }
				    lastTick = SystemClock.uptimeMillis();
                } else {
                    // Fixed delay: waits the full interval after each callback returns, so the
                    // callback's run time adds to the period.
                    synchronized (lock) {
                        try {
                            lock.wait(interval);
                        } catch (InterruptedException e) {
                            ErrorLogger.log(e);
                        }
                    }
                }
				// A pause that arrives during the wait suppresses this tick, and the loop then
				// blocks at the paused check.
				if (!paused) {
					try {
						if (version == generation && callback != null) {
                            callback.onTick(RepeatingTimer.this, payload);
                        }
					} catch (Throwable t) {
						ErrorLogger.log(t);
					}
				}
			}

			if (version == generation) {
				synchronized (lock) {
					if (version == generation) {
						timerThread = null;
						running = false;
					}
				}
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// arg1 holds the version current when the message was sent. Messages from an earlier
		// start, or from before a stop, are ignored but still reported as handled.
		if (msg.arg1 == this.version) {
			switch(msg.what) {
                case HANDLER_MSG_WHAT_START_REPEATED:
                    if (this.callback != null) {
                        this.callback.onTick(this, this.payload);
                    }

                    // onTick may call stop, which clears running, so the next message is scheduled
                    // only if running still holds afterwards.
                    if (this.running) {
                        if(!this.fixedRate) {
                            MainThreadHandler.sendAtTime(this, HANDLER_MSG_WHAT_START_REPEATED,
                                    this.version, 0, SystemClock.uptimeMillis() + this.interval);
                        } else {
                            long thisTick = SystemClock.uptimeMillis();
                            // Each target is the previous target plus interval. With interval 100,
                            // target 1000 and a tick ending at 1250, 1100 is already past, so the
                            // next tick fires at 1250 and the missed tick is skipped.
                            this.nextFireTime += this.interval;
                            if(!(this.nextFireTime >= thisTick)) { //This tick jammed us up so far
                                this.nextFireTime = thisTick; // we can't catch up...
                            }

                            MainThreadHandler.sendAtTime(this, HANDLER_MSG_WHAT_START_REPEATED, this.version, 0, this.nextFireTime);
                        }
                    }
                    break;
                case HANDLER_MSG_WHAT_START_ONESHOT:
                    // A one-shot is finished once it fires, so running is cleared before the
                    // callback runs.
                    this.running = false;
                    if(this.callback != null) {
                        this.callback.onTick(this, this.payload);
                    }
                    break;
                default:
                    break;
			}
		}

		return true;
	}

	private static final int HANDLER_MSG_WHAT_START_ONESHOT = 512;
	private static final int HANDLER_MSG_WHAT_START_REPEATED = 513;

    public RepeatingTimer(TimerCallback callback, String name, boolean singleShot, boolean useHandler, boolean fixedRate) {
        this.callback = callback;
        this.name = name;
        this.singleShot = singleShot;
		this.useHandler = useHandler;
        this.fixedRate = fixedRate;
    }

	public void start(int interval) {
		if (useHandler) {
			// Incrementing version invalidates any message still queued from a previous start.
			version++;
			this.interval = interval;
			payload = null;
            running = true;
            timerThread = null;
			if(singleShot) {
                MainThreadHandler.sendAtTime(this, HANDLER_MSG_WHAT_START_ONESHOT,
                        version, 0, SystemClock.uptimeMillis() + interval);
            } else {
			    if(fixedRate) {
                    // Seeds the fixed-rate chain with the first target time.
                    nextFireTime = SystemClock.uptimeMillis() + interval;
                }
                MainThreadHandler.sendAtTime(this, HANDLER_MSG_WHAT_START_REPEATED,
                        version, 0, SystemClock.uptimeMillis() + interval);
            }
		} else {
			// The previous thread is not notified here; it exits at its next version check, after
			// its current wait ends.
			synchronized (lock) {
				version++;
				this.interval = interval;
				payload = null;
                running = true;
				timerThread = new TimerThread(version, name);
				timerThread.start();
			}
		}
	}

	public void pause() {
		if (running && !useHandler) {
            // Only the thread mode honours pause; in handler mode this does nothing.
            paused = true;
        }
	}

	public void stop() {
		// paused is cleared even when the timer is not running.
		paused = false;
		if (!running) {
			return;
		}

		if (useHandler) {
			version++;
		} else {
			synchronized (lock) {
				version++;
				if (timerThread != null) {
					// Wakes a thread blocked in a pause or a timed wait, so it sees the new
					// version and exits promptly.
					lock.notifyAll();
					timerThread = null;
				}
			}
		}
		running = false;
	}

	public void release() {
		// Queued messages or a running thread may still come due, but both paths skip onTick when
		// callback is null.
		callback = null;
		payload = null;
	}

	public static interface TimerCallback {
		void onTick(RepeatingTimer timer, Object payload);
	}
}
