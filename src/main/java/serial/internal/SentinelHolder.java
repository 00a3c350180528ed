package serial.internal;

// Shared marker object.
public final class SentinelHolder {
	/**
	 * One instance for the whole process, created when this class initialises.
	 */
	public static final Object lock = new Object();
}
