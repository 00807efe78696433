package app.reflect;

/**
 * A type, such as the return type of a KCallable.
 */
public interface KType {
}
