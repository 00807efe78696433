package app.functions;

/**
 * Marker for values that can be called as functions.
 */
public interface Function {
}
