/*
 * Stand-in for AndroidX core's AccessibilityViewCommand, whose AAR form takes two arguments.
 */
package androidx.core.view.accessibility;

import android.view.View;

/**
 * Command run by an accessibility action on a view.
 */
public interface AccessibilityViewCommand {

    /**
     * Run the command
     */
    boolean perform(View view);
}
