package cctmodel;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** Stand-in for Google's data transport upload response under the name the app's code uses: the server's "nextRequestWaitMillis". */
public class LogResponse {
    public final long waitMillis;

    public LogResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static LogResponse parse(Reader reader) throws IOException {
        long wait = 0L;
        try (JsonReader json = new JsonReader(reader)) {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    wait = json.nextLong();
                } else {
                    json.skipValue();
                }
            }
        }
        return new LogResponse(wait);
    }
}
