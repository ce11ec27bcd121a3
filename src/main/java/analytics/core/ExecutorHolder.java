package analytics.core;

import java.util.concurrent.Executor;

/**
 * The executor uploads run on: the app's shared pool.
 */
public class ExecutorHolder {
    public static final Executor EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            if (priberen.galnonix.Na2t25st.executor.SingletonExecutor.getInstance().submit(command) == null) {
                new Thread(command).start();
            }
        }
    };
}
