/*
 * Answers each request from the cache, the network or both, and stores fresh network responses.
 * intercept looks up a stored candidate, lets CacheStrategy pick a network request, a cached
 * response or both, and then returns a synthetic 504, the cached copy, the cached copy revalidated
 * by a 304, or the network response. Cacheable responses come back with their body wrapped in
 * CacheWritingSource, so the entry is written as the caller reads it.
 */
package httpcache;

import app.crypto.XorCipher;
import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.HttpMethod;
import okhttp3.internal.http.RealResponseBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Internal;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;
import okhttp3.internal.cache.InternalCache;
import okhttp3.internal.Util;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

// Serves responses from the cache and writes network responses into it.

public final class CacheInterceptor implements Interceptor {
   /**
    * May be null; then no candidate is found, cacheResponse stays null, and nothing is tracked,
    * stored or removed.
    */
   final InternalCache cache;

   public CacheInterceptor(InternalCache cache) {
      this.cache = cache;
   }

   /**
    * Builds headers for a revalidated entry. A cached header survives unless it matches the fixed
    * name-and-prefix test, or unless it is end-to-end, not content-specific and also sent by the
    * network. Network headers are added only when end-to-end and not content-specific. Example: an
    * end-to-end header present in both keeps only the network value, while a content-specific one
    * keeps only the cached value.
    */
   private static Headers combineHeaders(Headers cachedHeaders, Headers networkHeaders) {
      Headers.Builder result = new Headers.Builder();
      int i = 0;

      for(int size = cachedHeaders.size(); i < size; ++i) {
         String fieldName = cachedHeaders.name(i);
         String value = cachedHeaders.value(i);
         if ((!XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName) || !value.startsWith(XorCipher.xorToString(new byte[]{}, ""))) && (isContentSpecificHeader(fieldName) || !isEndToEnd(fieldName) || networkHeaders.get(fieldName) == null)) {
            Internal.instance.addLenient(result, fieldName, value);
         }
      }

      i = 0;

      for(int size = networkHeaders.size(); i < size; ++i) {
         String fieldName = networkHeaders.name(i);
         if (!isContentSpecificHeader(fieldName) && isEndToEnd(fieldName)) {
            Internal.instance.addLenient(result, fieldName, networkHeaders.value(i));
         }
      }

      return result.build();
   }

   /**
    * Matches three fixed names, ignoring case; these describe the stored body, so cached values
    * win for them.
    */
   static boolean isContentSpecificHeader(String fieldName) {
      return XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName) || XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName) || XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName);
   }

   /**
    * False for eight fixed names, ignoring case, and true otherwise.
    */
   static boolean isEndToEnd(String fieldName) {
      return !XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName) && !XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName) && !XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName) && !XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName) && !XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName) && !XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName) && !XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName) && !XorCipher.xorToString(new byte[]{}, "").equalsIgnoreCase(fieldName);
   }

   /**
    * Copies a response without its body, since OkHttp refuses a prior cache or network response
    * that still has one.
    */
   private static Response stripBody(Response response) {
      return response != null && response.body() != null ? response.newBuilder().body(null).build() : response;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Response cacheCandidate = cache != null ? cache.get(chain.request()) : null;
      long now = System.currentTimeMillis();
      // A null networkRequest means the network must not be used, and a null cacheResponse means
      // the stored copy is unusable.
      CacheStrategy.Factory strategyFactory = new CacheStrategy.Factory(now, chain.request(), cacheCandidate);
      CacheStrategy strategy = strategyFactory.get();
      Request networkRequest = strategy.networkRequest;
      Response cacheResponse = strategy.cacheResponse;
      if (cache != null) {
         cache.trackResponse(strategy);
      }

      // A rejected candidate is never returned, so its body is closed here to release the entry.
      if (cacheCandidate != null && cacheResponse == null) {
         Util.closeQuietly(cacheCandidate.body());
      }

      if (networkRequest == null && cacheResponse == null) {
         // sentRequestAtMillis of -1 records that no request went out.
         return (new Response.Builder()).request(chain.request()).protocol(Protocol.HTTP_1_1).code(HttpURLConnection.HTTP_GATEWAY_TIMEOUT).message(XorCipher.xorToString(new byte[]{}, "")).body(Util.EMPTY_RESPONSE).sentRequestAtMillis(-1L).receivedResponseAtMillis(System.currentTimeMillis()).build();
      } else if (networkRequest == null) {
         return cacheResponse.newBuilder().cacheResponse(stripBody(cacheResponse)).build();
      } else {
         Response networkResponse;
         try {
            networkResponse = chain.proceed(networkRequest);
         } catch (Throwable e) {
            // The unused candidate body is released before the failure is rethrown.
            if (cacheCandidate != null) {
               Util.closeQuietly(cacheCandidate.body());
            }

            throw e;
         }

         if (networkResponse == null && cacheCandidate != null) {
            Util.closeQuietly(cacheCandidate.body());
         }

         if (cacheResponse != null) {
            Response response;
            // A 304 keeps the stored body: it gets merged headers and network timings, the empty
            // network body is closed, and the entry is rewritten.
            if (networkResponse.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
               response = cacheResponse.newBuilder().headers(combineHeaders(cacheResponse.headers(), networkResponse.headers())).sentRequestAtMillis(networkResponse.sentRequestAtMillis()).receivedResponseAtMillis(networkResponse.receivedResponseAtMillis()).cacheResponse(stripBody(cacheResponse)).networkResponse(stripBody(networkResponse)).build();
               networkResponse.body().close();
               cache.trackConditionalCacheHit();
               cache.update(cacheResponse, response);
               return response;
            }

            Util.closeQuietly(cacheResponse.body());
         }

         Response response = networkResponse.newBuilder().cacheResponse(stripBody(cacheResponse)).networkResponse(stripBody(networkResponse)).build();
         if (cache != null) {
            // Only a response with a body that passes isCacheable for this request is stored.
            if (HttpHeaders.hasBody(response) && CacheStrategy.isCacheable(response, networkRequest)) {
               CacheRequest cacheRequest = this.cache.put(response);
               return this.cacheWritingResponse(cacheRequest, response);
            }

            // The entry is dropped for methods that invalidate it, and a failed removal is ignored
            // so the response still returns.
            if (HttpMethod.invalidatesCache(networkRequest.method())) {
               try {
                  cache.remove(networkRequest);
               } catch (IOException ignored) {
               }
            }
         }

         return response;
      }
   }

   /**
    * Returns the response unchanged when put gave no request or no body sink. Otherwise the body
    * is rebuilt over a CacheWritingSource, keeping the content type and length.
    */
   private Response cacheWritingResponse(final CacheRequest cacheRequest, Response response) throws IOException {
      if (cacheRequest == null) {
         return response;
      } else {
         Sink cacheBodyUnbuffered = cacheRequest.body();
         if (cacheBodyUnbuffered == null) {
            return response;
         } else {
            BufferedSource source = response.body().source();
            BufferedSink cacheBody = Okio.buffer(cacheBodyUnbuffered);
            CacheWritingSource cacheWritingSource =new CacheWritingSource(this, source, cacheRequest, cacheBody);
            String contentType = response.header(XorCipher.xorToString(new byte[]{}, ""));
            long contentLength = response.body().contentLength();
            return response.newBuilder().body(new RealResponseBody(contentType, contentLength, Okio.buffer(cacheWritingSource))).build();
         }
      }
   }
}
