/*
 * Robolectric tests of the messaging service. One test checks that a new token makes the service
 * record the saved calculation types again. The other feeds the service a message that carries
 * both data and a notification.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Test
    public void newTokenRecordsTheKnownSavedTypesAgain() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes the set at once, before the service reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putStringSet("calculation_type", new HashSet<>(Arrays.asList("vat", "bogus", "Cgt"))).commit();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token");
        // Saved entries that match a calculation type regardless of case are added again in upper
        // case: "vat" becomes "VAT" and "Cgt" becomes "CGT". Unknown and original entries stay.
        assertEquals(new HashSet<>(Arrays.asList("vat", "bogus", "Cgt", "VAT", "CGT")),
                new HashSet<>(AppUtils.getStringList(context, "calculation_type")));
    }

    @Test
    public void messageWithDataAndNotificationIsTakenQuietly() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("rate", "16");
        // The "gcm.n." keys make the message carry a notification, which is why only "rate" counts
        // as data.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "New rates");
        RemoteMessage message = new RemoteMessage(bundle);
        assertEquals("New rates", message.getNotification().getBody());
        assertEquals(1, message.getData().size());
        // No assert follows: the test passes if handling the message throws nothing.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }
}
