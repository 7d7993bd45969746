// Stand-in for OkHttpFinal's Part: one form field (key/value) or one file field.
package cn.finalteam.okhttpfinal;

import java.io.File;

public class Part {
    private final String key;
    private String value;
    private final File file;

    public Part(String key, String value) {
        this.key = key;
        this.value = value;
        this.file = null;
    }

    public Part(String key, File file) {
        this.key = key;
        this.value = null;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    void setValue(String value) {
        this.value = value;
    }

    public File getFile() {
        return file;
    }
}
