package cn.finalteam.okhttpfinal.cookie.store;

/**
 * Exposes the {@link CookieStore} in use.
 */
public interface HasCookieStore {
  /**
   * Returns the CookieStore in use, so its cookies can be listed or cleared.
   */
  CookieStore getCookieStore();
}
