/*
 * Creates threads with numbered names in one of two schemes. Type 0 produces "arch_disk_io_" plus
 * a counter starting at 0. Any other type produces "xTID#" plus a counter that starts at 1 for
 * type 1 and at 0 otherwise. The AtomicInteger gives each thread a distinct number even when
 * threads are created concurrently.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int type;
    public final AtomicInteger counter;

    public NamedThreadFactory(int count) {
        this.type = count;
        AtomicInteger atomicInteger;
        // Type 1 starts counting at 1, so its first thread is "xTID#1"; every other type starts at
        // 0.
        switch (count) {
            case 1:
                atomicInteger = new AtomicInteger(1);
                break;
            default:
                atomicInteger = new AtomicInteger(0);
                break;
        }
        this.counter = atomicInteger;
    }

    @Override
    public final Thread newThread(Runnable r) {
        int count = this.type;
        AtomicInteger counter = this.counter;
        switch (count) {
            case 0:
                Thread thread = new Thread(r);
                StringBuilder sb = new StringBuilder();
                sb.append("arch_disk_io_");
                sb.append(counter.getAndIncrement());
                thread.setName(sb.toString());
                return thread;
            default:
                // Covers every type except 0, e.g. type 2 names its first thread "xTID#0".
                String name = "xTID#" + counter.getAndIncrement();
                Thread thread2 = new Thread(r, name);
                return thread2;
        }
    }
}
