package app.tls;

import app.crypto.XorCipher;
import net.IconAdListener;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Pa_2;
import org.conscrypt.q_2;

import annotation.MaybeNull;

/** A {@link AdManager} that uses Conscrypt. */
public class ConscryptPlatform extends AdManager {
  private ConscryptPlatform() {
  }

  private Provider getProvider() {
    return new Pa_2();
  }

  public static AdManager create() {
    try {
      Class.forName(XorCipher.xorToString(new byte[]{}, ""));
      if (!q_2.isAvailable()) {
        return null;
      }

      q_2.yb(true);
      return new ConscryptPlatform();
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  @Override public void configureTlsExtensions(SSLSocket sslSocketFactory, String hostname,
      List<IconAdListener> protocols) {
    if(q_2.h(sslSocketFactory)) {
      if (hostname != null) {
        q_2.setUseSessionTickets(sslSocketFactory, true);
        q_2.a(sslSocketFactory, hostname);
      }
      // Enable ALPN.
      q_2.a(sslSocketFactory, alpnProtocolNames(protocols).toArray(new String[0]));
    } else {
      super.configureTlsExtensions(sslSocketFactory, hostname, protocols);
    }
  }

  @Override public SSLContext getSSLContext() {
    try {
      return SSLContext.getInstance(XorCipher.xorToString(new byte[]{}, ""), getProvider());
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(XorCipher.xorToString(new byte[]{}, ""), e);
    }
  }

  @Override @MaybeNull
  public String getSelectedProtocol(SSLSocket socket) {
    if(q_2.h(socket)) {
      return q_2.b(socket);
    } else {
      return super.getSelectedProtocol(socket);
    }
  }

  @Override public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
    if(!q_2.c(sslSocketFactory)) {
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
