/*
 * Empty type with no fields or methods; its instances carry no data.
 */
package com.caldadex.zhaomi.model.bean;

public class Bank {
}
