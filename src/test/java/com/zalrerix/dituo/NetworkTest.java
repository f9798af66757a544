/*
 * Exercises the account rules and flows, the HTTP client's callbacks and server setting, and the
 * response cache behind the news list, all against TestServer's server and AccountTest's screen
 * helpers. Callbacks from the client are posted to the Robolectric main looper, so request and
 * listRows sleep in 20 ms steps and idle that looper until results appear. Tests that change the
 * OkHttpClientManager.SERVER_PROPERTY system property save its value first and put it back in a
 * finally block, so later tests still reach the server.
 */
package com.zalrerix.dituo;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvenor.lrmutils.OpenSourceUtils.net.http.OSIHttpLoaderCallBack;
import com.ralvenor.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.sun.net.httpserver.HttpServer;
import com.zalrerix.dituo.bean.LoginBean;
import com.zalrerix.dituo.greenDao.DatabaseLoader;
import com.zalrerix.dituo.mvp.OnCheckingInputListener;
import com.zalrerix.dituo.mvp.model.CheckingInputModel;
import com.zalrerix.dituo.ui.FPYaowenActivity;
import com.zalrerix.dituo.ui.FindPwdActivity;
import com.zalrerix.dituo.ui.LoginActivity;
import com.zalrerix.dituo.ui.Register1Activity;
import com.zalrerix.dituo.ui.Register2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fendeVia.HttpBeanDao;

