/*
 * Types the shared API response's data as a list of Capital objects.
 */
package com.caldadex.zhaomi.model.http.model;

import com.caldadex.zhaomi.model.bean.Capital;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

import java.util.List;

public class CapitalReponse extends BaseApiResponse<List<Capital>> {
}
