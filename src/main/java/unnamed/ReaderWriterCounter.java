/*
 * A counter lock packed into one AtomicInteger: bit 0 is the write flag and each reader adds 2.
 * tryAcquireWrite succeeds only from 0, meaning no readers and no writer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReaderWriterCounter extends AtomicInteger {

    public ReaderWriterCounter() {
        super(0);
    }

    public void acquireRead() {
        addAndGet(2);

        // Wait while the write bit is set
        while ((get() & 1) != 0) {
            Thread.yield();
        }
    }

    public void reset() {
        set(0);
    }

    public boolean tryAcquireWrite() {
        return compareAndSet(0, 1);
    }

    public void releaseWrite() {
        decrementAndGet();
    }
}
