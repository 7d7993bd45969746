/*
 * Types the shared API response's data as a list of GetNavButtom objects.
 */
package com.caldadex.zhaomi.model.http.model;

import com.caldadex.zhaomi.model.bean.GetNavButtom;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

import java.util.List;

public class GetNavButtomReponse extends BaseApiResponse<List<GetNavButtom>> {
}
