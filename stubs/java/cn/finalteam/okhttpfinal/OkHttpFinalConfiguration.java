// Stand-in for OkHttpFinal's configuration: common params and headers, timeout, interceptors, debug.
package cn.finalteam.okhttpfinal;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;

public class OkHttpFinalConfiguration {
    final List<Part> commonParams;
    final Headers commonHeaders;
    final long timeout;
    final List<Interceptor> interceptors;
    final boolean debug;

    private OkHttpFinalConfiguration(Builder builder) {
        commonParams = builder.commonParams != null ? builder.commonParams : new ArrayList<Part>();
        commonHeaders = builder.commonHeaders != null ? builder.commonHeaders : new Headers.Builder().build();
        timeout = builder.timeout;
        interceptors = builder.interceptors != null ? builder.interceptors : new ArrayList<Interceptor>();
        debug = builder.debug;
    }

    public static class Builder {
        private List<Part> commonParams;
        private Headers commonHeaders;
        private long timeout = 30 * 1000;
        private List<Interceptor> interceptors;
        private boolean debug;

        /**
         * Form fields sent with every request.
         */
        public Builder setCommenParams(List<Part> params) {
            this.commonParams = params;
            return this;
        }

        /**
         * Headers sent with every request.
         */
        public Builder setCommenHeaders(Headers headers) {
            this.commonHeaders = headers;
            return this;
        }

        /**
         * Connect, read and write timeout in milliseconds.
         */
        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setInterceptors(List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        /**
         * Logs each request through android.util.Log when on.
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}
