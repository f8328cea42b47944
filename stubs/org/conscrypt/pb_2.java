// Stand-in for Conscrypt's Platform (obfuscated as pb_2): makes the server side's sockets.
// It stays a stand-in: the served Conscrypt versions that load on Arm (2.7.0 and later) lack
// Platform.createFileDescriptorSocket and setChannelIdEnabled, which A_2 calls; 2.5.x has them but no Arm
// native library.
package org.conscrypt;

final class pb_2 {
    private pb_2() {
    }

    /**
     * Parameters are ignored; Conscrypt builds a TLS socket from them.
     */
    static bb_2 createEngineSocket(SSLParametersImpl parameters) {
        return new bb_2();
    }

    static bb_2 createFileDescriptorSocket(SSLParametersImpl parameters) {
        return new bb_2();
    }
}
