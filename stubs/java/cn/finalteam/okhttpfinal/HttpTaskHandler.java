// Stand-in for OkHttpFinal's HttpTaskHandler: the pending okhttp calls of each task key.
package cn.finalteam.okhttpfinal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HttpTaskHandler {
    private static HttpTaskHandler instance;
    private final Map<String, List<Call>> tasks = new HashMap<>();

    private HttpTaskHandler() {
    }

    public static synchronized HttpTaskHandler getInstance() {
        if (instance == null) {
            instance = new HttpTaskHandler();
        }
        return instance;
    }

    public synchronized void addTask(String key, Call call) {
        if (key == null) {
            return;
        }
        List<Call> calls = tasks.get(key);
        if (calls == null) {
            calls = new ArrayList<>();
            tasks.put(key, calls);
        }
        calls.add(call);
    }

    /**
     * Cancels every pending call of the key; their callbacks then report nothing.
     */
    public synchronized void removeTask(String key) {
        List<Call> calls = tasks.remove(key);
        if (calls != null) {
            for (Call call : calls) {
                call.cancel();
            }
        }
    }

    /**
     * Drops a call that has reported.
     */
    synchronized void finishTask(String key, Call call) {
        List<Call> calls = tasks.get(key);
        if (calls != null && calls.remove(call) && calls.isEmpty()) {
            tasks.remove(key);
        }
    }
}
