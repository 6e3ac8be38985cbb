/*
 * Drives the OneSignalPush screen under Robolectric through its buttons, the events of
 * OnesignalPush1 and the Scheme procedures the form exposes, and checks what lands in the labels,
 * the notification manager and the alert dialog. Each test gets a fresh screen from start, already
 * subscribed by Initialize.
 */
package io.zaldatec.paulo_cordeiro.Copipelago_V4_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OneSignalPushTest {
   /**
    * Loose id pattern: any 36 lower-case hex digits and dashes, dash positions unchecked.
    */
   private static final String UUID = "[0-9a-f-]{36}";
   private OneSignalPush form;

   // A Scheme procedure of two arguments that keeps what it is given; it refuses any other count.
   static class Recorder extends ModuleBody {
      final List<Object> got = new ArrayList<>();

      /**
       * Accepts any two arguments: they are kept in the context, pc 2 selects apply2, and 0 means
       * accepted; other counts fall to ModuleBody's refusals.
       */
      public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
         context.value1 = arg1;
         context.value2 = arg2;
         context.pc = 2;
         return 0;
      }

      public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
         got.add(arg1);
         got.add(arg2);
         return Values.empty;
      }
   }

   @Before
   public void start() {
      // setup runs onCreate, hence $define and Initialize, before each test.
      form = Robolectric.buildActivity(OneSignalPush.class).setup().get();
   }

   private String shown() {
      return form.Legenda2.Text();
   }

   @Test
   public void launcherStartsTheScreenSubscribed() {
      Context context = RuntimeEnvironment.getApplication();
      assertEquals(OneSignalPush.class.getName(),
            context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
      // Both ids must match the pattern, showing the subscription finished during setup.
      assertTrue(form.Legenda1.Text().matches("Inscrito: true\nPlayer ID: " + UUID + "\nToken: " + UUID));
   }

   @Test
   public void sendPostsTheNotificationOnTheDevice() {
      form.CaixaDeTexto1.Text("Olá");
      form.CaixaDeTexto2.Text("Mundo");
      form.Botão1.getView().performClick();
      // The notification manager's shadow records what was posted on this device.
      List<Notification> posted = shadowOf(form.getSystemService(NotificationManager.class)).getAllNotifications();
      assertEquals(1, posted.size());
      assertEquals("Olá", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
      assertEquals("Mundo", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
      assertTrue(shown().matches("Notificação enviada: \\{\"id\":\"" + UUID + "\",\"recipients\":1\\}"));

      // With the message emptied, the same button must now give the send-failed text.
      form.CaixaDeTexto2.Text("");
      form.Botão1.getView().performClick();
      assertEquals("Falha no envio: Message is empty", shown());
   }

   @Test
   public void cancelledSubscriptionCannotBeSentTo() {
      // Index 1 is the Player ID line, which must stay the same after unsubscribing while the
      // first line turns false.
      String player = form.Legenda1.Text().split("\n")[1];
      form.CaixaDeTexto2.Text("Mundo");
      form.Botão4.getView().performClick();
      assertTrue(form.Legenda1.Text().startsWith("Inscrito: false\n" + player + "\n"));
      form.Botão1.getView().performClick();
      assertEquals("Falha no envio: No device is subscribed", shown());
   }

   @Test
   public void externalIdIsSetAndRemoved() {
      // The id box starts empty, so the first attempt fails.
      form.Botão2.getView().performClick();
      assertEquals("Falha no ID externo: External id is empty", shown());
      form.CaixaDeTexto3.Text("cliente-7");
      form.Botão2.getView().performClick();
      assertEquals("ID externo: cliente-7", shown());
      // Removing reports success with an empty id; removing again fails because nothing is set.
      form.Botão3.getView().performClick();
      assertEquals("ID externo: ", shown());
      form.Botão3.getView().performClick();
      assertEquals("Falha no ID externo: No external id is set", shown());
   }

   @Test
   public void openedNotificationIsShown() {
      // Fires the event straight from the component, as an opened notification would.
      form.OnesignalPush1.NotificationOpened("Olá", "Mundo");
      assertEquals("Notificação aberta: Olá - Mundo", shown());
   }

   @Test
   public void formEnvironmentProcedures() throws Throwable {
      Symbol name = Symbol.valueOf("x");
      // An unbound name gives FALSE from both procedures; given 7 as default, the lookup returns
      // 7.
      assertEquals(Boolean.FALSE, form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply(name));
      assertEquals(Boolean.FALSE, form.lookup$Mnin$Mnform$Mnenvironment.apply(name));
      assertEquals(7, form.lookup$Mnin$Mnform$Mnenvironment.apply(name, 7));
      form.add$Mnto$Mnform$Mnenvironment.apply(name, "um");
      assertEquals(Boolean.TRUE, form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply(name));
      assertEquals("um", form.lookup$Mnin$Mnform$Mnenvironment.apply(name, 7));
      assertEquals(form.Botão1, form.lookup$Mnin$Mnform$Mnenvironment.apply(Symbol.valueOf("Botão1")));
   }

   @Test
   public void dispatchProcedures() throws Throwable {
      // Both boxes are empty, so the handler runs and the send fails, yet dispatchEvent still
      // returns TRUE.
      assertEquals(Boolean.TRUE, form.dispatchEvent.apply(form.Botão1, "Botão1", "Click", new Object[0]));
      assertEquals("Falha no envio: Message is empty", shown());
      // Botão2 is not the component bound under Botão1, so Botão1's handler is not its.
      form.Legenda2.Text("");
      // Legenda2 is cleared first so that its staying empty proves no handler ran.
      assertEquals(Boolean.FALSE, form.dispatchEvent.apply(form.Botão2, "Botão1", "Click", new Object[0]));
      assertEquals("", shown());

      Recorder any = new Recorder();
      // A generic handler for every Button click; a click with no arguments of its own brings
      // exactly the two Recorder takes, component and notAlreadyHandled.
      form.add$Mnto$Mnform$Mnenvironment.apply(Symbol.valueOf("any$Button$Click"), new ModuleMethod(any, 1, "any"));
      form.Botão4.getView().performClick();
      form.dispatchGenericEvent.apply(form.Botão2, "Click", Boolean.FALSE, new Object[0]);
      // Botão4 arrives with false because its own handler took the click; Botão2 gets the false
      // passed in directly.
      assertEquals(List.of(form.Botão4, false, form.Botão2, false), any.got);

      form.process$Mnexception.apply(new IllegalStateException("falhou"));
      assertEquals("falhou", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
   }

   @Test
   public void throwingHandlerReachesTheAlertDialog() throws Throwable {
      // The recorder refuses a click's empty argument list.
      form.add$Mnto$Mnform$Mnenvironment.apply(Symbol.valueOf("Botão1$Click"), new ModuleMethod(new Recorder(), 1, "click"));
      // The click reaches Recorder with no arguments and is refused; applyHandler sends the error
      // through processException to the alert.
      form.Botão1.getView().performClick();
      assertEquals("wrong number of arguments (0) to click", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
   }

   @Test
   public void wrongArgumentTypesAreRefused() {
      // Each call breaks the type of one argument, and the message must name that position and the
      // procedure.
      WrongType refused = assertThrows(WrongType.class, () -> form.dispatchEvent.apply("Botão1", "Botão1", "Click", new Object[0]));
      assertTrue(refused.getMessage(), refused.getMessage().matches("Argument 1 .* to dispatchEvent .*"));
      refused = assertThrows(WrongType.class, () -> form.dispatchGenericEvent.apply(form.Botão1, "Click", true, "args"));
      assertTrue(refused.getMessage(), refused.getMessage().matches("Argument 4 .* to dispatchGenericEvent .*"));
      refused = assertThrows(WrongType.class, () -> form.add$Mnto$Mnform$Mnenvironment.apply("x", 1));
      assertTrue(refused.getMessage(), refused.getMessage().matches("Argument 1 .* to add-to-form-environment .*"));
   }
}
