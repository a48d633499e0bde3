/*
 * Declares Retrofit GET calls that both parse into HomePageModel, relative to the client's base
 * URL.
 */
package com.galmevia.network;

import com.galmevia.model.HomePageModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface Webservicecall {


    @GET("Hot Girl Group for Whastapp/get_category.php")
    Call<HomePageModel> getHomepageList();

    /**
     * The caller's categoryid fills the final path segment.
     */
    @GET("Hot Girl Group for Whastapp/{categoryid}")
    Call<HomePageModel> getSubHomepageList(@Path("categoryid") String categoryid);


}
