// App Inventor stand-in.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;

public class AnimationUtil {
    /**
     * This stub applies no transition, unlike App Inventor.
     */
    public static void ApplyOpenScreenAnimation(Activity activity, String animType) {
    }
}
