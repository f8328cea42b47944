/*
 * Supplies empty defaults for the builder and registry callbacks, plus an enabled flag, so
 * subclasses override only the hooks they use.
 */
package app.components;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.glide.GlideBuilder;

public abstract class RegistrarBase extends LegacyRegistrarBase implements ComponentRegistrar {
    @Override
    public void register(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    /**
     * Returns true unconditionally here; subclasses may override it to report a disabled state.
     */
    public boolean isEnabled() {
        return true;
    }
}
