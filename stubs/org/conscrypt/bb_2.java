// Stand-in for Conscrypt's AbstractConscryptSocket (obfuscated as bb_2).
// It stays a stand-in: the served Conscrypt versions that load on Arm (2.7.0 and later) lack
// Platform.createFileDescriptorSocket and setChannelIdEnabled, which A_2 calls; 2.5.x has them but no Arm
// native library.
package org.conscrypt;

import java.net.Socket;

/**
 * The real class extends SSLSocket, not plain Socket.
 */
class bb_2 extends Socket {
    // Channel ID is a TLS handshake extension; this plain socket makes no handshake to use it in.
    void setChannelIdEnabled(boolean enabled) {
    }
}
