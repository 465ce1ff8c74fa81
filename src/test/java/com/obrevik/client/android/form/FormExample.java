/*
 * Shows the whole form flow without assertions. It puts a FormDisplay into a Robolectric activity
 * and registers a callback that prints the submitted form's response and errors. It then submits
 * twice: first with the name empty and a malformed address, then after filling the name and a
 * valid address. The console therefore shows the output of both submits in turn.
 */
package com.obrevik.client.android.form;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obrevik.admission.R;
import com.obrevik.client.android.form.formitemviews.AbstractFormItemView;
import com.obrevik.client.common.itformbuilder.ITForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Example of the form library (README: mvn test -Dtest=FormExample): a form from JSON shown in an
 * activity, filled in, submitted twice, printing the response and the errors.
 */
@RunWith(RobolectricTestRunner.class)
public class FormExample {

    private static final String FORM = "["
            + "{\"type\":\"text\",\"name\":\"name\",\"value\":\"\",\"label\":\"Name\",\"required\":true},"
            + "{\"type\":\"email\",\"name\":\"email\",\"value\":\"\",\"label\":\"E-mail\"},"
            + "{\"type\":\"number\",\"name\":\"guests\",\"value\":\"1\",\"label\":\"Guests\",\"min\":1,\"max\":10}]";

    @Test
    public void example() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(layout);

        // The display builds one view per item, and the keys of these views are the item names
        // plus "_1".
        final FormDisplay display = new FormDisplay(activity);
        display.setSubmitCallback(new FormDisplay.FormSubmitCallback() {
            @Override
            public void formSubmitted(ITForm form, Map<String, AbstractFormItemView> views) {
                System.out.println("response: " + form.getResponse());
                System.out.println("errors:   " + form.getErrors());
            }
        });
        // The ITForm returned here is not kept; the callback receives it on each submit.
        display.display(FORM, layout);

        ((EditText) display.getFormItemViews().get("email_1").getItemView().findViewById(R.id.formitemValue)).setText("not an e-mail");
        // First submit: name is required but empty, and the address is not an e-mail, so both
        // should show up among the errors.
        layout.findViewById(R.id.formitemSubmitButton).performClick();

        ((EditText) display.getFormItemViews().get("name_1").getItemView().findViewById(R.id.formitemValue)).setText("Anna");
        ((EditText) display.getFormItemViews().get("email_1").getItemView().findViewById(R.id.formitemValue)).setText("anna@example.com");
        // Second submit, on the same views: guests keeps its starting value of 1, which lies
        // within its min of 1 and max of 10.
        layout.findViewById(R.id.formitemSubmitButton).performClick();
    }
}
