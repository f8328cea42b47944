/*
 * Declares a deprecated callback that lets a component adjust a builder, given the application
 * context, before the instance is built.
 */
package app.components;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.glide.GlideBuilder;

@Deprecated
interface ComponentRegistrar {
    void register(@NonNull Context context, @NonNull GlideBuilder builder);
}
