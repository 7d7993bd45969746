/*
 * Attaches a watcher to an amount field that, after each edit, trims any digits beyond the second
 * one after the first dot. The other two watcher callbacks are left empty.
 */
package com.caldadex.zhaomi.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditViewUtils {

    /**
     * 金额输入：小数点后最多两位
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int point = s.toString().indexOf(".");
                // 多出的小数位删掉，如 "12.345" 变成 "12.34"
                if (point >= 0 && s.length() - point - 1 > 2) {
                    // Deleting inside afterTextChanged fires the watcher again, but on that second
                    // pass at most two decimals remain, so it stops.
                    s.delete(point + 3, s.length());
                }
            }
        });
    }
}
