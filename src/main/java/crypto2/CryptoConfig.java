/*
 * Two enums: ConfigHolder with a single DEFAULT value, and TemplateSet, whose DEFAULT looks up its
 * Tink key template by name on each getKeyTemplate call.
 */
package crypto2;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

import java.security.GeneralSecurityException;

/** Tink settings of KeystoreCipher. */
final class CryptoConfig {

    enum ConfigHolder { DEFAULT }

    /** The keyset's key type: AES-256 GCM. */
    enum TemplateSet {
        DEFAULT("AES256_GCM");

        private final String templateName;

        TemplateSet(String templateName) {
            this.templateName = templateName;
        }

        KeyTemplate getKeyTemplate() throws GeneralSecurityException {
            // KeyTemplates.get throws GeneralSecurityException when no template is registered
            // under the name.
            return KeyTemplates.get(templateName);
        }
    }
}
