/*
 * Implements a TLS server socket whose configuration lives in one SSLParametersImpl object.
 * Standard getters and setters read and write that object, while the supported suites and
 * protocols come from NativeCrypto instead. accept creates a new socket from the parameters
 * through one of two factory methods, copies the channel ID flag onto it and lets the base class
 * attach it to the incoming connection.
 */
package org.conscrypt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLServerSocket;

/**
 * TLS/SSL server socket.
 */
final class A_2 extends SSLServerSocket {

    /**
     * Every setter writes through to this object, and accept passes it to each new socket's
     * factory, so changes made before an accept reach that socket's factory.
     */
    private final SSLParametersImpl sslParameters;
    /**
     * Read at accept time, so a change affects only sockets accepted later.
     */
    private boolean channelIdEnabled;
    // Selects which factory method accept() uses to create the socket.
    private boolean useEngineSocket;

    A_2(SSLParametersImpl sslParameters) throws IOException {
    	super();
        this.sslParameters = sslParameters;
    }

    @Override
    public Socket accept() throws IOException {
        bb_2 socket;
        if (useEngineSocket) {
            socket = pb_2.createEngineSocket(sslParameters);
        } else {
            socket = pb_2.createFileDescriptorSocket(sslParameters);
        }
        // The flag is set before implAccept, so the socket carries it before the connection is
        // attached.
        socket.setChannelIdEnabled(channelIdEnabled);
        implAccept(socket);
        return socket;
    }

    @Override
    public boolean getEnableSessionCreation() {
        return sslParameters.getEnableSessionCreation();
    }

    @Override
    public String[] getEnabledCipherSuites() {
        return sslParameters.getEnabledCipherSuites();
    }

    @Override
    public String[] getEnabledProtocols() {
        return sslParameters.getEnabledProtocols();
    }

    @Override
    public boolean getNeedClientAuth() {
        return sslParameters.getNeedClientAuth();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Supported lists ignore the parameters and report what the native library offers, unlike
        // the enabled lists.
        return NativeCrypto.getSupportedCipherSuites();
    }

    @Override
    public String[] getSupportedProtocols() {
        return NativeCrypto.getSupportedProtocols();
    }

    @Override
    public boolean getUseClientMode() {
        return sslParameters.getUseClientMode();
    }

    @Override
    public boolean getWantClientAuth() {
        return sslParameters.getWantClientAuth();
    }

    @Override
    public void setEnableSessionCreation(boolean flag) {
        sslParameters.setEnableSessionCreation(flag);
    }

    @Override
    public void setEnabledCipherSuites(String[] suites) {
        sslParameters.setEnabledCipherSuites(suites);
    }

    @Override
    public void setEnabledProtocols(String[] protocols) {
        sslParameters.setEnabledProtocols(protocols);
    }

    @Override
    public void setNeedClientAuth(boolean need) {
        sslParameters.setNeedClientAuth(need);
    }

    @Override
    public void setUseClientMode(boolean mode) {
        sslParameters.setUseClientMode(mode);
    }

    @Override
    public void setWantClientAuth(boolean want) {
        sslParameters.setWantClientAuth(want);
    }

    void setChannelIdEnabled(boolean enabled) {
        this.channelIdEnabled = enabled;
    }

    boolean isChannelIdEnabled() {
        return channelIdEnabled;
    }

    /**
     * Returns this so the flag can be set in the same expression that builds the socket.
     */
    A_2 setUseEngineSocket(boolean flag) {
        this.useEngineSocket = flag;
        return this;
    }

    /**
     * These constructors differ only in which SSLServerSocket constructor binds the port, backlog
     * and address; the no-argument one leaves the socket unbound.
     */
    A_2(int port, SSLParametersImpl sslParameters) throws IOException {
    	super(port);
        this.sslParameters = sslParameters;
    }

    A_2(int port, int backlog, SSLParametersImpl sslParameters) throws IOException {
    	super(port, backlog);
        this.sslParameters = sslParameters;
    }

    A_2(int port, int backlog, InetAddress iAddress, SSLParametersImpl sslParameters) throws IOException {
    	super(port, backlog, iAddress);
        this.sslParameters = sslParameters;
    }
}
