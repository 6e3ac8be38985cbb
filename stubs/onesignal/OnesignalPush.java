// Stand-in for the OnesignalPush extension and the OneSignal service behind it: subscribes this device,
// keeps its external id and posts sent notifications on the device itself.
package onesignal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import java.util.UUID;

public class OnesignalPush implements Component {
   private static final String CHANNEL = "onesignal";
   private final Form form;
   private String appId = "";
   private String restApiKey = "";
   private String playerId = "";
   private String pushToken = "";
   private boolean subscribed;
   private String externalId = "";
   private int sent;

   public OnesignalPush(Form form) {
      this.form = form;
   }

   public Form getDispatchDelegate() {
      return form;
   }

   public void AppId(String appId) {
      this.appId = appId;
   }

   public void RestApiKey(String restApiKey) {
      this.restApiKey = restApiKey;
   }

   public void Subscribe() {
      subscribed = !appId.isEmpty();
      // The player id and push token are random UUIDs made on the device, not ids that OneSignal
      // assigns on registering it.
      playerId = subscribed ? UUID.randomUUID().toString() : "";
      pushToken = subscribed ? UUID.randomUUID().toString() : "";
      OnSubscribed(playerId, pushToken, subscribed);
   }

   public void Unsubscribe() {
      subscribed = false;
      OnSubscribed(playerId, pushToken, false);
   }

   public void SendNotification(String title, String message) {
      if (restApiKey.isEmpty()) {
         NotificationSendFailed("REST API key is missing");
      } else if (message.isEmpty()) {
         NotificationSendFailed("Message is empty");
      } else if (!subscribed) {
         NotificationSendFailed("No device is subscribed");
      } else {
         NotificationManager manager = form.getSystemService(NotificationManager.class);
         manager.createNotificationChannel(new NotificationChannel(CHANNEL, "OneSignal", NotificationManager.IMPORTANCE_DEFAULT));
         // Posts only on this device, numbered by the send count, where OneSignal would deliver
         // through its servers.
         manager.notify(++sent, new Notification.Builder(form, CHANNEL)
               .setSmallIcon(android.R.drawable.ic_dialog_info)
               .setContentTitle(title)
               .setContentText(message)
               .build());
         // This response is built here with a random id and always one recipient, not returned by
         // OneSignal.
         NotificationSent("{\"id\":\"" + UUID.randomUUID() + "\",\"recipients\":1}");
      }
   }

   public void SetExternalId(String id) {
      if (id.isEmpty()) {
         ExternalIdFailed("External id is empty");
      } else {
         externalId = id;
         ExternalIdSuccess(id);
      }
   }

   public void RemoveExternalId() {
      if (externalId.isEmpty()) {
         ExternalIdFailed("No external id is set");
      } else {
         externalId = "";
         ExternalIdSuccess("");
      }
   }

   public void OnSubscribed(String playerId, String pushToken, boolean subscribed) {
      EventDispatcher.dispatchEvent(this, "OnSubscribed", playerId, pushToken, subscribed);
   }

   /** Called by the push SDK when the user opens a delivered notification. */
   public void NotificationOpened(String title, String message) {
      EventDispatcher.dispatchEvent(this, "NotificationOpened", title, message);
   }

   public void NotificationSent(String response) {
      EventDispatcher.dispatchEvent(this, "NotificationSent", response);
   }

   public void NotificationSendFailed(String error) {
      EventDispatcher.dispatchEvent(this, "NotificationSendFailed", error);
   }

   public void ExternalIdSuccess(String id) {
      EventDispatcher.dispatchEvent(this, "ExternalIdSuccess", id);
   }

   public void ExternalIdFailed(String error) {
      EventDispatcher.dispatchEvent(this, "ExternalIdFailed", error);
   }
}
