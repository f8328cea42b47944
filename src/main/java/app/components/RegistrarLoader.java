/*
 * Reads the application's manifest meta-data through the package manager, picks each key whose
 * value equals the registrar marker, and builds one instance per key by reflection. The
 * constructor stores the Context, and findRegistrars then builds the list. Every selected class
 * must load, have a no-argument constructor and implement Registrar; if one fails, the whole call
 * ends with an unchecked exception instead of skipping that entry. The static initializer sets the
 * log tag and the marker once, before any instance exists.
 */
package app.components;

import app.crypto.XorCipher;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;


/**
 * Instantiates the registrar classes listed as keys in the application's manifest meta-data.
 */
@Deprecated
public final class RegistrarLoader {
    private static String TAG = "";
    /**
     * Matched with String.equals against each meta-data value, so a value that is not a String
     * never selects its key.
     */
    private static String registrarMarker = "";
    private final Context context;

    static {
        TAG = XorCipher.xorToString(new byte[]{}, "");
        registrarMarker = XorCipher.xorToString(new byte[]{}, "");
    }

    public RegistrarLoader(Context context) {
        this.context = context;
    }

    /**
     * Always throws, putting the class in the message and keeping the reflective failure as the
     * cause. Callers still need a throw after the call, because Java flow analysis cannot tell
     * that this method never returns.
     */
    private static void wrapAndThrow(Class<?> clazz, Exception e) {
        throw new RuntimeException(XorCipher.xorToString(new byte[]{}, "") + clazz, e);
    }

    /**
     * Loads the named class and invokes its declared no-argument constructor. A missing class
     * becomes IllegalArgumentException, and any reflective failure becomes RuntimeException with
     * the cause kept. An object that is not a Registrar becomes RuntimeException naming that
     * object.
     */
    private static Registrar instantiateRegistrar(String className) {
        try {
            Class<?> cls = Class.forName(className);
            try {
                Object newInstance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                if (newInstance instanceof Registrar) {
                    return (Registrar) newInstance;
                }
                throw new RuntimeException(XorCipher.xorToString(new byte[]{}, "") + newInstance);
            } catch (InstantiationException e) {
                wrapAndThrow(cls, e);
                // Never reached; it only satisfies flow analysis after wrapAndThrow.
                throw null;
            } catch (IllegalAccessException e2) {
                wrapAndThrow(cls, e2);
                throw null;
            } catch (NoSuchMethodException e3) {
                wrapAndThrow(cls, e3);
                throw null;
            } catch (InvocationTargetException e4) {
                wrapAndThrow(cls, e4);
                throw null;
            }
        } catch (ClassNotFoundException e5) {
            throw new IllegalArgumentException(XorCipher.xorToString(new byte[]{}, ""), e5);
        }
    }

    /**
     * Returns a new list in the order the meta-data key set yields the keys. The list is empty
     * when the manifest has no meta-data at all.
     */
    public List<Registrar> findRegistrars() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG,XorCipher.xorToString(new byte[]{}, ""));
        }
        ArrayList arrayList = new ArrayList();
        try {
            ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData == null) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG,XorCipher.xorToString(new byte[]{}, ""));
                }
                return arrayList;
            }
            // The dump of all meta-data is built only when verbose logging is enabled for the tag,
            // which keeps the string concatenation off the normal path.
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + applicationInfo.metaData);
            }
            for (String str : applicationInfo.metaData.keySet()) {
                if (registrarMarker.equals(applicationInfo.metaData.get(str))) {
                    // Instantiation happens inside the loop, so one bad entry throws out of the
                    // method and the caller receives no partial list.
                    arrayList.add(instantiateRegistrar(str));
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG,XorCipher.xorToString(new byte[]{}, "") + str);
                    }
                }
            }
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG,XorCipher.xorToString(new byte[]{}, ""));
            }
            return arrayList;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(XorCipher.xorToString(new byte[]{}, ""), e);
        }
    }
}
