/*
 * Works out once, when the class loads, whether the runtime provides java.lang.ClassValue, and
 * keeps the answer in SUPPORTED.
 */
package serial.internal;

import kotlin.Result;
import kotlin.ResultKt;

public final class ClassValueSupport {
	public static final boolean SUPPORTED;

	// True when java.lang.ClassValue can be loaded at runtime.
	static {
		Object result;
		// Any Throwable is caught and wrapped as a Kotlin Result failure, which maps to false; a
		// successfully loaded Class is replaced by TRUE.
		try {
			result = Class.forName("java.lang.ClassValue");
		} catch (Throwable e) {
			result = ResultKt.createFailure(e);
		}

		if (!(result instanceof Result.Failure)) {
			result = Boolean.TRUE;
		}

		Boolean unsupported = Boolean.FALSE;
		SUPPORTED = (Boolean) (result instanceof Result.Failure ? unsupported : result);
	}
}
