/*
 * Wraps RxJava 1 chains around callbacks: delayLoad calls loadOver on the main thread after a
 * delay, threadLoad and threadLoadNoReturn run onBackGround on a new thread and report the outcome
 * on the main thread, and getObservable builds sources that mergeAsk waits on together. Nothing is
 * shared between calls except the 500 ms default delay.
 */
package com.zalrerix.dituo.utils.OpenSourceUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralvenor.lrmutils.FileUtils.StorageUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxJavaUtil {

    //默认延迟500毫秒
    private static final int DEFAULTMILLISECONDS = 500;


    public interface RxCallBack {
        void loadOver();
    }

    /**
     * mergeCallBack follows completion of every merged source and mergeError the first error; a
     * single merge never reports both.
     */
    public interface MergeCallBack {
        void mergeCallBack();

        void mergeError();
    }

    /**
     * 默认延迟500毫秒
     *
     * @param callBack
     */
    public static void delayLoad(RxCallBack callBack) {
        delayLoad(DEFAULTMILLISECONDS, callBack);
    }

    /**
     * @param milliSeconds 单位是毫秒 . 1000毫秒=1秒
     * @param callback
     */
    public static void delayLoad(int milliSeconds, final RxCallBack callback) {
        // The timer emits one 0L on the main-thread scheduler after the delay and then completes,
        // so loadOver runs once, on the UI thread.
        Observable.timer(milliSeconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long aLong) {
                        callback.loadOver();
                        // The mapped value is unused; the bare subscribe() only starts the chain.
                        return null;
                    }
                })
                .subscribe();
    }


    /**
     * 在耗时计算中使用
     * 无需返回参数类型(Void)
     *
     * @param callBack
     */
    public static void threadLoadNoReturn(final RxThreadLoadCallBack<Void> callBack) {
        // Emits no items: onBackGround runs on the subscribing thread, which is a fresh one
        // because of subscribeOn, and then the stream completes.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> observer) {
                if (callBack != null) {
                    callBack.onBackGround();
                }
                // Completion alone carries success to the main thread, where onLoadOver(null)
                // follows.
                observer.onCompleted();
            }
        })
                .subscribeOn(Schedulers.newThread())//anDroid中 用于指定 工作线程
                .observeOn(AndroidSchedulers.mainThread())//anDroid中,用于指定更新ui操作
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        MyLog.d("onCompleted() called with: ");
                        if (callBack != null) {
                            //无返回值,所以传null
                            callBack.onLoadOver(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.d("onError() called with: e = [" + e + "]");
                        // An error reported by the chain lands here on the main thread and goes to
                        // onLoadError instead of onLoadOver.
                        if (callBack != null) {
                            callBack.onLoadError(e);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        MyLog.d("onNext() called with: o = [" + o + "]");
                    }
                });
    }


    /**
     * 在耗时计算中使用
     *
     * @param t1       传入的参数
     * @param callBack
     * @param <T1>     传入参数的类型
     * @param <T2>     后台计算返回值的类型
     */
    public static <T1, T2> void threadLoad(T1 t1, final RxThreadLoadCallBack<T2> callBack) {
        // t1 only starts the chain and is not passed to onBackGround. onLoadOver runs on the main
        // thread, and an exception from onBackGround goes to onLoadError there.
        Observable.just(t1)
                .map(new Func1<T1, T2>() {
                    // Runs on the new thread; its result becomes the single item handed to
                    // onLoadOver, and with a null callBack null flows through and no callback
                    // runs.
                    @Override
                    public T2 call(T1 t1) {
                        if (callBack != null) {
                            return callBack.onBackGround();
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.newThread())//anDroid中 用于指定 工作线程
                .observeOn(AndroidSchedulers.mainThread())//anDroid中,用于指定更新ui操作
                .subscribe(new Action1<T2>() {
                    // Fires once per call because just emits one item, e.g. a decoded Bitmap, or
                    // null if onBackGround returned null.
                    @Override
                    public void call(T2 t2) {
                        if (callBack != null) {
                            callBack.onLoadOver(t2);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (callBack != null) {
                            callBack.onLoadError(e);
                        }
                    }
                });
    }

    /**
     * 测试方法
     */
    private void testThreadLoad() {
        // The path reaches onBackGround through the closure rather than the threadLoad argument;
        // decodeFile returns null for a missing or undecodable file, and onLoadOver then receives
        // that null.
        final String path = StorageUtil.getExternalRootPath() + "/test1.jpg";
        RxJavaUtil.threadLoad(path, new RxThreadLoadCallBack<Bitmap>() {
            @Override
            public Bitmap onBackGround() {
                return BitmapFactory.decodeFile(path);
            }

            @Override
            public void onLoadOver(Bitmap bitmap) {
                MyLog.d("onLoadOver() called with: bitmap = [" + bitmap + "]");
            }

            @Override
            public void onLoadError(Throwable e) {
                MyLog.d("onLoadError() called with: e = [" + e + "]");
            }
        });
    }

    /**
     * @param callback
     * @param needCompleted 是否需要回调complete, false 不需要
     */
    public static Observable getObservable(final GetObservableCallBack callback, final boolean needCompleted) {
        // Every subscription reruns the callback on the subscribing thread and gives it the raw
        // Subscriber to emit through.
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> observer) {
                if (callback != null) {
                    callback.callBack(observer);
                }
                // With needCompleted true, completion follows as soon as callBack returns, so
                // items must be emitted before then; with false the callback must call onCompleted
                // itself, or a mergeAsk waiting on it never reports.
                if (needCompleted) {
                    observer.onCompleted();
                }
            }
        });
    }


    public interface GetObservableCallBack {
        void callBack(Subscriber<? super Object> observer);
    }


    /**
     * 合并多个Observable, 全部完成后在主线程回调
     *
     * @param mergeCallBack
     * @param observables
     */
    public static void mergeAsk(final MergeCallBack mergeCallBack, Observable<Object>... observables) {
        // merge subscribes to every source and completes only after each one has; e.g. three
        // sources from getObservable(cb, true) give one mergeCallBack after the third, while any
        // error ends it early with mergeError. With no sources the merge completes immediately.
        Observable.merge(observables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        MyLog.d("lrmnet", "merge onCompleted() called with: ");
                        mergeCallBack.mergeCallBack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.e("lrmnet", "merge onError() called with: e = [" + e + "]" + MyLog.printSimpleBaseInfo());
                        mergeCallBack.mergeError();
                    }

                    @Override
                    public void onNext(Object next) {
                        // Emitted items are only logged, at error level, and never reach
                        // mergeCallBack.
                        MyLog.e("lrmnet", "merge onNext() called with: o = [" + next + "]" + MyLog.printSimpleBaseInfo());
                    }
                });
    }

    /**
     * onBackGround runs off the main thread and must not touch views; onLoadOver and onLoadError
     * run on the main thread.
     */
    public interface RxThreadLoadCallBack<T> {
        T onBackGround();

        void onLoadOver(T t);

        void onLoadError(Throwable e);
    }
}
