/*
 * Extends OkHttp's Platform with a no-op TLS extension hook and a reflective field reader for
 * subclasses. readFieldOrNull walks from the instance's class up toward Object and stops at the
 * first class that declares the name.
 */
package app.tls;

import java.lang.reflect.Field;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

/** OkHttp's TLS platform as the platforms here extend it. */
public class TlsPlatform extends Platform {

    @Override public void configureTlsExtensions(SSLSocket sslSocket, String hostname,
        List<Protocol> protocols) {
        // The plain platform adds no TLS extensions. Declared without OkHttp 3.14's IOException, as the
        // subclasses' super calls expect.
    }

    /** The value of the named field of instance or of its superclasses, if it has the given type. */
    static <T> T readFieldOrNull(Object instance, Class<T> fieldType, String fieldName) {
        for (Class<?> c = instance.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(instance);
                // The search ends at the first declaring class. If that field holds null or a
                // value of another type, the answer is null, even when a superclass has a matching
                // field.
                return fieldType.isInstance(value) ? fieldType.cast(value) : null;
            } catch (NoSuchFieldException ignored) {
                // Look in the superclass.
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }
}
