/*
 * Types the shared API response's data as a single Capital.
 */
package com.caldadex.zhaomi.model.http.model;

import com.caldadex.zhaomi.model.bean.Capital;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

public class EnterCapitalReponse extends BaseApiResponse<Capital> {
}
