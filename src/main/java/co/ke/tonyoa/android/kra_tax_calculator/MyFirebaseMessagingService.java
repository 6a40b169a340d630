/*
 * Handles Firebase Cloud Messaging callbacks. When a new token arrives, it reads the saved
 * "calculation_type" string list and records each entry that names a known CalculationType through
 * AppUtils.recordCalculation.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.CalculationType;
import unnamed.AppUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            String data = "Message data payload: "
                    + remoteMessage.getData();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String text = remoteMessage.getNotification().getBody();
        }

    }
    @Override
    public void onNewToken(String token) {
        init();
        // Log calculation type from saved data
        for (String topic : AppUtils.getStringList(getApplicationContext(), "calculation_type")) {
            CalculationType type = null;
            switch (topic.toUpperCase()) {
                case "NET_PAY":
                    type = CalculationType.NET_PAY;
                    break;
                case "GROSS_PAY":
                    type = CalculationType.GROSS_PAY;
                    break;
                case "PRESUMPTIVE":
                    type = CalculationType.PRESUMPTIVE;
                    break;
                case "VAT":
                    type = CalculationType.VAT;
                    break;
                case "TOT":
                    type = CalculationType.TOT;
                    break;
                case "DUTY":
                    type = CalculationType.DUTY;
                    break;
                case "CGT":
                    type = CalculationType.CGT;
                    break;
                case "CORPORATE":
                    type = CalculationType.CORPORATE;
                    break;
            }
            // Unmatched entries are skipped, so stored strings outside the listed names are never
            // recorded.
            if (type != null) {
                AppUtils.recordCalculation(getApplicationContext(), type);
            }
        }
    }

    public final void init() {
    }

}
