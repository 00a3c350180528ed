/*
 * Abstract holder of a backing array and its logical size; increment raises the size by one
 * through the getter and setter.
 */
package serial.internal;

public abstract class Buffer<Array> {
	public abstract int getSize();
	public abstract void setSize(int size);
	public abstract Array getArray();
	public static void increment(Buffer buffer) {
		buffer.setSize(buffer.getSize() + 1);
	}
}
