/*
 * Splits the query part of a URL into a map. The text after the first question mark, up to any
 * hash, is cut at each ampersand, and each pair is cut at its first equals sign. Both sides are
 * then percent-decoded as UTF-8.
 */
package com.caldadex.zhaomi.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * URL 工具
 */
public class URLUtils {

    /**
     * 解析 URL 中的请求参数，如 "http://a/b?id=3&catid=news" 得到 {id=3, catid=news}
     */
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        int start = URL.indexOf('?');
        // A URL with no question mark gives an empty, mutable map.
        if (start < 0) {
            return mapRequest;
        }
        String query = URL.substring(start + 1);
        // 去掉 # 之后的锚点
        int end = query.indexOf('#');
        if (end >= 0) {
            query = query.substring(0, end);
        }
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                // A key with no equals sign maps to an empty string, and a repeated key keeps its
                // last value.
                mapRequest.put(decode(pair), "");
            } else {
                // Only the first equals sign splits, so "a=b=c" gives key "a" with value "b=c".
                mapRequest.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return mapRequest;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Malformed escapes such as a lone percent sign make the decoder throw, and the raw
            // text is kept instead.
            return s;
        }
    }
}
