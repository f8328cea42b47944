// Stand-in for Conscrypt's SSLParametersImpl (obfuscated as vb_2): holds the TLS settings.
// It stays a stand-in: the served Conscrypt versions that load on Arm (2.7.0 and later) lack
// Platform.createFileDescriptorSocket and setChannelIdEnabled, which A_2 calls; 2.5.x has them but no Arm
// native library.
package org.conscrypt;

final class vb_2 {
    private boolean enableSessionCreation = true;
    private String[] enabledCipherSuites = new String[0];
    private String[] enabledProtocols = new String[0];
    private boolean needClientAuth;
    private boolean wantClientAuth;
    private boolean useClientMode;

    boolean getEnableSessionCreation() { return enableSessionCreation; }
    void setEnableSessionCreation(boolean flag) { enableSessionCreation = flag; }
    String[] getEnabledCipherSuites() { return enabledCipherSuites.clone(); }
    void setEnabledCipherSuites(String[] suites) { enabledCipherSuites = suites.clone(); }
    String[] getEnabledProtocols() { return enabledProtocols.clone(); }
    void setEnabledProtocols(String[] protocols) { enabledProtocols = protocols.clone(); }
    boolean getNeedClientAuth() { return needClientAuth; }
    void setNeedClientAuth(boolean need) { needClientAuth = need; wantClientAuth = false; }
    boolean getWantClientAuth() { return wantClientAuth; }
    void setWantClientAuth(boolean want) { wantClientAuth = want; needClientAuth = false; }
    boolean getUseClientMode() { return useClientMode; }
    void setUseClientMode(boolean mode) { useClientMode = mode; }
}
