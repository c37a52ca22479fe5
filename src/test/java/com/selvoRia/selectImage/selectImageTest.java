/*
 * Robolectric tests that run selectImage on a Screen1 form, which logs every dispatched event to
 * the events string along with the current SelectImage value. pick() calls GetUriImage, takes the
 * intent that call started and sends back a result, with or without a data URI. Each test then
 * compares the exact events text, so the format of every logged line matters.
 */
package com.selvoRia.selectImage;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class selectImageTest {

    public static class Screen1 extends Form {
        selectImage selectImage1 = new selectImage(this);
        String events = "";

        @Override
        public boolean dispatchEvent(Component component, String eventName, Object... args) {
            String event = eventName + " " + selectImage1.SelectImage() + " " + List.of(args) + "\n";
            System.out.print(event);
            events += event;
            return true;
        }
    }

    private final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();

    private Intent pick(int resultCode, String uri) {
        screen.selectImage1.GetUriImage();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A null uri sends back a null data intent, not an intent without data.
        shadowOf(screen).receiveResult(pick, resultCode, uri == null ? null : new Intent(null, Uri.parse(uri)));
        return pick;
    }

    @Test
    public void pickImages() {
        // Setting the comma-separated uris system property replaces the two default URIs.
        for (String uri : System.getProperty("uris", "content://media/1,content://media/2").split(",")) {
            Intent pick = pick(RESULT_OK, uri);
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            assertEquals("image/*", pick.getType());
            assertEquals("AfterSelect " + uri + " []\n", screen.events);
            screen.events = "";
        }
    }

    @Test
    public void resultRulesOnDeleteAndNoGallery() {
        assertEquals("", screen.selectImage1.SelectImage());
        pick(RESULT_OK, "content://a");
        pick(RESULT_CANCELED, "content://b");
        // This call skips Form's request-code lookup, and the expected log shows it neither fires
        // an event nor changes SelectImage.
        screen.selectImage1.resultReturned(99, RESULT_OK, null);
        assertEquals("content://a", screen.selectImage1.SelectImage());
        // A null data intent still fires AfterSelect, which the log records with an empty
        // SelectImage.
        pick(RESULT_OK, null);
        screen.selectImage1.onDelete();
        // After onDelete this result is not logged.
        pick(RESULT_OK, "content://c");
        // With the check on, a pick intent that no activity resolves fails, which is logged as
        // ErrorOccurred with 601.
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.selectImage1.GetUriImage();
        assertEquals("AfterSelect content://a []\nAfterSelect  []\nErrorOccurred  [StartActivity, 601]\n", screen.events);
    }
}
