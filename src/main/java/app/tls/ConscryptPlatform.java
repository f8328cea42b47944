/*
 * Provides TLS behaviour backed by the Conscrypt provider. create returns an instance only if a
 * probe class loads and Conscrypt reports itself available; in that case it also makes
 * engine-based sockets the Conscrypt default. Otherwise it returns null. Each override acts only
 * on Conscrypt sockets or factories and passes everything else to TlsPlatform.
 */
package app.tls;

import app.crypto.XorCipher;
import okhttp3.Protocol;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.OpenSSLProvider;

import org.jetbrains.annotations.Nullable;

/** A {@link TlsPlatform} that uses Conscrypt. */
public class ConscryptPlatform extends TlsPlatform {
  private ConscryptPlatform() {
  }

  private Provider getProvider() {
    return new OpenSSLProvider();
  }

  public static TlsPlatform create() {
    try {
      // Probe load; if it is missing, the ClassNotFoundException leads to null instead of a crash.
      Class.forName(XorCipher.xorToString(new byte[]{}, ""));
      if (!Conscrypt.isAvailable()) {
        return null;
      }

      Conscrypt.setUseEngineSocketByDefault(true);
      return new ConscryptPlatform();
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  @Override public void configureTlsExtensions(SSLSocket sslSocket, String hostname,
      List<Protocol> protocols) {
    if(Conscrypt.isConscrypt(sslSocket)) {
      // Session tickets and the hostname are set only when a hostname is given, while ALPN
      // protocols are set in every case.
      if (hostname != null) {
        Conscrypt.setUseSessionTickets(sslSocket, true);
        Conscrypt.setHostname(sslSocket, hostname);
      }
      // Enable ALPN.
      Conscrypt.setApplicationProtocols(sslSocket, alpnProtocolNames(protocols).toArray(new String[0]));
    } else {
      super.configureTlsExtensions(sslSocket, hostname, protocols);
    }
  }

  @Override public SSLContext getSSLContext() {
    try {
      // Each call builds a fresh OpenSSLProvider for the new context; if the protocol is
      // unavailable, it fails with IllegalStateException.
      return SSLContext.getInstance(XorCipher.xorToString(new byte[]{}, ""), getProvider());
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(XorCipher.xorToString(new byte[]{}, ""), e);
    }
  }

  @Override @Nullable
  public String getSelectedProtocol(SSLSocket socket) {
    if(Conscrypt.isConscrypt(socket)) {
      return Conscrypt.getApplicationProtocol(socket);
    } else {
      return super.getSelectedProtocol(socket);
    }
  }

  @Override public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
    if(!Conscrypt.isConscrypt(sslSocketFactory)) {
      return super.trustManager(sslSocketFactory);
    }
    try {
      // Read the trust manager reflectively from the factory's context object.
      Object context = readFieldOrNull(sslSocketFactory, Object.class, XorCipher.xorToString(new byte[]{}, ""));
      if (context != null) {
        return readFieldOrNull(context, X509TrustManager.class, XorCipher.xorToString(new byte[]{}, ""));
      } else {
       return null;
      }
    } catch(Exception e) {
      throw new UnsupportedOperationException(XorCipher.xorToString(new byte[]{}, ""), e);
    }
  }
}
