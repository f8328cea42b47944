/*
 * Immutable record of one installation's stored state: its id, status, auth and refresh tokens,
 * token timing and error text. Values are gathered on the mutable Builder and copied into final
 * fields by build, so later Builder changes don't touch an entry already built. Unset fields read
 * as null, or 0 for the two longs.
 */
package installation;

/**
 * 功能描述: 本地保存的安装信息（InstallationStore 读写）。
 */

public final class InstallationEntry {
    private final String fid;
    /**
     * Null when the builder never set a status.
     */
    private final InstallationStore.InstallationStatus status;
    private final String authToken;
    private final String refreshToken;
    /**
     * Stored as given; this class does no expiry arithmetic with it or with expiresInSecs.
     */
    private final long tokenCreationEpochInSecs;
    private final long expiresInSecs;
    private final String fisError;

    /**
     * Private, so entries come only from Builder.build.
     */
    private InstallationEntry(Builder b) {
        fid = b.fid;
        status = b.status;
        authToken = b.authToken;
        refreshToken = b.refreshToken;
        tokenCreationEpochInSecs = b.tokenCreationEpochInSecs;
        expiresInSecs = b.expiresInSecs;
        fisError = b.fisError;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getFid() {
        return fid;
    }

    public InstallationStore.InstallationStatus getStatus() {
        return status;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getTokenCreationEpochInSecs() {
        return tokenCreationEpochInSecs;
    }

    public long getExpiresInSecs() {
        return expiresInSecs;
    }

    public String getFisError() {
        return fisError;
    }

    /**
     * Each setter returns the same Builder for chaining; a Builder can be reused, and each build
     * makes a new entry from its current values.
     */
    public static final class Builder {
        private String fid;
        private InstallationStore.InstallationStatus status;
        private String authToken;
        private String refreshToken;
        private long tokenCreationEpochInSecs;
        private long expiresInSecs;
        private String fisError;

        public Builder setFid(String fid) {
            this.fid = fid;
            return this;
        }

        public Builder setStatus(InstallationStore.InstallationStatus status) {
            this.status = status;
            return this;
        }

        public Builder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public Builder setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        public Builder setTokenCreationEpochInSecs(long tokenCreationEpochInSecs) {
            this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
            return this;
        }

        public Builder setExpiresInSecs(long expiresInSecs) {
            this.expiresInSecs = expiresInSecs;
            return this;
        }

        public Builder setFisError(String fisError) {
            this.fisError = fisError;
            return this;
        }

        /**
         * Nothing is checked: build succeeds with any combination of fields, including none at
         * all.
         */
        public InstallationEntry build() {
            return new InstallationEntry(this);
        }
    }
}
