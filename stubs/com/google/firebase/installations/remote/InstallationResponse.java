// Stand-in for Firebase Installations' InstallationResponse (an AAR): the reply to an installation registration.
package com.google.firebase.installations.remote;

public abstract class InstallationResponse {
    /**
     * Has no constants here, while Firebase's ResponseCode has OK and BAD_CONFIG.
     */
    public enum ResponseCode {}

    public abstract String getUri();

    public abstract String getInstallationId();

    public abstract String getRefreshToken();

    public abstract TokenResult getAuthToken();

    public abstract ResponseCode getResponseCode();

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder setUri(String uri);

        public abstract Builder setInstallationId(String installationId);

        public abstract Builder setAuthToken(TokenResult authToken);

        public abstract Builder setRefreshToken(String refreshToken);

        public abstract Builder setResponseCode(ResponseCode responseCode);

        public abstract InstallationResponse build();
    }
}
