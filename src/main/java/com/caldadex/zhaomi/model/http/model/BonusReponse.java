/*
 * Types the shared API response's data as a single Bonus.
 */
package com.caldadex.zhaomi.model.http.model;

import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

public class BonusReponse extends BaseApiResponse<Bonus> {
}
