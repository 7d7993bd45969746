// Stand-in for OkHttpFinal's RequestParams: the form fields and files of one request.
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    private final HttpCycleContext httpCycleContext;
    private final List<Part> parts = new ArrayList<>();

    public RequestParams(HttpCycleContext httpCycleContext) {
        this.httpCycleContext = httpCycleContext;
    }

    public void addFormDataPart(String key, String value) {
        parts.add(new Part(key, value));
    }

    public void addFormDataPart(String key, int value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, long value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, double value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, boolean value) {
        addFormDataPart(key, String.valueOf(value));
    }

    /**
     * A file makes the request multipart.
     */
    public void addFormDataPart(String key, File file) {
        parts.add(new Part(key, file));
    }

    String getHttpTaskKey() {
        return httpCycleContext == null ? null : httpCycleContext.getHttpTaskKey();
    }

    /**
     * The common params first (those this request sets itself are left to it), then this
     * request's own; a form body, or a multipart one when a file is among them. A null value is
     * sent empty.
     */
    RequestBody toBody(List<Part> commonParams) {
        List<Part> all = new ArrayList<>();
        boolean multipart = false;
        for (Part common : commonParams) {
            if (!hasKey(common.getKey())) {
                all.add(common);
            }
        }
        all.addAll(parts);
        for (Part part : all) {
            multipart |= part.getFile() != null;
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Part part : all) {
                form.add(part.getKey(), part.getValue() == null ? "" : part.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Part part : all) {
            File file = part.getFile();
            if (file == null) {
                body.addFormDataPart(part.getKey(), part.getValue() == null ? "" : part.getValue());
            } else {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                body.addFormDataPart(part.getKey(), file.getName(), RequestBody.create(
                        MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
        }
        return body.build();
    }

    private boolean hasKey(String key) {
        for (Part part : parts) {
            if (part.getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }
}
