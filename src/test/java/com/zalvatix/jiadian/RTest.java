/*
 * Checks under Robolectric that the generated resource class matches the packaged resources: app
 * label and icon, every declared id, an inflated update dialog and a download notification applied
 * through RemoteViews. All tests read resources through the shared application field. The text
 * helper casts a found view to TextView, so a missing id fails with a NullPointerException.
 */
package com.zalvatix.jiadian;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appLoadsWithItsLabelAndIcon() {
        assertEquals("jiadian", app.getApplicationInfo().loadLabel(app.getPackageManager()));
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
    }

    @Test
    public void everyIdResolvesToItsNamedResource() throws Exception {
        Resources res = app.getResources();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Fields of the nested R classes are static ints, so getInt(null) reads them
                // without an instance.
                int id = field.getInt(null);
                // The id must map back to the same entry name and to a type named like its nested
                // class, e.g. R.drawable.icon reports entry icon and type drawable.
                assertEquals(field.getName(), res.getResourceEntryName(id));
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                if (type == R.drawable.class) assertNotNull(res.getDrawable(id, null));
                count++;
            }
        }
        // Pins the total field count across all nested classes, so adding or removing any resource
        // makes this fail.
        assertEquals(72, count);
        assertEquals("Paused ", res.getString(R.string.umeng_common_pause_notification_prefix));
    }

    @Test
    public void updateDialogInflatesWithItsViews() {
        View dialog = LayoutInflater.from(app).inflate(R.layout.umeng_update_dialog, null);
        assertTrue(dialog.findViewById(R.id.umeng_update_id_check) instanceof CheckBox);
        assertEquals("Update now", text(dialog, R.id.umeng_update_id_ok));
        ((TextView) dialog.findViewById(R.id.umeng_update_content)).setText("Fixes");
        assertEquals("Fixes", text(dialog, R.id.umeng_update_content));
    }

    @Test
    public void downloadNotificationAppliesThroughRemoteViews() {
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.umeng_common_download_notification);
        views.setTextViewText(R.id.umeng_common_title, "jiadian");
        views.setProgressBar(R.id.umeng_common_progress_bar, 100, 40, false);
        // apply inflates the layout and replays the queued text and progress actions onto real
        // views.
        View shown = views.apply(app, null);
        View controls = shown.findViewById(R.id.umeng_common_notification_controller);
        assertTrue(controls.findViewById(R.id.umeng_common_rich_notification_continue) instanceof Button);
        View notification = shown.findViewById(R.id.umeng_common_notification);
        assertEquals("jiadian", text(notification, R.id.umeng_common_title));
        // The progress of 40 out of a max of 100, set as a RemoteViews action, must survive apply.
        assertEquals(40, ((ProgressBar) notification.findViewById(R.id.umeng_common_progress_bar)).getProgress());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
