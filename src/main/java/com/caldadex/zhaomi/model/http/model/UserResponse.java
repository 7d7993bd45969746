/*
 * Types the shared API response's data as a single User.
 */
package com.caldadex.zhaomi.model.http.model;

import com.caldadex.zhaomi.model.bean.User;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

public class UserResponse extends BaseApiResponse<User> {
}
