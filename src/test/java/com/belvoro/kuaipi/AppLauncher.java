/*
 * main runs this class's only test through JUnitCore and turns the result into the process exit
 * status. start walks the screens in order, taking each new screen from the intent the previous
 * one started (AppTest.next) and waiting on the main looper where a server reply decides what
 * comes next. show prints the activity's class name and hands its decor view to save. save renders
 * any view into an ARGB bitmap and writes it as a PNG named after the step.
 */
package com.belvoro.kuaipi;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belvoro.kuaipi.activity.LoginActivity;
import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would, against the server stand-in: the start screen, its agreement, the login
 * screen and the main screen. Saves a picture of each screen under target/screens/ and prints which
 * activity is showing. Run from main with JUnit's runner (scripts/start.sh).
 */
public class AppLauncher extends AppTest {

    public static void main(String[] args) {
        // Each failure is printed as its stack trace, and the exit status is 0 only when every
        // test passed.
        Result r = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StartActivity start = launch(StartActivity.class);
        show(start, "1-start");
        // The agreement is a Dialog that is already up right after the start screen launches, so
        // the latest dialog is taken at this point.
        Dialog agreement = ShadowDialog.getLatestDialog();
        save(agreement.getWindow().getDecorView(), "2-agreement");
        agreement.findViewById(R.id.tv_dialogAgreement_confirm).performClick();
        // Moves the main looper's clock forward 1.6 s, so that work posted with a delay after
        // confirming runs before the started activity is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        LoginActivity login = next(start, LoginActivity.class);
        show(login, "3-login");
        ((android.widget.TextView) login.findViewById(R.id.et_login_company)).setText(StubServer.COMPANY);
        ((android.widget.TextView) login.findViewById(R.id.et_login_accept)).setText(StubServer.ACCOUNT);
        ((android.widget.TextView) login.findViewById(R.id.et_login_password)).setText(StubServer.PASSWORD);
        click(login, R.id.tv_login_confirm);
        // The login reply arrives on another thread; waitFor keeps running the main looper until
        // the login screen is finishing.
        waitFor("login", () -> login.isFinishing());
        MainActivity main = next(login, MainActivity.class);
        waitFor("menu", () -> menu(main).getAdapter() != null && menu(main).getAdapter().getItemCount() > 0);
        show(main, "4-main");
    }

    private void show(Activity a, String name) throws Exception {
        System.out.println("showing: " + a.getClass().getSimpleName());
        save(a.getWindow().getDecorView(), name);
    }

    private void save(View v, String name) throws Exception {
        // A view that was never laid out reports 0×0. It is then measured within at most 1280×800
        // and laid out at its measured size.
        int w = v.getWidth() > 0 ? v.getWidth() : 1280, h = v.getHeight() > 0 ? v.getHeight() : 800;
        if (v.getWidth() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            // Bitmap.createBitmap rejects a zero width or height, so each side is at least 1
            // pixel.
            w = Math.max(1, v.getMeasuredWidth());
            h = Math.max(1, v.getMeasuredHeight());
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream o = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
