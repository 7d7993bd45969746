/*
 * Types the shared API response's data as a list of Chat objects.
 */
package com.caldadex.zhaomi.model.http.model;

import com.caldadex.zhaomi.model.bean.Chat;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

import java.util.List;

public class ChatReponse extends BaseApiResponse<List<Chat>> {
}
