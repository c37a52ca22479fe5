// App Inventor stand-in.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import java.util.HashMap;

public class Form extends Activity implements ComponentContainer {
    private final HashMap<Integer, ActivityResultListener> listeners = new HashMap<>();
    private int lastRequestCode;

    public Activity $context() {
        return this;
    }

    public Form $form() {
        return this;
    }

    public int registerForActivityResult(ActivityResultListener listener) {
        listeners.put(++lastRequestCode, listener);
        return lastRequestCode;
    }

    public void unregisterForActivityResult(ActivityResultListener listener) {
        listeners.values().remove(listener);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listeners.containsKey(requestCode)) {
            listeners.get(requestCode).resultReturned(requestCode, resultCode, data);
        }
    }

    public String getOpenAnimType() {
        return "default";
    }

    // An app's screen handles its events here.
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        return false;
    }

    public void dispatchErrorOccurredEvent(Component component, String functionName, int errorNumber) {
        // Unlike App Inventor, no error message text is built, so dispatchEvent gets only the
        // function name and number.
        dispatchEvent(component, "ErrorOccurred", functionName, errorNumber);
    }
}
