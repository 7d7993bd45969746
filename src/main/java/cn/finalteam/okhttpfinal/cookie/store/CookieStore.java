package cn.finalteam.okhttpfinal.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stores cookies per HttpUrl. add, get and remove work on one url's cookies; getCookies and
 * removeAll cover every stored url. Both remove methods report whether anything was removed.
 */
public interface CookieStore {

  /**
   * Saves new cookies.
   *
   * @param url     the HttpUrl to save to
   * @param cookies The cookies to save
   */
  void add(HttpUrl url, List<Cookie> cookies);

  /**
   * Returns the stored cookies for the given url.
   *
   * @param url the HttpUrl to take
   * @return A list of cookies for the url
   */
  List<Cookie> get(HttpUrl url);

  /**
   * Return all stored cookies.
   *
   * @return A list of stored cookies
   */
  List<Cookie> getCookies();

  /**
   * Remove a cookie by its HttpUrl and Cookie.
   *
   * @param url    the HttpUrl to take
   * @param cookie The cookie to remove for uri
   * @return is removed
   */
  boolean remove(HttpUrl url, Cookie cookie);

  /**
   * Remove all cookies.
   *
   * @return is removed
   */
  boolean removeAll();
}
