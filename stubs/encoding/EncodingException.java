package encoding;

/** Stand-in for Firebase's encoder exception under the name the app's code catches. */
public class EncodingException extends RuntimeException {
}