import static android.os.Looper.getMainLooper;
import static com.zalrerix.dituo.AccountTest.await;
import static com.zalrerix.dituo.AccountTest.login;
import static com.zalrerix.dituo.AccountTest.newPhone;
import static com.zalrerix.dituo.AccountTest.newUser;
import static com.zalrerix.dituo.AccountTest.start;
import static com.zalrerix.dituo.AccountTest.tap;
import static com.zalrerix.dituo.AccountTest.text;
import static com.zalrerix.dituo.AccountTest.toast;
import static com.zalrerix.dituo.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the account jobs rest on, the HTTP client and its server setting, and the response cache. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NetworkTest {

    @Before
    public void setUp() {
        // Runs before every test so each one can reach TestServer's server; the returned value is
        // not kept here.
        TestServer.get();
    }

    @Test
    public void eachInputCheckHasItsMessage() {
        final List<String> said = new ArrayList<String>();
        // The listener is a dynamic proxy that records one entry per callback, in call order: "ok"
        // when the first argument is true, otherwise the second argument, the message. Every
        // listener method reached through it must pass a Boolean first.
        CheckingInputModel check = new CheckingInputModel((OnCheckingInputListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{OnCheckingInputListener.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        said.add((Boolean) args[0] ? "ok" : (String) args[1]);
                        return null;
                    }
                }));
        // Each check gets empty, malformed and valid input, in that order.
        check.checkingPhoneNumberOrEmail("");
        check.checkingPhoneNumberOrEmail("abc");
        check.checkingPhoneNumberOrEmail("13800138000");
        check.checkingPhoneNumberOrEmail("wang@example.cn");
        check.checkingPassworkd("");
        // Five and twenty-one characters both give the same length message, while six characters
        // pass, so the accepted length lies between those bounds.
        check.checkingPassworkd("12345");
        check.checkingPassworkd("123456789012345678901");
        check.checkingPassworkd("123456");
        check.checkingVerificationCode("", "123456");
        check.checkingVerificationCode("123", "123");
        check.checkingVerificationCode("123456", "654321");
        check.checkingVerificationCode("123456", "123456");
        check.checkingPhoneNumber("");
        // Ten digits fail on length; the next number has eleven digits but starts with 12, so it
        // fails on format instead.
        check.checkingPhoneNumber("1380013800");
        check.checkingPhoneNumber("12800138000");
        check.checkingPhoneNumber("15912345678");
        check.checkingEmail("");
        check.checkingEmail("wang@");
        check.checkingEmail("wang@example.cn");
        // Nineteen messages, one per check call above and in the same order, so one missing or
        // extra callback shifts the list and fails the comparison.
        String[] expected = {"用户名为空", "用户名格式不正确,请输入手机号或邮箱", "ok", "ok",
                "密码为空", "密码长度不符", "密码长度不符", "ok",
                "验证码为空", "验证码长度不符", "验证码填写错误", "ok",
                "手机号码为空", "手机号码长度不符", "手机号码格式错误", "ok",
                "邮箱号码为空", "邮箱号码格式不正确", "ok"};
        assertEquals(Arrays.asList(expected), said);
    }

    @Test
    public void noUserAndWrongPasswordOfferRegistering() throws Exception {
        // newUser returns the phone number of an account whose password is the given one.
        String phone = newUser("right1");
        // Each case holds a username, a password and the message expected: an unregistered number,
        // then a registered number with the wrong password.
        String[][] cases = {{newPhone(), "right1", "用户不存在"}, {phone, "wrong1", "密码错误"}};
        for (String[] c : cases) {
            LoginActivity login = start(LoginActivity.class, null);
            type(login, R.id.edt_username, c[0]);
            type(login, R.id.edt_password, c[1]);
            tap(login, R.id.btn_login);
            // After the request is answered, idling the looper lets the toast and snackbar raised
            // from the callback appear.
            await(login);
            shadowOf(getMainLooper()).idle();
            View root = login.getWindow().getDecorView();
            assertEquals(c[2], toast());
            assertEquals(c[2], text(root, android.support.design.R.id.snackbar_text));
            assertEquals("注册", text(root, android.support.design.R.id.snackbar_action));
            // The snackbar action must open Register1Activity and carry the typed username as the
            // "phonenumber" extra.
            tap(root, android.support.design.R.id.snackbar_action);
            Intent register = shadowOf(login).getNextStartedActivity();
            assertEquals(Register1Activity.class.getName(), register.getComponent().getClassName());
            assertEquals(c[0], register.getStringExtra("phonenumber"));
        }
    }

    @Test
    public void aCodeMustBeAskedForTheSameNumberAndMatch() throws Exception {
        Register1Activity r1 = start(Register1Activity.class, null);
        type(r1, R.id.edt_username, newPhone());
        // Confirming before a code was requested is refused with a toast.
        tap(r1, R.id.btn_ok);
        assertEquals("请先获取验证码", toast());
        tap(r1, R.id.tv_yanzhengma);
        await(r1);
        // Reads the code the screen stored under "sns"/"register" and appends "0", so the typed
        // code can never match it.
        type(r1, R.id.edt_yanzhengma, SharedPreferencesUtil.getParam(r1, "sns", "register", "") + "0");
        tap(r1, R.id.btn_ok);
        assertEquals("验证码填写错误", toast());
        // A new number typed after the code was requested is refused even before the code is
        // checked again.
        type(r1, R.id.edt_username, newPhone());
        tap(r1, R.id.btn_ok);
        assertEquals("请勿更改用户名", toast());
        // None of the three refused attempts opened the next screen.
        assertNull(shadowOf(r1).getNextStartedActivity());
    }

    @Test
    public void twoPasswordsThatDifferAreNotSent() throws Exception {
        // The extras Register2Activity reads: the username and a code.
        Intent toR2 = new Intent(RuntimeEnvironment.getApplication(), Register2Activity.class)
                .putExtra("username", newPhone()).putExtra("code", "123456");
        Register2Activity r2 = start(Register2Activity.class, toR2);
        type(r2, R.id.edt_password1, "pass1234");
        type(r2, R.id.edt_password2, "pass4321");
        tap(r2, R.id.btn_ok);
        assertEquals("输入的两次密码不一致", toast());

        String phone = newUser("old123");
        FindPwdActivity find = start(FindPwdActivity.class, null);
        type(find, R.id.edt_username, phone);
        tap(find, R.id.tv_yanzhengma);
        await(find);
        // The stored "findpwd" code is typed correctly, so the only thing that can fail is the
        // password mismatch.
        type(find, R.id.edt_yanzhengma, SharedPreferencesUtil.getParam(find, "sns", "findpwd", "").toString());
        type(find, R.id.edt_password1, "new456");
        type(find, R.id.edt_password2, "new654");
        tap(find, R.id.btn_ok);
        assertEquals("您输入的密码不一致，请检查", toast());
        await(find); // no answer comes: nothing was sent
        assertEquals("您输入的密码不一致，请检查", toast());
        assertNull(shadowOf(r2).getNextStartedActivity());
        // The old password still logs in (ecode "1"), which shows the password was never changed.
        assertTrue(AccountTest.server("op=get_login&account=" + phone + "&pwd=old123").contains("\"ecode\":\"1\""));
    }

    /** Every callback of one request, with whether it came on the main thread. */
    private static List<String> request(String url) throws InterruptedException {
        final List<String> calls = new ArrayList<String>();
        // The body is parsed as LoginBean, so a non-JSON body reaches onErrorGsonException instead
        // of onResponse.
        OkHttpClientManager.getAsyn(url, new OSIHttpLoaderCallBack<LoginBean>() {
            private void record(String what) {
                // The suffix is added only when the callback runs off the main looper's thread, so
                // expected strings without it prove delivery on the main thread.
                calls.add(what + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"));
            }

            @Override
            public void onResponse(String strResponse, LoginBean response) {
                record("response " + response.getEcode() + " " + response.getEmsg());
            }

            @Override
            public void onErrorGsonException(String response, Exception e) {
                record("gson");
            }

            @Override
            public void onException(Exception e) {
                record("exception");
            }

            @Override
            public void onError(String errorMsg) {
                record("error " + errorMsg);
            }
        });
        // Until the first callback, then long enough for a second one to show
        for (int i = 0; i < 200 && calls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return calls;
    }

    private static String deadServer() throws Exception {
        // Port 0 asks for any free port; closing the socket leaves a URL where nothing is
        // listening, so connecting to it fails.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    @Test
    public void theSettingPointsRequestsAtTheServer() throws Exception {
        // Kept so the finally block can restore the setting the other tests rely on.
        String server = System.getProperty(OkHttpClientManager.SERVER_PROPERTY);
        String named = "http://www.soilwater-data.example/api.php?&devtype=meizu&op=get_login&account=13800138000&pwd=123456";
        // The URL names a different host, then a different host and port, yet both get the
        // server's login answer, so the client sends requests to the server from the property
        // whatever host the URL gives.
        assertEquals("[response 1 登录成功]", request(named).toString());
        assertEquals("[response 1 登录成功]", request(named.replace("www.soilwater-data.example", "other.example:8080")).toString());
        try {
            System.setProperty(OkHttpClientManager.SERVER_PROPERTY, deadServer());
            // With the property pointing at the closed port, the request ends in a single
            // onException.
            assertEquals("[exception]", request(server + "/api.php?op=get_login").toString());
            System.clearProperty(OkHttpClientManager.SERVER_PROPERTY);
            // With the property cleared, the URL's own host, the test server, is used, and an
            // unknown account gives ecode 2.
            assertEquals("[response 2 用户不存在]", request(server + "/api.php?op=get_login&account=1").toString());
        } finally {
            System.setProperty(OkHttpClientManager.SERVER_PROPERTY, server);
        }
    }

    @Test
    public void loginSendsNoPasswordInTheUrlAndFailsOnAnAnswerItCannotRead() throws Exception {
        final List<String> queries = new ArrayList<String>();
        final String[] answer = new String[1];
        // The recorder keeps each query string and replies with whatever answer[0] holds at that
        // moment, so setting answer[0] in the loop changes the reply.
        HttpServer recorder = TestServer.record(queries, query -> answer[0]);
        try {
            // A server's error page, and a success whose data can't be read
            for (String body : new String[]{"<html>502</html>", "{\"ecode\":\"1\",\"edata\":\"\"}"}) {
                answer[0] = body;
                // login returns null when it fails; the failure toast must appear and the progress
                // dialog must be closed.
                assertNull(login("13800138000", "abc123"));
                assertEquals("登录失败", toast());
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
            // The first query is the login op and no query carries the password text; the query
            // list is the failure message.
            assertTrue(queries.toString(), queries.get(0).contains("op=get_login") && !queries.toString().contains("abc123"));
        } finally {
            TestServer.restore(recorder);
        }
    }

    @Test
    public void oneCallbackOnTheMainThreadForABadBodyOrAnHttpError() throws Exception {
        String server = TestServer.get().baseUrl();
        // The logo is not JSON, so parsing fails and only onErrorGsonException runs; a 404 runs
        // only onError, with the status code in its message.
        assertEquals("[gson]", request(server + "/img/logo.png").toString());
        assertEquals("[error 服务器错误(404)]", request(server + "/missing").toString());
    }

    @Test
    public void aSecondLoadShowsTheCachedListFirst() throws Exception {
        // The first load reaches the server and fills the cache.
        int rows = listRows();
        assertTrue(rows > 0);
        String server = System.getProperty(OkHttpClientManager.SERVER_PROPERTY);
        try {
            System.setProperty(OkHttpClientManager.SERVER_PROPERTY, deadServer());
            // With the server unreachable, the same rows still appear, so they come from the
            // cache.
            assertEquals(rows, listRows());
        } finally {
            System.setProperty(OkHttpClientManager.SERVER_PROPERTY, server);
        }
        assertEquals(rows, listRows());
        // Three loads leave exactly one cached row whose URL ends with the first page's query, so
        // a new answer replaces the stored one instead of adding another.
        assertEquals(1, DatabaseLoader.getDaoSession().getHttpBeanDao().queryBuilder()
                .where(HttpBeanDao.Properties.Url.like("%op=get_news_list&catid=10&keyword=&page=1")).count());
    }

    /** Opens the 要闻 list and counts its rows once it has some. */
    private static int listRows() throws InterruptedException {
        // Waits up to 200 × 20 ms = 4 s for the adapter to get items, returning 0 if none arrive.
        FPYaowenActivity list = start(FPYaowenActivity.class, null);
        RecyclerView view = (RecyclerView) list.findViewById(R.id.recycler_view);
        for (int i = 0; i < 200 && view.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return view.getAdapter().getItemCount();
    }
}
