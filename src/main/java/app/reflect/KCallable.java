/*
 * Something that can be invoked reflectively, either with positional arguments or with a map, and
 * that reports its parameters, return type, visibility and modality.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface KCallable extends KAnnotated {

   Object call(Object... args);

   Object callBy(Map args);

   List getParameters();

   KType getReturnType();

   List getTypeParameters();

   KVisibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();
}
