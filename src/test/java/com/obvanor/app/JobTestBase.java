package com.obvanor.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvanor.app.base.BaseApplication;
import com.obvanor.app.config.AppConfig;
import com.obvanor.app.config.ConfigManager;
import com.obvanor.app.login.bean.SmsCodeType;
import com.obvanor.app.net.login.SendSmsCodeRequest;
import com.obvanor.app.net.login.SetInitInfoRequest;
import com.obvanor.app.net.login.VerifySmsCodeRequest;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, started once on a free port of this machine
 * and named to the app by the server-address setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // each Robolectric sandbox (one per configuration) loads this class anew, with a server of its own
        if (server == null) {
            server = new StubServer(0);
            server.start();
        }
        System.setProperty("obvanor.server", server.getBaseUrl());
    }

    /** Runs the main looper until the condition holds: replies come from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sends a request of the app's own and waits for its reply: the success data, or an AssertionError. */
    protected static <T, R extends BaseHttpRequest<T>> T await(R request, Consumer<R> send) {
        Object[] reply = new Object[1];
        request.setListener(new BaseHttpRequest.IRequestListener<T>() {
            @Override
            public void onSuccess(T data) {
                reply[0] = new Object[]{data};
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                reply[0] = new AssertionError(msg + " (" + errorCode + ")");
            }
        });
        send.accept(request);
        waitUntil(() -> reply[0] != null);
        if (reply[0] instanceof AssertionError) {
            throw (AssertionError) reply[0];
        }
        return (T) ((Object[]) reply[0])[0];
    }

    /**
     * Logs in as the app does (SMS code, then the card when a name is given) and leaves the launcher's
     * first-launch flag cleared; the login state is what the app saved.
     */
    protected static void login(String mobile, String name) {
        android.content.Context context = BaseApplication.getAppContext();
        ConfigManager.getInstance().logout(context);
        AppConfig.getInstance(context).setFirst(false);
        await(new SendSmsCodeRequest(context), r -> r.sendSmsCode(mobile, SmsCodeType.LOGIN));
        await(new VerifySmsCodeRequest(context), r -> r.verifySmsCode(mobile, SmsCodeType.LOGIN, server.smsCode(mobile)));
        if (name != null) {
            await(new SetInitInfoRequest(context), r -> r.createCard(name, 1, "签名", 1));
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(BaseApplication.getAppContext(), type));
    }

    /** The class name of the activity the given one started last, or null. */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The texts of the given view in the RecyclerView's rows (each bound by its adapter), joined by "|". */
    @SuppressWarnings("unchecked")
    protected static String rows(RecyclerView list, int count, int textId) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        waitUntil(() -> adapter.getItemCount() == count);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.append(i == 0 ? "" : "|").append(((TextView) row.itemView.findViewById(textId)).getText());
        }
        return texts.toString();
    }

    /** The row at that adapter position once laid out on screen. */
    protected static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity the given one started last, with its intent. */
    protected static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static boolean enabled(Activity activity, int id) {
        return activity.findViewById(id).isEnabled();
    }

    /** Writes a PNG of the activity's window (the test class runs in NATIVE graphics mode). */
    protected static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
    }
}
