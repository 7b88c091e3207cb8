/*
 * Lists the Retrofit endpoints for a user's space. The windowSwitch calls manage list types, the
 * lists inside them, likes and on/off switches. The billboardController calls create, read and
 * delete billboard messages, nine-image sets and ranking entries. Every method is a POST that
 * carries its arguments only as URL query parameters and returns an RxJava 1 Observable of the raw
 * BaseDataBean, so each caller reads the payload out of the wrapper itself.
 */
package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseDataBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SpaceService {

    @POST("windowSwitch/addListType")
    Observable<BaseDataBean> addListType(@Query("userId") String userId);

    @POST("windowSwitch/deleteListType")
    Observable<BaseDataBean> deleteListType(@Query("id") int id);

    @POST("windowSwitch/selectListTypeList")
    Observable<BaseDataBean> selectListTypeList(@Query("userId") String userId);

    @POST("windowSwitch/upDataListTypeName")
    Observable<BaseDataBean> upDataListTypeName(@Query("id") int id,@Query("name") String name);

    @POST("windowSwitch/deleteList")
    Observable<BaseDataBean> deleteList(@Query("listId") int listId);

    /**
     * A like names the acting user, the list and its list type. The two int values are always
     * sent, since a primitive can never be null and so is never left out of the query.
     */
    @POST("windowSwitch/like")
    Observable<BaseDataBean> like(@Query("userId") String userId,@Query("listId") int listId,@Query("listTypeId") int listTypeId);

    @POST("windowSwitch/selectListByUserIdAndListTypeId")
    Observable<BaseDataBean> selectListByUserIdAndListTypeId(@Query("userId") String userId,@Query("listTypeId") int listTypeId);

    @POST("windowSwitch/selectSpaceByUserId")
    Observable<BaseDataBean> selectSpaceByUserId(@Query("id") String id);

    /**
     * Sets one switch for the user: key is sent as given and value as an int. For example, value 1
     * becomes value=1 in the query string.
     */
    @POST("windowSwitch/openClose")
    Observable<BaseDataBean> openClose(@Query("userId") String userId,@Query("key") String key,@Query("value") int value);

    /**
     * Sends a cover logo and name, a status, and nine image and nine content strings, all as query
     * parameters rather than a body, so every value is URL-encoded into the request line. A null
     * image or content argument is omitted from the query entirely instead of being sent as an
     * empty value.
     */
    @POST("billboardController/createMessage")
    Observable<BaseDataBean> createMessage(@Query("userId") String userId,
                                           @Query("coverLogo") String coverLogo,
                                           @Query("coverName") String coverName,
                                           @Query("status") int status,
                                           @Query("imgA") String imgA,
                                           @Query("imgB") String imgB,
                                           @Query("imgC") String imgC,
                                           @Query("imgD") String imgD,
                                           @Query("imgE") String imgE,
                                           @Query("imgF") String imgF,
                                           @Query("imgG") String imgG,
                                           @Query("imgH") String imgH,
                                           @Query("imgI") String imgI,
                                           @Query("contentA") String contentA,
                                           @Query("contentB") String contentB,
                                           @Query("contentC") String contentC,
                                           @Query("contentD") String contentD,
                                           @Query("contentE") String contentE,
                                           @Query("contentF") String contentF,
                                           @Query("contentG") String contentG,
                                           @Query("contentH") String contentH,
                                           @Query("contentI") String contentI
    );

    @POST("billboardController/findBusImage")
    Observable<BaseDataBean> findBusImage(@Query("userId") String userId);

    @POST("billboardController/findMessageAlone")
    Observable<BaseDataBean> findMessageAlone(@Query("num") int num);

    @POST("billboardController/delMessage")
    Observable<BaseDataBean> delMessage(@Query("userId") String userId,@Query("num") int num);
    @POST("billboardController/delNineImg")
    Observable<BaseDataBean> delNineImg(@Query("userId") String userId,@Query("num") int num);
    /**
     * Uses the same nine query keys imgA to imgI as createMessage, but with no cover, status or
     * content values.
     */
    @POST("billboardController/insertNineImg")
    Observable<BaseDataBean> insertNineImg(@Query("userId") String userId,
                                           @Query("imgA") String imgA,
                                           @Query("imgB") String imgB,
                                           @Query("imgC") String imgC,
                                           @Query("imgD") String imgD,
                                           @Query("imgE") String imgE,
                                           @Query("imgF") String imgF,
                                           @Query("imgG") String imgG,
                                           @Query("imgH") String imgH,
                                           @Query("imgI") String imgI);

    @POST("billboardController/findRankingAlone")
    Observable<BaseDataBean> findRankingAlone(@Query("userId") String userId);

    /**
     * resetList posts to billboardController/delListName, so the method name and the server path
     * differ; num is the only value sent.
     */
    @POST("billboardController/delListName")
    Observable<BaseDataBean> resetList(@Query("num") int num);

    @POST("billboardController/upRankingImg")
    Observable<BaseDataBean> upRankingImg(@Query("id") int id,@Query("image") String image);

    /**
     * The argument named id is sent under the query key userId.
     */
    @POST("billboardController/upUserTitle")
    Observable<BaseDataBean> upUserTitle(@Query("userId") String id,@Query("title") String title);

    /**
     * The argument named title is sent under the query key name, alongside an int type that is
     * always present.
     */
    @POST("billboardController/insertRankingUser")
    Observable<BaseDataBean> insertRankingUser(@Query("name") String title,@Query("type") int type);
}
