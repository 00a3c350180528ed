/*
 * An empty class; AppOpenConfig holds one in its callback field.
 */
package handlers;

public class AppOpenCallback {
}
