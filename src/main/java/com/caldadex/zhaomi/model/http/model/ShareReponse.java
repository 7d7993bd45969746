/*
 * Types the shared API response's data as a single Share.
 */
package com.caldadex.zhaomi.model.http.model;

import com.caldadex.zhaomi.model.bean.Share;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

public class ShareReponse extends BaseApiResponse<Share> {
}
