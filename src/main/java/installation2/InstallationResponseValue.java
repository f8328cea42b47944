/*
 * Immutable InstallationResponse holding five nullable values, with value-based equals and
 * hashCode. Instances come only from the nested Builder, which gathers values through chained
 * setters and passes them to the private constructor in build. toBuilder goes the other way,
 * seeding a new Builder with this instance's values so a changed copy can be made while the
 * original stays as it was.
 */
package installation2;

import androidx.annotation.Nullable;

import com.google.firebase.installations.remote.InstallationResponse;
import com.google.firebase.installations.remote.InstallationResponse.ResponseCode;
import com.google.firebase.installations.remote.TokenResult;

final class InstallationResponseValue extends InstallationResponse {

    private final String uri;
    private final String installationId;
    private final String refreshToken;
    private final TokenResult authToken;
    private final ResponseCode responseCode;

    /**
     * Private, so build is the only way in; any of the five arguments may be null and is stored as
     * given.
     */
    private InstallationResponseValue(@Nullable String uri, @Nullable String installationId,
            @Nullable String refreshToken, @Nullable TokenResult authToken,
            @Nullable ResponseCode responseCode) {
        this.uri = uri;
        this.installationId = installationId;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    @Nullable
    public String getUri() {
        return uri;
    }

    @Override
    @Nullable
    public String getInstallationId() {
        return installationId;
    }


    @Override
    @Nullable
    public String getRefreshToken() {
        return refreshToken;
    }


    @Override
    @Nullable
    public TokenResult getAuthToken() {
        return authToken;
    }


    @Override
    @Nullable
    public ResponseCode getResponseCode() {
        return responseCode;
    }


    /**
     * The new Builder starts with all five current values; changing it never alters this instance.
     */
    @Override
    public InstallationResponse.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any InstallationResponse is compared through its getters, so another implementation
        // holding the same values counts as equal. A null field matches only a null value.
        if (o instanceof InstallationResponse) {
            InstallationResponse that = (InstallationResponse) o;
            return (uri == null ? that.getUri() == null : uri.equals(that.getUri()))
                    && (installationId == null ? that.getInstallationId() == null
                            : installationId.equals(that.getInstallationId()))
                    && (refreshToken == null ? that.getRefreshToken() == null
                            : refreshToken.equals(that.getRefreshToken()))
                    && (authToken == null ? that.getAuthToken() == null
                            : authToken.equals(that.getAuthToken()))
                    && (responseCode == null ? that.getResponseCode() == null
                            : responseCode.equals(that.getResponseCode()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed in and then multiplied by 1000003, with null counted as 0.
        // With uri null, this first step gives 1000003 * 1000003, which overflows int to
        // -721379959. The same five fields that equals compares feed the hash, so equal objects
        // hash alike.
        int h = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        h = (h ^ (installationId == null ? 0 : installationId.hashCode())) * 1000003;
        h = (h ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        h = (h ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        return h ^ (responseCode == null ? 0 : responseCode.hashCode());
    }

    @Override
    public String toString() {
        return "InstallationResponse{uri=" + uri + "" + installationId + ", refreshToken=" + refreshToken
                + ", authToken=" + authToken + ", responseCode=" + responseCode + "}";
    }

    static final class Builder extends InstallationResponse.Builder {

        /**
         * All fields start null, so build with no setters called yields a response whose five
         * getters return null.
         */
        private String uri;
        private String installationId;
        private String refreshToken;
        private TokenResult authToken;
        private ResponseCode responseCode;

        Builder() {}

        /**
         * Used by toBuilder; reads the source through its getters, so it accepts any
         * InstallationResponse.
         */
        private Builder(InstallationResponse source) {
            uri = source.getUri();
            installationId = source.getInstallationId();
            refreshToken = source.getRefreshToken();
            authToken = source.getAuthToken();
            responseCode = source.getResponseCode();
        }

        @Override
        public InstallationResponse.Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        /**
         * The parameter is named token but is stored as the installation id.
         */
        @Override
        public InstallationResponse.Builder setInstallationId(String token) {
            installationId = token;
            return this;
        }

        @Override
        public InstallationResponse.Builder setAuthToken(TokenResult token) {
            authToken = token;
            return this;
        }

        @Override
        public InstallationResponse.Builder setRefreshToken(String token) {
            refreshToken = token;
            return this;
        }

        @Override
        public InstallationResponse.Builder setResponseCode(ResponseCode code) {
            responseCode = code;
            return this;
        }

        /**
         * No field is checked, and each call makes a new instance. Values built earlier keep the
         * references they were given, even if this builder is changed and built again.
         */
        @Override
        public InstallationResponse build() {
            return new InstallationResponseValue(uri, installationId, refreshToken, authToken, responseCode);
        }
    }
}
