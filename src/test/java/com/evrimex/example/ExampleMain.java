/*
 * Smoke run of the example game: presses every button in layout order, confirming any dialog, then
 * pauses and prints the events UMeng stored.
 */
package com.evrimex.example;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evrimex.dev.ExampleTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the example game under Robolectric and presses each of its buttons, confirming any
 * dialog: mvn -q test -Dtest=ExampleMain -Drobolectric.logging=stdout
 */
public class ExampleMain extends ExampleTestBase {
    @Test
    public void run() throws InterruptedException {
        ViewGroup root = (ViewGroup) start().status.getParent();
        // Lets gameInit's loads finish before the first press.
        idle();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button) {
                System.out.println("example: press " + ((Button) child).getText());
                child.performClick();
                idle();
                // Only a showing AlertDialog is confirmed, such as the unlock's; a dialog left
                // over from an earlier press is skipped.
                if (ShadowDialog.getLatestDialog() instanceof AlertDialog dialog && dialog.isShowing()) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    idle();
                }
            }
        }
        // the system pauses the finished activity; UMeng then writes what it holds
        controller.pause();
        // Waits up to 10 s for level_end, so the full list printed next includes it.
        umengRows(controller.get(), "select __e from __et where __e = ?", "level_end");
        System.out.println("example: UMeng's ua.db holds " + umengRows(controller.get(), "select __e from __et"));
    }
}
