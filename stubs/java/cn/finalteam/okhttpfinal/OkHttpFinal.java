// Stand-in for OkHttpFinal: holds the configured okhttp3 client and the common params and headers.
package cn.finalteam.okhttpfinal;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpFinal {
    private static OkHttpFinal instance;
    private OkHttpFinalConfiguration configuration;
    private OkHttpClient client;

    private OkHttpFinal() {
    }

    public static synchronized OkHttpFinal getInstance() {
        if (instance == null) {
            instance = new OkHttpFinal();
        }
        return instance;
    }

    /**
     * Builds a new client from the configuration; a later call replaces the earlier one.
     */
    public synchronized void init(OkHttpFinalConfiguration configuration) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(configuration.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(configuration.timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(configuration.timeout, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : configuration.interceptors) {
            builder.addInterceptor(interceptor);
        }
        this.configuration = configuration;
        this.client = builder.build();
    }

    /**
     * Sets the common param under key to value, adding it when there is none yet.
     */
    public synchronized void updateCommonParams(String key, String value) {
        for (Part part : getConfiguration().commonParams) {
            if (part.getKey().equals(key)) {
                part.setValue(value);
                return;
            }
        }
        getConfiguration().commonParams.add(new Part(key, value));
    }

    synchronized OkHttpFinalConfiguration getConfiguration() {
        if (configuration == null) {
            init(new OkHttpFinalConfiguration.Builder().build());
        }
        return configuration;
    }

    synchronized OkHttpClient getOkHttpClient() {
        getConfiguration();
        return client;
    }
}
