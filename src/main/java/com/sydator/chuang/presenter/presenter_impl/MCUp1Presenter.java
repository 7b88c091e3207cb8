/*
 * Sends course, group-booking, purchase, order, wallet and withdrawal requests through the MCUp1
 * service interface that RetrofitHelper creates, and turns each BaseDataBean reply into a call on
 * the View_MC_Up_1_Post the caller passed. Each public method builds its request, subscribes an
 * anonymous Observer to it and hands the returned Subscription to keep, which holds it in the
 * shared set while the request runs. setInterview, getCurriculumList and addCurriculum reparse the
 * reply's data into a Gson tree before handing it over. The other methods pass the bean itself on
 * success, and either the bean or its message on failure. No method returns its Subscription, so a
 * caller cannot cancel one request on its own.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.MCUp1;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.GroupBooking;
import com.sydator.chuang.presenter.view_interface.View_MC_Up_1_Post;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * All methods are static and share the Gson instance and subscription set below. Each one runs its
 * request on the I/O scheduler and calls the given view on the main thread, once per response.
 * Only result 10000 counts as success. Errors that reach onError are logged, and the view gets
 * onFiled with the exception.
 */
public class MCUp1Presenter {

    /**
     * One set holds the subscriptions of the running requests of every caller; keep adds each one,
     * and it leaves the set when it ends, so the set holds no finished request's view. Unsubscribing
     * it cancels all of them at once, and an unsubscribed CompositeSubscription cancels anything
     * added to it afterwards right away.
     */
    private static CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Stores a request's Subscription in the shared set. For a Subscriber, the action made by
     * Subscriptions.create runs when that Subscriber is unsubscribed and takes it out of the set
     * again. A Subscription of any other type stays in the set until the set itself is cleared or
     * unsubscribed.
     */
    private static void keep(final Subscription subscription) {
        mCompositeSubscription.add(subscription);
        // Only a Subscriber accepts child subscriptions through add, so the removal hook can be
        // attached only after this check.
        if (subscription instanceof Subscriber)
            ((Subscriber<?>) subscription).add(Subscriptions.create(() -> mCompositeSubscription.remove(subscription)));
    }
    /**
     * One Gson instance serves every method: it writes reply data back out as JSON for reparsing,
     * and it serializes the GroupBooking into the string that saveGroupBooking sends.
     */
    private static Gson mGson = new Gson();
    private View_MC_Up_1_Post view;

