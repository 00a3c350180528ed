/*
 * Creates threads that all carry the same fixed name and are non-daemon, so they keep the JVM
 * running until their work ends; newThread returns each thread without starting it.
 */
package app.files;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
        this.daemon = false;
    }

    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
