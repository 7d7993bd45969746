// Stand-in for OkHttpFinal's HttpRequest: async form POSTs whose callbacks run on the main thread.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    /** onFailure code when the server cannot be reached or the connection breaks. */
    static final int ERROR_NETWORK = 1001;
    /** onFailure code when the body is not JSON of the callback's type. */
    static final int ERROR_BAD_JSON = 1002;


    /**
     * Only POST is offered in this stub, while OkHttpFinal's HttpRequest also sends GET and other
     * methods.
     */
    public static void post(String url, BaseHttpRequestCallback callback) {
        post(url, null, callback);
    }

    /**
     * Sends the common params and headers with the request's own params. onStart comes first;
     * then onSuccess with the parsed body, or onFailure (I/O error, HTTP error code, bad JSON);
     * onFinish last. A call cancelled through HttpTaskHandler.removeTask reports nothing.
     */
    public static void post(String url, RequestParams params, final BaseHttpRequestCallback callback) {
        OkHttpFinal okHttpFinal = OkHttpFinal.getInstance();
        OkHttpFinalConfiguration configuration = okHttpFinal.getConfiguration();
        if (params == null) {
            params = new RequestParams(null);
        }
        Request request = new Request.Builder()
                .url(url)
                .headers(configuration.commonHeaders)
                .post(params.toBody(configuration.commonParams))
                .build();
        if (configuration.debug) {
            Log.d("OkHttpFinal", "POST " + url);
        }
        final String key = params.getHttpTaskKey();
        final Call call = okHttpFinal.getOkHttpClient().newCall(request);
        HttpTaskHandler.getInstance().addTask(key, call);
        final Type type = callbackType(callback.getClass());
        onMainThread(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callback.onStart();
                }
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, key, callback, false, null, ERROR_NETWORK, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(call, key, callback, false, null, response.code(), response.message());
                        return;
                    }
                    String body = response.body().string();
                    Object result;
                    try {
                        result = gsonFor(type).fromJson(body, type);
                    } catch (RuntimeException e) {
                        result = null;
                    }
                    if (result == null) {
                        deliver(call, key, callback, false, null, ERROR_BAD_JSON, "bad JSON: " + body);
                    } else {
                        deliver(call, key, callback, true, result, 0, null);
                    }
                } catch (IOException e) {
                    deliver(call, key, callback, false, null, ERROR_NETWORK, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final Call call, final String key, final BaseHttpRequestCallback callback,
                                final boolean success, final Object result, final int code, final String msg) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                HttpTaskHandler.getInstance().finishTask(key, call);
                if (call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(code, msg);
                }
                callback.onFinish();
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The type argument the callback's class gives BaseHttpRequestCallback, found by walking its
     * superclasses; an unresolved type variable gives its bound.
     */
    static Type callbackType(Class<?> callbackClass) {
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        Type type = callbackClass;
        while (type != null) {
            Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
            if (type instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                TypeVariable<?>[] variables = raw.getTypeParameters();
                for (int i = 0; i < variables.length; i++) {
                    Type argument = arguments[i];
                    if (resolved.containsKey(argument)) {
                        argument = resolved.get(argument);
                    }
                    resolved.put(variables[i], argument);
                }
            }
            if (raw == BaseHttpRequestCallback.class) {
                Type argument = resolved.get(raw.getTypeParameters()[0]);
                if (argument == null) {
                    argument = raw.getTypeParameters()[0];
                }
                while (argument instanceof TypeVariable) {
                    argument = ((TypeVariable<?>) argument).getBounds()[0];
                }
                return argument;
            }
            type = raw.getGenericSuperclass();
        }
        return Object.class;
    }

    /**
     * A Gson that skips superclass fields hidden by a subclass field of the same name (a response
     * class may redeclare BaseApiResponse's data), which Gson would otherwise refuse.
     */
    static Gson gsonFor(Type type) {
        final Set<String> hidden = new HashSet<>();
        Set<String> names = new HashSet<>();
        Class<?> c = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!names.add(field.getName())) {
                    hidden.add(c.getName() + "#" + field.getName());
                }
            }
        }
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return hidden.contains(f.getDeclaringClass().getName() + "#" + f.getName());
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
    }
}
