/*
 * Lets the user pick an image through the system picker and exposes the chosen image's URI to App
 * Inventor blocks. GetUriImage registers this component with the form for activity results and
 * launches an ACTION_PICK intent limited to image types. The form then calls resultReturned, which
 * keeps the returned Intent on success and raises AfterSelect. The SelectImage property reads the
 * URI string from that stored Intent.
 */
package com.selvoRia.selectImage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.ActivityResultListener;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Deleteable;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.AnimationUtil;

@DesignerComponent(version = 1, category = ComponentCategory.EXTENSION, nonVisible = true, iconName = "https://drive.google.com/open?id=ICON_FILE_ID", designerHelpDescription = "This extension is special for cutting pictures")
@SimpleObject(external = true)


public class selectImage extends AndroidNonvisibleComponent implements ActivityResultListener, Component, Deleteable {

    private final ComponentContainer container;
    /**
     * Zero means not yet registered; the form assigns a code on the first GetUriImage call, and
     * every later call reuses it.
     */
    private int requestCode;
    // the result data of this activity
    private Intent resultIntent;

    public selectImage(ComponentContainer container)
    {
        // The superclass keeps the form as the form field, which is used below for result
        // registration and error events.
        super(container.$form());
        this.container = container;

    }

    @SimpleEvent(description = "Event raised after this image crop returns.")
    public void AfterSelect()
    {
        EventDispatcher.dispatchEvent(this, "AfterSelect");
    }

    @SimpleProperty(category = PropertyCategory.BEHAVIOR)
    public String SelectImage()
    {
        String url = "";
        // Before any successful pick, or when the returned Intent has no data URI, the property
        // yields an empty string.
        if (resultIntent != null)
        {
            url = resultIntent.getDataString();
            if (url != null)
                return url;
        }
        return "";
    }

    @SimpleFunction(description = "Start the activity corresponding to this image crop.")
    public void GetUriImage(){

        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        // Registering only on the first call keeps a single request code for this component
        // instead of registering again on each launch.
        if (this.requestCode == 0) {
            this.requestCode = form.registerForActivityResult(this);
        }
        // 602 / 601 are the runtime's error codes for a missing intent / no matching activity
        if (intent == null) {
            form.dispatchErrorOccurredEvent(this, "StartActivity", 602);
        }else {
            try {
                container.$context().startActivityForResult(intent, this.requestCode);
                // The form's configured open animation is applied after launching, so the picker's
                // entrance matches the app's screen transitions.
                String openAnimType = container.$form().getOpenAnimType();
                AnimationUtil.ApplyOpenScreenAnimation(container.$context(), openAnimType);
            } catch (ActivityNotFoundException e) {
                form.dispatchErrorOccurredEvent(this, "StartActivity", 601);
            }
        }
    }

    @Override
    public void resultReturned(int requestCode, int resultCode, Intent data)
    {
        // Results carrying another component's request code are ignored.
        if (requestCode == this.requestCode)
        {
            Log.i("selectImage", "resultReturned - resultCode = " + resultCode);
            // A cancelled pick leaves the earlier resultIntent untouched and raises no event, so
            // SelectImage still returns the previous choice.
            if (resultCode == Activity.RESULT_OK)
            {
                resultIntent = data;
                AfterSelect();
            }
        }
    }

    /**
     * Deleteable implementation
     */
    @Override
    public void onDelete() {
        // Unregistering stops the form from routing activity results to a deleted component.
        form.unregisterForActivityResult(this);
    }
}
