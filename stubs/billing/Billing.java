/*
 * Stand-in for the payment services (Alipay and WeChat Pay, billing services that can't be had
 * here). It answers unpaid (the user left the payment) unless a test's own call has set it to pay;
 * no start, setting or default makes it pay. A paid answer is first reported to the backend
 * stand-in (pay/notify), as the payment service notifies the app's server.
 */
package billing;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Billing {
    private static boolean paid;

    private Billing() {
    }

    /** for tests only: whether the next payments succeed */
    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /** the payment services' own call: pays the trade when set to pay; true when it was paid */
    public static boolean pay(String tradeNo) {
        if (!paid) {
            return false;
        }
        String server = System.getProperty("wljy.server", System.getenv("WLJY_SERVER"));
        Request request = new Request.Builder().url((server == null ? "http://127.0.0.1:8088/" : server) + "pay/notify")
                .post(new FormBody.Builder().add("trade_no", tradeNo).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }
}
