package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for Firebase's JSON object writer under the name the app's code uses: writes each value
 * added as JSON (through org.json); the encoder maps are not used.
 */
public class JsonObjectWriter {
    public final Writer writer;

    public JsonObjectWriter(Writer writer, Map<?, ?> objectEncoders, Map<?, ?> valueEncoders, Object fallbackEncoder,
                            boolean ignoreNullValues) {
        this.writer = writer;
    }

    public JsonObjectWriter add(Object value) throws IOException {
        writer.write(String.valueOf(JSONObject.wrap(value)));
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
