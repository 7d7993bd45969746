/*
 * Types the shared API response's data as a list of City objects.
 */
package com.caldadex.zhaomi.model.http.model;

import com.caldadex.zhaomi.model.bean.City;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

import java.util.List;

public class CityReponse extends BaseApiResponse<List<City>> {
}
