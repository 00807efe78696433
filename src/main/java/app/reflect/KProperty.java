package app.reflect;

/**
 * A property, callable as its getter.
 */
public interface KProperty extends KCallable {
}
