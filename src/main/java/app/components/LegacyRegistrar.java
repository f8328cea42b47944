/*
 * Declares a deprecated callback that receives the context, the built instance and its registry,
 * so a component can add its own registrations.
 */
package app.components;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.glide.Glide;
import com.appsflyer.glide.Registry;

@Deprecated
interface LegacyRegistrar {
    void registerLegacy(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
