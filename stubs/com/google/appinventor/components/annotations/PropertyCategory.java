// App Inventor stand-in.
package com.google.appinventor.components.annotations;

public enum PropertyCategory {
    BEHAVIOR
}
