/*
 * Uses Class.isAssignableFrom to check that each property and getter interface extends the listed
 * supertypes, so a change to an extends clause fails here; no object is created.
 */
package app.reflect;

import static org.junit.Assert.assertTrue;

import app.functions.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class ReflectTest {

    @Test
    public void typesKeepTheirSupertypes() {
        for (Class<?> type : new Class<?>[] { KProperty.class, Function0.class })
            assertTrue(type.isAssignableFrom(KProperty0.class));
        for (Class<?> type : new Class<?>[] { KProperty.class, Function1.class })
            assertTrue(type.isAssignableFrom(KProperty1.class));
        // The getter of a one-argument property must be a function, a callable and an annotated
        // element all at once.
        for (Class<?> type : new Class<?>[] { KFunction.class, Function1.class, Function.class, KCallable.class, KAnnotated.class })
            assertTrue(type.isAssignableFrom(KProperty1.Getter.class));
        assertTrue(KCallable.class.isAssignableFrom(KProperty.class));
    }
}
