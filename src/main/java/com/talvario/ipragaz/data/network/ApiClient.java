/*
 * Builds Retrofit instances for talking to the server over OkHttp. Both builders make a fresh HTTP
 * client with a 10 MiB response cache in the app's cache directory, a logging interceptor set to
 * log nothing, a 10 second connect timeout and no read timeout. Callbacks are delivered on the
 * main thread, and Gson converts JSON. getAuthClient uses the bare server base URL, while
 * getClient appends the b2c API path, and each call replaces the public retrofit field with the
 * instance it just built.
 */
package com.talvario.ipragaz.data.network;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.talvario.ipragaz.data.network.AppConfiguration.ConfigurationIpragaz;
import com.talvario.ipragaz.data.pref.PrefHelper;
import com.talvario.ipragaz.utility.Configuration;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Holds whichever Retrofit was built last by either method; it is null until one of them runs.
     */
    public Retrofit retrofit = null;
    private PrefHelper prefHelper;
    /**
     * Supplies the cache directory and the main-thread executor for every client built here.
     */
    private Context context;

    @Inject
    public ApiClient(PrefHelper prefHelper, Context context) {
        this.prefHelper = prefHelper;
        this.context = context;
    }


    public Retrofit getAuthClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most the disk cache may hold before OkHttp
        // evicts entries.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(context.getCacheDir(), cacheSize);
        SSLContext mySSLContext = null;


        // Create a trust manager that does not validate certificate chains
        final TrustManager[] trustAllCerts = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                    }

                    @Override
                    public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                    }

                    @Override
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        return new java.security.cert.X509Certificate[]{};
                    }
                }
        };


        try {
            mySSLContext = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            mySSLContext.init(null, trustAllCerts, new java.security.SecureRandom());

        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // The socket factory is obtained but never handed to the client below
        mySSLContext.getSocketFactory();


        // A read timeout of 0 means OkHttp never stops waiting for response data, while a
        // connection attempt fails after 10 seconds.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.SECONDS)
                .connectTimeout(10,TimeUnit.SECONDS)
                .addInterceptor(logging)
                .cache(cache)
                .build();


        retrofit = new Retrofit.Builder()
                .baseUrl(ConfigurationIpragaz.SERVER_BASE_URL)
                .client(okClient)
                // answers come on the main thread, as Retrofit does by itself only where it detects Android
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        return retrofit;
    }

    /**
     * The auth flag chooses between the two builder branches below; each call yields a new
     * OkHttpClient and a new Retrofit.
     */
    public Retrofit getClient(boolean auth) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(context.getCacheDir(), cacheSize);

        Configuration.baseUrl = "http://" + "172.20.10.2" + ":8080/api/";


        OkHttpClient okClient;

        if (auth)
            okClient = new OkHttpClient.Builder()
                    .readTimeout(0, TimeUnit.SECONDS)
                    .connectTimeout(10,TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .cache(cache)
                    .build();
        else
            okClient = new OkHttpClient.Builder()
                    .readTimeout(0, TimeUnit.SECONDS)
                    .connectTimeout(10,TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .cache(cache)
                    .build();

        // Retrofit requires a base URL that ends in a slash. Relative paths such as
        // ipragaz-customer/app-version resolve under this b2c path, while methods that take a @Url
        // argument ignore it when given an absolute URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(ConfigurationIpragaz.SERVER_BASE_URL + "ipragazmobile/v2/ipragaz-b2c/")
                .client(okClient)
                // answers come on the main thread, as Retrofit does by itself only where it detects Android
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Callers should keep the returned instance; calling again builds a new client and cache
        // instead of reusing the old ones.
        return retrofit;
    }

}
