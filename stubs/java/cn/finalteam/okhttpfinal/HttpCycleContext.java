// Stand-in for OkHttpFinal's HttpCycleContext: the owner whose requests are tracked under one key.
package cn.finalteam.okhttpfinal;

public interface HttpCycleContext {
    String getHttpTaskKey();
}
