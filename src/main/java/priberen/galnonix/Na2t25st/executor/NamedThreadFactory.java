/*
 * Creates pool threads that share a name prefix and a running counter. Each thread sets its own
 * Android process-level priority when it starts, before it runs its task.
 */
package priberen.galnonix.Na2t25st.executor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

	/**
	 * The counter starts at zero, so threads are named prefix-0, prefix-1 and so on. It is atomic
	 * because a pool may call newThread from several threads at once.
	 */
	public final AtomicInteger threadCount = new AtomicInteger();
	public final String namePrefix;
	public final int priority;

	public NamedThreadFactory(String namePrefix, int threadPriority)
	{
		this.namePrefix = namePrefix;
		this.priority = threadPriority;
	}
	
	@Override
	public Thread newThread(Runnable task)
	{
		// The priority is set inside run, so it applies to the new thread itself rather than to
		// the thread that called newThread.
		Thread result = new Thread(task, namePrefix + "-" + threadCount.getAndIncrement()) {
			@Override
			public void run() {
				// qualified call: an unqualified getPriority would resolve to Thread.getPriority()
				Process.setThreadPriority(NamedThreadFactory.getPriority(NamedThreadFactory.this));
				super.run();
			}
		};
		
		return result;
	}
    public static int getPriority(NamedThreadFactory factory) {
        return factory.priority;
    }
}
