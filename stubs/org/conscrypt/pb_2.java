// Stand-in for an obfuscated Conscrypt Platform (pb_2), not in the public Conscrypt jar: makes the server side's sockets.
package org.conscrypt;

final class pb_2 {
    private pb_2() {
    }

    static bb_2 a(vb_2 parameters) {
        return new bb_2();
    }

    static bb_2 b(vb_2 parameters) {
        return new bb_2();
    }
}
