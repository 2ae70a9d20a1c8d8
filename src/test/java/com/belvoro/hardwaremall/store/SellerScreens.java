package com.belvoro.hardwaremall.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the store tests: gallery pictures, list rows, popups, fields. */
abstract class SellerScreens extends AppTest {

    /** Puts a picture into the device's Pictures folder, where the gallery stand-in picks from. */
    static void picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
    }

    /** Taps "相册" on the picture popup that is showing. */
    static void pickFromGallery() throws Exception {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pw_uploadPic_picture));
    }

    static View row(RecyclerView rv, int position, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps the view and returns the intent of the screen that the tap starts. */
    static Intent started(Activity a, int id) throws Exception {
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        click(a, id);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Opens the region picker (once the regions have come) and takes its first province, city and district. */
    static void chooseFirstRegion(Activity loc) throws Exception {
        waitFor(() -> {
            loc.findViewById(R.id.tv_locationSource_region).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish) != null;
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }

    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
