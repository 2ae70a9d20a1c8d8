package com.belvoro.hardwaremall.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests: typing into a field, reading a text, the next screen started. */
abstract class AccountTest extends AppTest {
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String userId() {
        return SharedPreferenceUtil.getStringData("userId");
    }

    /** The screen the activity started last, checked to be of the given class. */
    static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
