/*
 * Types the shared API response's data as a plain String.
 */
package com.caldadex.zhaomi.model.http.model;

import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

public class PayReponse extends BaseApiResponse<String> {
}
