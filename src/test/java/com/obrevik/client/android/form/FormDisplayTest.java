/*
 * Robolectric tests that render JSON form descriptions with FormDisplay into a LinearLayout inside
 * a real activity. They fill the item views as a user would, by typing into fields, answering the
 * number, date and select dialogs and ticking checkboxes and radio buttons, then press the submit
 * button and read the ITForm that the submit callback receives. The helpers share state: show()
 * builds the activity, layout and display once per test and reuses them for a second form, item()
 * finds an item's view by its key (the name plus "_1" in these forms), and submit() clicks the
 * button inside the layout. Answers come back as a Jackson JsonNode keyed by the plain field name.
 */
package com.obrevik.client.android.form;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.obrevik.admission.R;
import com.obrevik.client.common.itformbuilder.ITForm;
import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormDisplayTest {

    /**
     * One item of each type. The group has only a label, name is the only required item, guests
     * starts at 2 within 1 to 10, and the checkbox's value is "yes".
     */
    private static final String ALL_TYPES = "["
            + "{\"type\":\"group\",\"label\":\"Visitor\"},"
            + "{\"type\":\"text\",\"name\":\"name\",\"value\":\"\",\"label\":\"Name\",\"required\":true},"
            + "{\"type\":\"email\",\"name\":\"email\",\"value\":\"\",\"label\":\"E-mail\"},"
            + "{\"type\":\"tel\",\"name\":\"phone\",\"value\":\"\",\"label\":\"Phone\"},"
            + "{\"type\":\"password\",\"name\":\"pin\",\"value\":\"\",\"label\":\"PIN\"},"
            + "{\"type\":\"multiline\",\"name\":\"note\",\"value\":\"\",\"label\":\"Note\"},"
            + "{\"type\":\"number\",\"name\":\"guests\",\"value\":\"2\",\"label\":\"Guests\",\"min\":1,\"max\":10},"
            + "{\"type\":\"date\",\"name\":\"day\",\"value\":\"\",\"label\":\"Day\"},"
            + "{\"type\":\"select\",\"name\":\"seat\",\"value\":\"\",\"label\":\"Seat\","
            + "\"options\":[{\"value\":\"a\",\"name\":\"Stalls\"},{\"value\":\"b\",\"name\":\"Balcony\"}]},"
            + "{\"type\":\"checkbox\",\"name\":\"news\",\"value\":\"yes\",\"label\":\"Newsletter\"},"
            + "{\"type\":\"radio\",\"name\":\"meal\",\"value\":\"\",\"label\":\"Meal\","
            + "\"options\":[{\"value\":\"v\",\"name\":\"Veggie\"},{\"value\":\"m\",\"name\":\"Meat\"}]}]";

    private LinearLayout layout;
    private FormDisplay display;
    /**
     * Set by the submit callback; it stays null until a submit runs.
     */
    private ITForm submitted;

    private ITForm show(String json) throws IOException {
        // JUnit makes a new instance for each test, so display is null at the start of every test,
        // and a second show() in the same test reuses this activity and layout.
        if (display == null) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            activity.setContentView(layout);
            display = new FormDisplay(activity);
            display.setSubmitCallback(new FormDisplay.FormSubmitCallback() {
                public void formSubmitted(ITForm form, java.util.Map views) {
                    submitted = form;
                }
            });
        }
        // The returned ITForm is the one built from this JSON, whose items the last test reads
        // directly.
        return display.display(json, layout);
    }

    private View item(String key) {
        // An unknown key gives null from the map, and this line then throws.
        return display.getFormItemViews().get(key).getItemView();
    }

    /**
     * This writes into the value field directly, with no dialog, so it also works on the number
     * item when a test needs a value out of range.
     */
    private void type(String key, String text) {
        ((EditText) item(key).findViewById(R.id.formitemValue)).setText(text);
    }

    private void submit() {
        layout.findViewById(R.id.formitemSubmitButton).performClick();
    }

    @Test
    public void aFormOfEachItemTypeIsFilledAndSubmitted() throws Exception {
        show(ALL_TYPES);
        type("name_1", "Anna");
        type("email_1", "anna@example.com");
        type("phone_1", "+36 1 234 5678");
        type("pin_1", "1234");
        type("note_1", "Wheelchair");

        item("guests_1").findViewById(R.id.formitemValue).performClick();
        // Clicking the value opens a dialog, and getLatestDialog returns the one shown most
        // recently.
        Dialog numbers = ShadowDialog.getLatestDialog();
        ((NumberPicker) numbers.findViewById(R.id.formitemNumberDialogPicker)).setValue(3);
        numbers.findViewById(R.id.formitemNumberDialogOk).performClick();

        item("day_1").findViewById(R.id.formitemValue).performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Android's date picker counts months from 0, so 11 is the twelfth month, which the
        // response must show as 12 in yyyy-MM-dd form.
        day.updateDate(2026, 11, 24);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This runs whatever the dialog posted to the main looper, so the chosen day is in place
        // before the next item is touched.
        shadowOf(Looper.getMainLooper()).idle();

        item("seat_1").findViewById(R.id.formitemValue).performClick();
        Dialog seats = ShadowDialog.getLatestDialog();
        ListView options = (ListView) seats.findViewById(R.id.formitemSelectList);
        // Under Robolectric a ListView has no child views until populateItems lays them out, and
        // without it getChildAt returns null.
        shadowOf(options).populateItems();
        // Child 1 is the second option, Balcony, whose value "b" the response must carry.
        options.getChildAt(1).performClick();
        seats.findViewById(R.id.formitemSelectDialogOk).performClick();

        ((CheckBox) ((LinearLayout) item("news_1").findViewById(R.id.formitemCheckboxGroup)).getChildAt(0)).setChecked(true);
        ((RadioButton) ((RadioGroup) item("meal_1").findViewById(R.id.formitemRadioGroup)).getChildAt(1)).setChecked(true);
        submit();

        JsonNode response = submitted.getResponse();
        assertEquals("Anna", response.get("name").asText());
        assertEquals("anna@example.com", response.get("email").asText());
        assertEquals("+36 1 234 5678", response.get("phone").asText());
        assertEquals("1234", response.get("pin").asText());
        assertEquals("Wheelchair", response.get("note").asText());
        assertEquals(4, response.get("guests").asInt());
        assertEquals("2026-12-24", response.get("day").asText());
        assertEquals("b", response.get("seat").asText());
        assertEquals("yes", response.get("news").asText());
        assertEquals("m", response.get("meal").asText());
        // A group item only adds a label and puts no key in the response.
        assertFalse(response.has("group"));
    }

    @Test
    public void aRequiredFieldLeftEmptyGivesItsError() throws Exception {
        show(ALL_TYPES);
        submit();
        // A failed validation leaves the response null and lists the keys of the failing items in
        // getErrors.
        assertNull(submitted.getResponse());
        assertTrue(submitted.getErrors().contains("name_1"));
    }

    @Test
    public void aNumberOutOfRangeAndABadEmailAreRefused() throws Exception {
        show(ALL_TYPES);
        type("name_1", "Anna");
        // 20 is above the item's max of 10.
        type("guests_1", "20");
        type("email_1", "not-an-email");
        submit();
        // Exactly two errors are expected: name is filled, and the other empty items are not
        // required.
        assertEquals(2, submitted.getErrors().size());
        assertTrue(submitted.getErrors().contains("guests_1") && submitted.getErrors().contains("email_1"));
    }

    @Test
    public void aSecondFormStandsAloneAndKeepsWhatWasNotTouched() throws Exception {
        show(ALL_TYPES);
        // A second form is shown on the same display and layout.
        show("[{\"type\":\"text\",\"name\":\"email_confirm\",\"value\":\"a@b.c\",\"label\":\"Again\"},"
                + "{\"type\":\"email\",\"name\":\"email\",\"value\":\"a@b.c\",\"label\":\"E-mail\"},"
                + "{\"type\":\"date\",\"name\":\"day\",\"value\":\"2026-12-24\",\"label\":\"Day\"},"
                + "{\"type\":\"checkbox\",\"name\":\"news\",\"value\":\"yes\",\"label\":\"News\",\"tooltip\":\"[b]Weekly[/b]\"}]");
        // The second form also has an email item, and its key is expected to be email_1 again, so
        // numbering starts anew for each form instead of going on from the first.
        assertTrue(display.getFormItemViews().containsKey("email_1"));
        // The tooltip markup is expected to be stripped, leaving only the plain text.
        assertEquals("Weekly", ((TextView) item("news_1").findViewById(R.id.formitemTooltip)).getText().toString());
        // Nothing is typed, so the values from the JSON must reach the response unchanged.
        submit();
        JsonNode response = submitted.getResponse();
        assertEquals("a@b.c", response.get("email").asText());
        assertEquals("2026-12-24", response.get("day").asText());
    }

    @Test
    public void aStoredOtherAnswerIsEditableAndReadsTheSameEachTime() throws Exception {
        // The stored radio value Fish is not one of the options, and with other_option set it is
        // expected to land in the enabled "other" field.
        ITForm form = show("[{\"type\":\"radio\",\"name\":\"meal\",\"value\":\"Fish\",\"label\":\"Meal\",\"other_option\":true,"
                + "\"options\":[{\"value\":\"v\",\"name\":\"Veggie\"}]},"
                + "{\"type\":\"select\",\"name\":\"colour\",\"value\":[\"Red\",\"r\",\"Teal\"],\"label\":\"Colour\","
                + "\"multiple\":true,\"other_option\":true,\"options\":[{\"value\":\"r\",\"name\":\"Red\"}]}]");
        assertTrue(item("meal_1").findViewById(R.id.formitemOtherValue).isEnabled());

        AbstractFormItem colour = form.getFormItems().get("colour_1");
        // From Red, r and Teal the expected reading is "r, Teal": the name Red resolves to option
        // r, which is then listed once, and Teal, not an option, stays as the other answer.
        assertEquals("r, Teal", colour.getValueAsString());
        // A second read must give the same text, so reading must not change the stored value.
        assertEquals("r, Teal", colour.getValueAsString());
    }
}
