/*
 * Joins both registration callbacks in one public type. RegistrarLoader returns only objects that
 * implement this interface, so a class listed in the manifest must implement it or loading fails.
 */
package app.components;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.glide.Glide;
import com.appsflyer.glide.GlideBuilder;
import com.appsflyer.glide.Registry;

@Deprecated
public interface Registrar extends LegacyRegistrar, ComponentRegistrar {
    @Override
    void register(@NonNull Context context, @NonNull GlideBuilder builder);

    @Override
    void registerLegacy(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
