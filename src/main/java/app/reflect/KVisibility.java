package app.reflect;

/**
 * Visibility of a KCallable.
 */
public enum KVisibility {

   PUBLIC,
   PROTECTED,
   INTERNAL,
   PRIVATE;

}
