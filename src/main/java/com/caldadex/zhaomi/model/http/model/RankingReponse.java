/*
 * Types the shared API response's data as a single Ranking.
 */
package com.caldadex.zhaomi.model.http.model;

import com.caldadex.zhaomi.model.bean.Ranking;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

public class RankingReponse extends BaseApiResponse<Ranking> {
}
