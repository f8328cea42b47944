// Stand-in for an obfuscated Conscrypt AbstractConscryptSocket (bb_2), not in the public Conscrypt jar.
package org.conscrypt;

import java.net.Socket;

class bb_2 extends Socket {
    boolean channelIdEnabled;

    void vb(boolean enabled) {
        channelIdEnabled = enabled;
    }
}
