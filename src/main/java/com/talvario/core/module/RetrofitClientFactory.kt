/*
 * Builds the Retrofit client for the production server. A PKCS12 bundle from raw resources is
 * unlocked with a password from native code, and it feeds both the key managers and the trust
 * managers of a TLS context. An OkHttp client uses that context together with the given
 * interceptor and authenticator, and kotlinx.serialization decodes bodies with the
 * ServerJsonConfig settings.
 */
package com.talvario.core.module

import android.content.Context
import com.talvario.core.R
import com.talvario.core.utils.KeyUtils
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import http.ApiInterceptor
import http.TokenAuthenticator
import inject.DiModule
import interceptor.AuthInterceptor
import kotlinx.serialization.json.Json
import okhttp3.ConnectionPool
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class RetrofitClientFactory : DiModule {

    companion object {

        @JvmStatic
        fun create(
            apiInterceptor: ApiInterceptor,
            tokenAuthenticator: TokenAuthenticator,
            context: Context
        ): Retrofit {
            val logging: HttpLoggingInterceptor = HttpLoggingInterceptor()
                .apply { level = HttpLoggingInterceptor.Level.NONE }

            // The same store supplies the client certificate shown to the server and the only
            // certificates trusted for the server's chain, so a server certificate that does not
            // chain to one in R.raw.prod fails the handshake.
            val keyStore = context.resources.openRawResource(R.raw.prod)
            val password = KeyUtils.password("prod")
            val typeKey = "PKCS12"
            val ks = KeyStore.getInstance(typeKey)
            val charPass = password.toCharArray()
            ks.load(keyStore, charPass)
            val kmf =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(ks, password.toCharArray())
            val tmf =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(ks)

            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(kmf.keyManagers, tmf.trustManagers, SecureRandom())

            // A pool of zero idle connections with a one-nanosecond keep-alive means no connection
            // is reused between calls. Interceptors run in the order added: apiInterceptor, then
            // logging, then AuthInterceptor. tokenAuthenticator is asked for new credentials on
            // 401 responses.
            val okHttpClient = OkHttpClient.Builder()
                .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(apiInterceptor)
                .authenticator(tokenAuthenticator)
                .sslSocketFactory(
                    sslContext.socketFactory,
                    tmf.trustManagers[0] as X509TrustManager
                )
                .addInterceptor(logging)
                .addInterceptor(AuthInterceptor())
                .build()

            return Retrofit.Builder()
                .baseUrl(KeyUtils.baseUrl("prod"))
                .client(okHttpClient)
                .addConverterFactory(
                    Json(builderAction = ServerJsonConfig)
                        .asConverterFactory("application/json".toMediaType())
                )
                .build()
        }
    }
}
