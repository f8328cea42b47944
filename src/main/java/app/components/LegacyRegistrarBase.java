/*
 * Gives the legacy registration callback an empty body, so subclasses override it only when they
 * have registry entries to add.
 */
package app.components;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.glide.Glide;
import com.appsflyer.glide.Registry;

public abstract class LegacyRegistrarBase implements LegacyRegistrar {
    @Override
    public void registerLegacy(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
