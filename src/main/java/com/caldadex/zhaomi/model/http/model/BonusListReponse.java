/*
 * Types the shared API response's data as a list of Bonus objects.
 */
package com.caldadex.zhaomi.model.http.model;

import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

import java.util.List;

public class BonusListReponse extends BaseApiResponse<List<Bonus>> {
}