    /**
     * The view gets the data as a JsonObject for both success and failure, and the exception when
     * the request fails. Inside the callback, view is this parameter.
     */
    public static void setInterview(String username, int identity_type, final View_MC_Up_1_Post view) {
        // The chain is only built and started here. The method returns at once, and the view is
        // called later from the Observer on the main thread.
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .setInterview(username, identity_type)
                .subscribeOn(Schedulers.io())  // 在 I/O 线程执行订阅
                .observeOn(AndroidSchedulers.mainThread())   // 在主线程回调观察者
                .subscribe(new Observer<BaseDataBean>() {
                    // Completion calls nothing on the view, so a stream that completes without
                    // delivering an item leaves the view uncalled.
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        // Network and conversion failures arrive here instead of in onNext. The
                        // view gets a Throwable rather than a JsonObject and must tell the two
                        // apart by type.
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        // The bean's toString is logged before any parsing, so even replies that
                        // the code below cannot parse leave a log line.
                        Log.i("tag", "onNext: "+user);
                        // Starting from null means that a failed parse below still leaves a
                        // defined value to hand to the view.
                        JsonObject jsonObject = null;
                        try {
                            // Writing getData() back out as JSON and reparsing it turns whatever
                            // the bean holds into a Gson tree the view can read by key. If
                            // JsonSyntaxException is thrown, jsonObject stays null and the view
                            // below is still called with null. Data that is not an object throws
                            // IllegalStateException, which is handled the same way.
                            jsonObject = new JsonParser().parse(mGson.toJson(user.getData())).getAsJsonObject();
                        } catch (JsonSyntaxException | IllegalStateException e) {
                            // Logs and carries on. Unlike the list methods below, setInterview
                            // never returns early, so the view is called even when the data could
                            // not be parsed.
                            Log.d("tag", "服务器返回数据错误"+e);
                        }
                        // The result code is checked separately from the parse. With result 10000
                        // and unparseable data, onSucceed therefore receives null.
                        if (user.getResult() == 10000) {
                            view.onSucceed(jsonObject);
                        } else {
                            // Failure hands over the parsed data object, not the message, so any
                            // error detail must be read from that object.
                            view.onFiled(jsonObject);
                        }
                    }
                }));
    }

    // 获取课程列表
    public static void getCurriculumList(String token, final View_MC_Up_1_Post view) {
        // Follows the same pattern as setInterview, but the reply data may be either a JSON object
        // or a JSON array, and the handler tries the object form first.
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .getCurriculumList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");

                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        JsonObject jsonObject = null;
                        try {
                            // Example: data holding {"curriculumList":[...]} parses as an object
                            // and stays on this path. Data holding [{...},{...}] serializes to a
                            // JSON array, so getAsJsonObject throws IllegalStateException and
                            // control moves to the array branch below.
                            jsonObject = new JsonParser().parse(mGson.toJson(user.getData())).getAsJsonObject();
                            // The view calls sit inside the try, so they run only after the object
                            // parse has succeeded.
                            if (user.getResult() == 10000) {
                                // Success passes only the curriculumList member. If the object has
                                // no such key, Gson's get returns null and the view receives null.
                                view.onSucceed(jsonObject.get("curriculumList"));
                            } else {
                                // Failure passes the whole data object rather than the single
                                // member.
                                view.onFiled(jsonObject);
                            }
                        } catch (JsonSyntaxException e) {
                            // A syntax error ends the handler here with only a log line, so the
                            // view is not called for this reply at all.
                            Log.d("tag", "服务器返回数据错误"+e);
                        } catch (IllegalStateException notObject) {
                            // 数据不是对象时按数组解析
                            JsonArray jsonArray = null;
                            try {
                                // Data that is neither an object nor an array throws
                                // IllegalStateException again here, and the view then gets null.
                                // Null data counts, because it serializes to "null".
                                jsonArray = new JsonParser().parse(mGson.toJson(user.getData())).getAsJsonArray();
                            } catch (JsonSyntaxException e) {
                                Log.d("tag", "服务器返回数据错误"+e);
                                // The return keeps the view uncalled after a syntax error,
                                // matching the object branch above.
                                return;
                            } catch (IllegalStateException e) {
                                // There is no return here, so the code below still calls the view,
                                // this time with a null array.
                                Log.d("tag", "服务器返回数据错误"+e);
                            }
                            // With an array, result 10000 passes the array itself to onSucceed,
                            // and any other result passes it to onFiled.
                            if (user.getResult() == 10000) {
                                view.onSucceed(jsonArray);
                            } else {
                                view.onFiled(jsonArray);
                            }

                        }

                    }
                }));
    }

    // 添加课程
    public static void addCurriculum(String username, String title,  String intr, String previousPrice, String imgPath,  final View_MC_Up_1_Post view) {
        // Handles replies exactly as getCurriculumList does, except that success hands over the
        // whole data object instead of one member.
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .addCurriculum(username, title, intr, previousPrice, imgPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");

                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        JsonObject jsonObject = null;
                        try {
                            // Example: with result 10000, an object reply reaches onSucceed as a
                            // JsonObject, and an array reply reaches it as a JsonArray through the
                            // catch below. A reply of any other shape, null included, reaches it
                            // as null.
                            jsonObject = new JsonParser().parse(mGson.toJson(user.getData())).getAsJsonObject();
                            if (user.getResult() == 10000) {
                                view.onSucceed(jsonObject);
                            } else {
                                view.onFiled(jsonObject);
                            }
                        } catch (JsonSyntaxException e) {
                            Log.d("tag", "服务器返回数据错误"+e);
                        } catch (IllegalStateException notObject) {
                            // 数据不是对象时按数组解析
                            JsonArray jsonArray = null;
                            try {
                                jsonArray = new JsonParser().parse(mGson.toJson(user.getData())).getAsJsonArray();
                            } catch (JsonSyntaxException e) {
                                Log.d("tag", "服务器返回数据错误"+e);
                                return;
                            } catch (IllegalStateException e) {
                                Log.d("tag", "服务器返回数据错误"+e);
                            }
                            if (user.getResult() == 10000) {
                                view.onSucceed(jsonArray);
                            } else {
                                view.onFiled(jsonArray);
                            }

                        }

                    }
                }));
    }

    // 更新课程
    public static void upCurriculum(int id, String title, String intr, String imgPath, final View_MC_Up_1_Post view) {
        // From here on, no method reparses the data. The view receives the BaseDataBean as
        // delivered and reads its fields through the bean's getters.
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .upCurriculum(id, title, intr, imgPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        // A non-10000 result passes only getMsg(), so the view sees the message
                        // text and not the data.
                        if (user.getResult() == 10000) {
                            // Success hands over the bean itself, result code included, without
                            // any change.
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user.getMsg());
                        }
                    }
                }));
    }

    // 获取拼团信息
    public static void getGroupBooking(String token, final View_MC_Up_1_Post view) {
        // Handles the reply as upCurriculum does: the whole bean on success and the message on
        // failure.
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .getGroupBooking(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user.getMsg());
                        }
                    }
                }));
    }

    // 上传拼团课程
    public static void saveGroupBooking(GroupBooking groupBooking, String token, String cid, final View_MC_Up_1_Post view) {
        // The GroupBooking is turned into one JSON string before the request is built, so the
        // service receives it as a single value next to token and cid. A null groupBooking becomes
        // the text "null".
        String json = mGson.toJson(groupBooking);
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .saveGroupBooking(json, token, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user.getMsg());
                        }
                    }
                }));
    }


    /**
     * Takes only a uid and handles the reply as upCurriculum does, passing the message string on
     * failure.
     */
    public static void purchaseCount(String uid, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .purchaseCount(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user.getMsg());
                        }
                    }
                }));
    }

    /**
     * Matches purchaseCount and differs only in the service method it calls.
     */
    public static void purchaseCountByTime(String uid, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .purchaseCountByTime(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user.getMsg());
                        }
                    }
                }));
    }

    /**
     * Which callback fires depends only on the result code, so the view must read the bean to
     * learn anything beyond whether the request succeeded.
     */
    public static void isPurchase(String uid, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .isPurchase(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user.getMsg());
                        }
                    }
                }));
    }

    /**
     * All four arguments are passed on as strings with no checks here. The reply is handled as in
     * upCurriculum.
     */
    public static void PaySpellGroup(String uid, String orderNo, String groupNo, String payType, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .PaySpellGroup(uid, orderNo, groupNo, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user.getMsg());
                        }
                    }
                }));
    }

    /**
     * Handles the reply in the same way: the whole bean on success and getMsg() on failure.
     */
    public static void isJoin(String uid, String id, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .isJoin(uid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user.getMsg());
                        }
                    }
                }));
    }

    /**
     * This is the last method in this class that passes only the message on failure. The methods
     * after it pass the whole bean.
     */
    public static void isBuy(String uid, String id, String type, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .isBuy(uid, id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user.getMsg());
                        }
                    }
                }));
    }

    /**
     * From here on, the failure path hands the view the whole bean, so the view can read both the
     * result code and the message from one object.
     */
    public static void getDiscount(String id,  String code, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .getDiscount(id, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            // onFiled receives a BaseDataBean here but a Throwable from onError,
                            // so the view has to check the type of what it gets.
                            view.onFiled(user);
                        }
                    }
                }));
    }

    /**
     * The payment type and user IP travel as plain strings supplied by the caller. The reply is
     * handled as in getDiscount.
     */
    public static void courseDeals(String username, String courseId, String type, String payment_type, String userIp, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .courseDeals(username, courseId, type, payment_type, userIp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user);
                        }
                    }
                }));
    }

    /**
     * Handles the reply as getDiscount does, passing the whole bean on either result.
     */
    public static void getUserOrder(String token, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .getUserOrder(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user);
                        }
                    }
                }));
    }

    /**
     * Handles the reply as getDiscount does.
     */
    public static void getUserWallet(String token, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .getUserWallet(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user);
                        }
                    }
                }));
    }

    /**
     * Handles the reply as getDiscount does. It sends only the username.
     */
    public static void tradingRecord(String username, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .tradingRecord(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user);
                        }
                    }
                }));
    }

    /**
     * The balance and bank fields are sent as the given strings, and nothing here validates them.
     * A failure response passes the whole bean, and a request error passes the exception.
     */
    public static void generateWithdrawalOrders(String username, String uUserBalance, String uBankNumber, String uBankName, String uBankCardId, final View_MC_Up_1_Post view) {
        keep(RetrofitHelper.getInstance()
                .createReq(MCUp1.class)
                .generateWithdrawalOrders(username,uUserBalance,uBankNumber,uBankName, uBankCardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("tag", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "onError: "+e);
                        view.onFiled(e);
                    }
                    @Override
                    public void onNext(BaseDataBean user) {
                        Log.i("tag", "onNext: "+user);
                        if (user.getResult() == 10000) {
                            // Success hands the bean over unchanged, so the view reads any
                            // returned data through getData().
                            view.onSucceed(user);
                        } else {
                            view.onFiled(user);
                        }
                    }
                }));
    }
}
