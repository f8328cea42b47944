package org.conscrypt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLServerSocket;

/**
 * TLS/SSL server socket.
 */
final class A_2 extends SSLServerSocket {

    private final vb_2 tYb;
    private boolean uYb;
    // Selects which factory method accept() uses to create the socket.
    private boolean vYb;

    A_2(vb_2 delegate) throws IOException {
    	super();
        this.tYb = delegate;
    }

    @Override
    public Socket accept() throws IOException {
        bb_2 socket;
        if (vYb) {
            socket = pb_2.a(tYb);
        } else {
            socket = pb_2.b(tYb);
        }
        socket.vb(uYb);
        implAccept(socket);
        return socket;
    }

    @Override
    public boolean getEnableSessionCreation() {
        return tYb.getEnableSessionCreation();
    }

    @Override
    public String[] getEnabledCipherSuites() {
        return tYb.getEnabledCipherSuites();
    }

    @Override
    public String[] getEnabledProtocols() {
        return tYb.getEnabledProtocols();
    }

    @Override
    public boolean getNeedClientAuth() {
        return tYb.getNeedClientAuth();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return NativeCrypto.getSupportedCipherSuites();
    }

    @Override
    public String[] getSupportedProtocols() {
        return NativeCrypto.getSupportedProtocols();
    }

    @Override
    public boolean getUseClientMode() {
        return tYb.getUseClientMode();
    }

    @Override
    public boolean getWantClientAuth() {
        return tYb.getWantClientAuth();
    }

    @Override
    public void setEnableSessionCreation(boolean flag) {
        tYb.setEnableSessionCreation(flag);
    }

    @Override
    public void setEnabledCipherSuites(String[] suites) {
        tYb.setEnabledCipherSuites(suites);
    }

    @Override
    public void setEnabledProtocols(String[] protocols) {
        tYb.setEnabledProtocols(protocols);
    }

    @Override
    public void setNeedClientAuth(boolean need) {
        tYb.setNeedClientAuth(need);
    }

    @Override
    public void setUseClientMode(boolean mode) {
        tYb.setUseClientMode(mode);
    }

    @Override
    public void setWantClientAuth(boolean want) {
        tYb.setWantClientAuth(want);
    }

    void vb(boolean enabled) {
        this.uYb = enabled;
    }

    boolean wV() {
        return uYb;
    }

    A_2 wb(boolean flag) {
        this.vYb = flag;
        return this;
    }

    A_2(int port, vb_2 delegate) throws IOException {
    	super(port);
        this.tYb = delegate;
    }

    A_2(int port, int backlog, vb_2 delegate) throws IOException {
    	super(port, backlog);
        this.tYb = delegate;
    }

    A_2(int port, int backlog, InetAddress iAddress, vb_2 delegate) throws IOException {
    	super(port, backlog, iAddress);
        this.tYb = delegate;
    }
}
