package com.raltevo.android.vhbuildertools.actapi

import retrofit2.http.GET
import retrofit2.http.Url
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig
import uk.co.ralvavio.nbrownapp.core.act.ActConfig

/**
 * The Act config service; each path comes from remote config and is resolved against the Act
 * Retrofit's base URL.
 */
interface ActService {

    @GET
    suspend fun getCategories(@Url path: String): ActCategoriesConfig

    @GET
    suspend fun getActConfig(@Url path: String): ActConfig
}
