package cct;

import java.net.URL;
import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Google's data transport upload backend (used by Firebase; not served here) under
 * the name the app's code uses: the upload settings, request and response the code's upload step
 * reads. Nothing here sends anything; nothing constructs a backend.
 */
public class CctBackend {
    public final int readTimeout;
    public final Encoder encoder = new Encoder();

    public CctBackend(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public static class Encoder {
        public final Config config = new Config();
    }

    /** How the batch is written as JSON: no custom encoders, null values left out. */
    public static class Config {
        public final Map<Class<?>, Object> objectEncoders = Collections.emptyMap();
        public final Map<Class<?>, Object> valueEncoders = Collections.emptyMap();
        public final Object fallbackEncoder = null;
        public final boolean ignoreNullValues = true;
    }

    public static class Request {
        public final URL url;
        public final String apiKey;
        public final Object batch;

        public Request(URL url, Object batch, String apiKey) {
            this.url = url;
            this.batch = batch;
            this.apiKey = apiKey;
        }
    }

    public static class Response {
        public Response(int code, URL redirectUrl, long nextRequestMillis) {
        }
    }
}
