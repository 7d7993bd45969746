/*
 * Wraps one payment response string in data.
 */
package com.caldadex.zhaomi.model.bean;

public class Pay {

    public String data;

}
