/*
 * A tiny game screen wired to the Dayz facade: onCreate builds a status line, one button per SDK
 * call and a banner container, then calls gameInit, and the lifecycle methods forward to Dayz.
 * Every callback is appended to the status line and printed, which is what an ExampleMain run
 * shows on stdout.
 */
package com.evrimex.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrimex.base.data.BannerConfig;
import com.evrimex.base.interf.listener.IUnlockRewardListener;
import com.evrimex.core.ovm.interf.IOVMADListener;
import com.evrimex.dev.Dayz;

import java.util.Collections;

/**
 * The example game's activity: starts the SDK, forwards its lifecycle, and has a button for each
 * job; what the SDK reports shows in the status line.
 */
public class ExampleActivity extends Activity {
    /**
     * Public so tests can read the status line's parent and put banners into the container.
     */
    public TextView status;
    public FrameLayout bannerContainer;

    /**
     * One listener serves every ad button, so the status line shows results in press order.
     */
    private final IOVMADListener listener = new IOVMADListener() {
        @Override
        public void onAdShow() {
            report("ad show");
        }

        @Override
        public void onAdClose() {
            report("ad close");
        }

        @Override
        public void onAdFail(int code, String msg) {
            report("ad fail " + code + " " + msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        root.addView(status);
        addButton(root, "Reward", () -> Dayz.getInstance().showGameReward("plan_main", listener));
        addButton(root, "Video", () -> Dayz.getInstance().showGameVideo("inter_full_default", listener));
        addButton(root, "Native", () -> Dayz.getInstance().showGameVideo("native_template", listener));
        // A refresh time of 30, unlike the 0 the tests mostly pass, so this banner refreshes on
        // its period.
        addButton(root, "Banner", () -> Dayz.getInstance().showBanner(new BannerConfig(bannerContainer, Gravity.BOTTOM, 30)));
        addButton(root, "Hide banner", () -> Dayz.getInstance().hideBanner());
        addButton(root, "Unlock", () -> Dayz.getInstance().playADAndUnlockReward("house_1",
                android.R.drawable.ic_dialog_info, new IUnlockRewardListener() {
                    @Override
                    public void onUnlockSuccess(String gameItemId) {
                        report("unlocked " + gameItemId);
                    }

                    @Override
                    public void onUnlockFail(String gameItemId, String msg) {
                        report("unlock failed " + gameItemId + " " + msg);
                    }
                }));
        addButton(root, "Report", () -> Dayz.getInstance().uMengReport("level_end", Collections.singletonMap("level", 3)));
        // The activity finishes only from inside the SDK's exit callback.
        addButton(root, "Exit", () -> Dayz.getInstance().userExit(() -> {
            report("exit");
            finish();
        }));
        bannerContainer = new FrameLayout(this);
        // A fixed strip 150 px high below the buttons, where banners go.
        root.addView(bannerContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150));
        // The layout is set before gameInit, so the content view already holds this root when the
        // SDK adds and then removes its splash; tests expect only this root to remain.
        setContentView(root);
        Dayz.getInstance().gameInit(this);
    }

    private void addButton(LinearLayout root, String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        root.addView(button);
    }

    private void report(String line) {
        status.append(line + "\n");
        // Printed too, so the stdout of a Robolectric run shows each line.
        System.out.println("example: " + line);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Dayz.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics tests rely on this hand-off to make UMeng write.
        Dayz.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Dayz.getInstance().onDestroy();
    }
}
