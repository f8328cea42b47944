// Stand-in for an obfuscated Conscrypt AbstractConscryptSocket (bb_2), not in the public Conscrypt jar.
package org.conscrypt;

import java.net.Socket;

class bb_2 extends Socket {
    // Channel ID is a TLS handshake extension; this plain socket makes no handshake to use it in.
    void vb(boolean enabled) {
    }
}
