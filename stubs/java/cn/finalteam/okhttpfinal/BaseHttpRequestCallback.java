// Stand-in for OkHttpFinal's BaseHttpRequestCallback: HttpRequest runs these on the main thread.
package cn.finalteam.okhttpfinal;

public class BaseHttpRequestCallback<T> {

    public void onStart() {
    }

    /**
     * The body parsed by gson into this callback's type argument.
     */
    protected void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }
}
