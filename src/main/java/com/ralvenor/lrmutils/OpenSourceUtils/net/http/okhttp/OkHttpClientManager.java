/*
 * Sends HTTP requests through one shared OkHttp client and delivers each outcome to the caller's
 * callback on the main thread. Text requests (GET, form POST, upload) go through textCallback,
 * which reads the body, closes the response and hands the text to sendBody for Gson conversion;
 * downloads stream the body into a file in save instead. An interceptor can redirect every request
 * to a server named by a system property. Upload and download progress goes out through
 * sendLoading, one posted Runnable per chunk.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.net.http.okhttp;


import com.google.gson.Gson;
import com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack;
import com.ralvenor.lrmutils.OpenSourceUtils.net.http.OSIHttpLoaderCallBack;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class OkHttpClientManager {

    /**
     * When this system property is set (e.g. http://127.0.0.1:8080), every request goes to its
     * scheme, host and port, keeping path and query.
     */
    public static final String SERVER_PROPERTY = "dituo.server";

    /**
     * Shared by every method, so all calls reuse one connection pool and the same interceptor.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Read on each request rather than once, so setting or clearing the property
                    // affects the next call; an unparsable value makes HttpUrl.parse return null
                    // and leaves the request unchanged.
                    String server = System.getProperty(SERVER_PROPERTY);
                    HttpUrl target = server == null ? null : HttpUrl.parse(server);
                    if (target != null) {
                        HttpUrl url = request.url().newBuilder()
                                .scheme(target.scheme())
                                .host(target.host())
                                .port(target.port())
                                .build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            })
            .build();

    private static final Gson gson = new Gson();

    /**
     * Asynchronous GET; returns the Call so it can be cancelled.
     */
    public static Call getAsyn(String url, OSIHttpLoaderCallBack callBack) {
        // A malformed URL makes Request.Builder.url throw IllegalArgumentException here, on the
        // caller's thread, before anything is enqueued.
        Call call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(textCallback(callBack));
        return call;
    }

    /**
     * Asynchronous POST of params as a form body.
     */
    public static Call postAsyn(String url, OSIHttpLoaderCallBack callBack, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            // Entries with a null key are skipped as well; a null or empty map sends an empty
            // form.
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is left out of the form
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        Call call = client.newCall(new Request.Builder().url(url).post(form.build()).build());
        call.enqueue(textCallback(callBack));
        return call;
    }

    /**
     * Asynchronous multipart upload of file under fileKey; reports onLoading while sending and
     * gives the answer as T.
     */
    public static Call postAsyn(String url, final OSIHttpDownloadCallBack callBack, File file, String fileKey) {
        // The multipart body is wrapped so its writing can be counted without changing its type or
        // length.
        final RequestBody body = multipart(file, fileKey);
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                // Okio.buffer makes the counting sink receive the body in buffered chunks, so
                // onLoading fires per chunk, not per byte; current is the running sum and reaches
                // total after the last chunk.
                BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
                    private long current;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        current += byteCount;
                        sendLoading(callBack, total, current);
                    }
                });
                body.writeTo(countingSink);
                // Without this flush the last partly filled buffer would stay in the wrapper, so
                // those bytes would not be sent and the final progress update would not fire.
                countingSink.flush();
            }
        };
        Call call = client.newCall(new Request.Builder().url(url).post(counted).build());
        call.enqueue(textCallback(callBack));
        return call;
    }

    /**
     * Synchronous multipart upload of file under fileKey; returns the body text.
     */
    public static String post(String url, File file, String fileKey) throws IOException {
        Request request = new Request.Builder().url(url).post(multipart(file, fileKey)).build();
        // Blocks the calling thread; nothing is posted to the main thread and every failure
        // surfaces as IOException.
        Response response = client.newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException(statusMessage(response));
            }
            // The body is consumed before the finally block closes the response and releases the
            // connection.
            return response.body().string();
        } finally {
            response.close();
        }
    }

    /**
     * Asynchronous download into exactly new File(destFileDir, destFileName); onResponse gets the
     * file path twice.
     */
    public static Call downloadAsyn(String url, final String destFileDir, final String destFileName,
                                    final OSIHttpDownloadCallBack callBack) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendException(callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Built before the try so the catch can delete it; the directory must already
                // exist, otherwise opening the file throws and onException is called.
                final File file = new File(destFileDir, destFileName);
                try {
                    // A non-2xx status returns before save, so no file is created and onError gets
                    // the status text.
                    if (!response.isSuccessful()) {
                        sendError(callBack, statusMessage(response));
                        return;
                    }
                    save(response, file, callBack);
                } catch (IOException e) {
                    // A partial file would later pass for a finished download
                    file.delete();
                    sendException(callBack, e);
                    return;
                } finally {
                    response.close();
                }
                final String path = file.getAbsolutePath();
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The absolute path is both the raw text and the typed value; downloads
                        // skip Gson entirely.
                        callBack.onResponse(path, path);
                    }
                });
            }
        });
        return call;
    }

    private static void save(Response response, File file, OSIHttpDownloadCallBack callBack) throws IOException {
        // OkHttp gives -1 when the length is unknown, and that value reaches onLoading unchanged.
        long total = response.body().contentLength();
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long current = 0;
            int len;
            // Each read takes up to 8192 bytes and posts one update, e.g. a 20000-byte body read
            // in full buffers reports 8192, 16384, then 20000.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                current += len;
                sendLoading(callBack, total, current);
            }
            out.flush();
        } finally {
            // If the FileOutputStream could not be opened this block is never reached, and the
            // caller's response.close releases the body.
            out.close();
            in.close();
        }
    }

    private static RequestBody multipart(File file, String fileKey) {
        // The MIME type is guessed from the name's extension, e.g. photo.png gives image/png; an
        // unknown extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody fileBody = RequestBody.create(
                MediaType.parse(type != null ? type : "application/octet-stream"), file);
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), fileBody)
                .build();
    }

    /**
     * Reads the body as text and hands it on; one terminal callback per call.
     */
    private static Callback textCallback(final OSIHttpLoaderCallBack callBack) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendException(callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    if (!response.isSuccessful()) {
                        sendError(callBack, statusMessage(response));
                        return;
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    sendException(callBack, e);
                    return;
                } finally {
                    // Closed before parsing and delivery, so the connection is freed however slow
                    // Gson or the callback is.
                    response.close();
                }
                sendBody(callBack, body);
            }
        };
    }

    /**
     * Turns the body into the callback's type (String stays raw) and delivers it.
     */
    @SuppressWarnings("unchecked")
    private static void sendBody(final OSIHttpLoaderCallBack callBack, final String body) {
        Object parsed;
        // An identity check is enough because findType turns String, Object and an unresolved T
        // into String.class.
        if (callBack.getType() == String.class) {
            parsed = body;
        } else {
            try {
                // Parsing runs on OkHttp's callback thread and only delivery is posted; an empty
                // body makes Gson return null, which reaches onResponse as the typed value.
                parsed = gson.fromJson(body, callBack.getType());
            } catch (final RuntimeException e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onErrorGsonException(body, e);
                    }
                });
                return;
            }
        }
        final Object response = parsed;
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(body, response);
            }
        });
    }

    private static void sendException(final OSIHttpLoaderCallBack callBack, final Exception e) {
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                callBack.onException(e);
            }
        });
    }

    private static void sendError(final OSIHttpLoaderCallBack callBack, final String msg) {
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                callBack.onError(msg);
            }
        });
    }

    /**
     * The third argument is always true here; every chunk posts its own Runnable, so many small
     * chunks queue many updates.
     */
    private static void sendLoading(final OSIHttpDownloadCallBack callBack, final long total, final long current) {
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, true);
            }
        });
    }

    private static String statusMessage(Response response) {
        // Carries the HTTP status code, e.g. 404 gives 服务器错误(404).
        return "服务器错误(" + response.code() + ")";
    }

}
