/*
 * Runs one screen that drives OnesignalPush1: it subscribes at start, sends a notification built
 * from two text boxes, sets or removes an external id, unsubscribes, and writes each result into
 * Legenda1 or Legenda2. When the screen is created, $define records handlers and components, makes
 * each component by reflection into its public field, registers the events, runs the
 * designer-property thunks and only then fires Initialize. Events come back through dispatchEvent
 * and dispatchGenericEvent, which find a procedure by name in formEnvironment and apply it,
 * turning any throw into an alert. The static OneSignalPush field and formEnvironment are the
 * state they all share.
 */
package io.zaldatec.paulo_cordeiro.Copipelago_V4_db;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TextBox;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onesignal.OnesignalPush;

// The OneSignalPush screen: its components, their designer properties and its event handlers.
public class OneSignalPush extends Form {
   /** The running screen, set first in $define. The static designer thunks reach the components through it. */
   public static OneSignalPush OneSignalPush;

   /**
    * $define fills each of these by reflection, finding the field by its component's symbol name,
    * so a field must stay public and spelled exactly as that symbol, ã included, or the screen
    * fails to start.
    */
   public TextBox CaixaDeTexto1;
   public TextBox CaixaDeTexto2;
   public Button Botão1;
   public TextBox CaixaDeTexto3;
   public Button Botão2;
   public Button Botão3;
   public Button Botão4;
   public Label Legenda1;
   public Label Legenda2;
   public OnesignalPush OnesignalPush1;

   /**
    * Every ModuleMethod below is built on frame; the constructor points frame.$main back at this
    * form.
    */
   final OneSignalPush$frame frame = new OneSignalPush$frame();

   // The form-level procedures, for Scheme callers.
   public final ModuleMethod get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name");
   public final ModuleMethod android$Mnlog$Mnform = new ModuleMethod(frame, 2, "android-log-form");
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "add-to-form-environment");
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "lookup-in-form-environment");
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, "is-bound-in-form-environment");
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, "add-to-global-var-environment");
   public final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(frame, 8, "add-to-events");
   public final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(frame, 9, "add-to-components");
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, "add-to-global-vars");
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, "add-to-form-do-after-creation");
   public final ModuleMethod send$Mnerror = new ModuleMethod(frame, 12, "send-error");
   public final ModuleMethod process$Mnexception = new ModuleMethod(frame, 13, "process-exception");
   public final ModuleMethod dispatchEvent = new ModuleMethod(frame, 14, "dispatchEvent");
   public final ModuleMethod dispatchGenericEvent = new ModuleMethod(frame, 15, "dispatchGenericEvent");
   public final ModuleMethod lookup$Mnhandler = new ModuleMethod(frame, 16, "lookup-handler");
   /**
    * The designer-thunk loop in $define leaves out this selector along with the handler ones.
    */
   public final ModuleMethod $define = new ModuleMethod(frame, 18, "$define");

   /**
    * Binds the form, each component under its name and each handler under Component$Event;
    * dispatch reads it, so rebinding a name here changes which component or handler an event
    * reaches.
    */
   private final Map<Symbol, Object> formEnvironment = new HashMap<>();
   /**
    * Filled from globalVars in $define with the value each thunk gave, not the thunk itself.
    */
   private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
   /**
    * $define walks these lists in insertion order and nothing removes rows, so an entry added
    * twice is acted on twice.
    */
   private final List<Object[]> events = new ArrayList<>();
   private final List<Object[]> components = new ArrayList<>();
   private final List<Object[]> globalVars = new ArrayList<>();
   private final List<Object> formDoAfterCreation = new ArrayList<>();

   public OneSignalPush() {
      frame.$main = this;
   }

   /**
    * Steps run in a fixed order: the static field first, because the designer thunks read
    * components through it; then the component objects, which must exist before their events are
    * registered and their properties set; and Initialize last, so its handler's Subscribe call
    * meets OnesignalPush1 with AppId and RestApiKey already set.
    */
   public void $define() {
      OneSignalPush = this;
      // This binding is what lets dispatchEvent's identity check pass for Initialize, whose firing
      // component is the form itself.
      addToFormEnvironment(Symbol.valueOf("OneSignalPush"), this);
      addHandler("OneSignalPush", "Initialize", 20);
      addHandler("Botão1", "Click", 35);
      addHandler("Botão2", "Click", 40);
      addHandler("Botão3", "Click", 45);
      addHandler("Botão4", "Click", 50);
      addHandler("OnesignalPush1", "NotificationOpened", 65);
      addHandler("OnesignalPush1", "OnSubscribed", 66);
      addHandler("OnesignalPush1", "NotificationSent", 67);
      addHandler("OnesignalPush1", "NotificationSendFailed", 68);
      addHandler("OnesignalPush1", "ExternalIdSuccess", 69);
      addHandler("OnesignalPush1", "ExternalIdFailed", 70);
      // Boolean.FALSE means no init thunk, so the init loop skips all ten; components are made in
      // this list's order.
      addToComponents(this, TextBox.class, Symbol.valueOf("CaixaDeTexto1"), Boolean.FALSE);
      addToComponents(this, TextBox.class, Symbol.valueOf("CaixaDeTexto2"), Boolean.FALSE);
      addToComponents(this, Button.class, Symbol.valueOf("Botão1"), Boolean.FALSE);
      addToComponents(this, TextBox.class, Symbol.valueOf("CaixaDeTexto3"), Boolean.FALSE);
      addToComponents(this, Button.class, Symbol.valueOf("Botão2"), Boolean.FALSE);
      addToComponents(this, Button.class, Symbol.valueOf("Botão3"), Boolean.FALSE);
      addToComponents(this, Button.class, Symbol.valueOf("Botão4"), Boolean.FALSE);
      addToComponents(this, Label.class, Symbol.valueOf("Legenda1"), Boolean.FALSE);
      addToComponents(this, Label.class, Symbol.valueOf("Legenda2"), Boolean.FALSE);
      addToComponents(this, OnesignalPush.class, Symbol.valueOf("OnesignalPush1"), Boolean.FALSE);
      // The designer thunks are the zero-argument selectors that are neither $define nor a handler.
      for (int selector = 17; selector <= 64; selector++) {
         // Of the 48 selectors from 17 to 64, dropping 18 ($define) and the handler selectors 20,
         // 35, 40, 45 and 50 leaves 42 thunks, as many as lambda2 to lambda43, applied in
         // ascending order; the handlers at 65 to 70 lie above the range.
         if (!List.of(18, 20, 35, 40, 45, 50).contains(selector)) {
            addToFormDoAfterCreation(new ModuleMethod(frame, selector, null));
         }
      }

      // A failure while building the screen is rethrown unchecked, so creation stops rather than
      // reaching the alert dialog that handler errors get.
      try {
         for (Object[] component : components) {
            // getConstructor(Form.class) finds only a public constructor whose one parameter is
            // exactly Form; component[0] is always this form here.
            Object made = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(component[0]);
            getClass().getField(component[2].toString()).set(this, made);
            // dispatchEvent later compares the firing component against this binding.
            addToFormEnvironment((Symbol) component[2], made);
         }
         for (Object[] event : events) {
            EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
         }
         for (Object[] component : components) {
            if (component[3] instanceof ModuleMethod) {
               ((ModuleMethod) component[3]).apply();
            }
         }
         for (Object[] var : globalVars) {
            addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).apply());
         }
         for (Object thunk : formDoAfterCreation) {
            ((ModuleMethod) thunk).apply();
         }
      } catch (Throwable e) {
         throw new RuntimeException(e);
      }
      Initialize();
   }

   // Binds an event handler's procedure under Component$Event and adds the event.
   private void addHandler(String componentName, String eventName, int selector) {
      Symbol name = Symbol.valueOf(componentName + "$" + eventName);
      addToFormEnvironment(name, new ModuleMethod(frame, selector, name));
      addToEvents(componentName, eventName);
   }

   /**
    * For Botão1 this gives Button; dispatchGenericEvent builds its any$ key from it. A null object
    * throws NullPointerException.
    */
   public String getSimpleName(Object object) {
      return object.getClass().getSimpleName();
   }

   public void androidLogForm(Object message) {
      Log.i("OneSignalPush", String.valueOf(message));
   }

   public void addToFormEnvironment(Symbol name, Object object) {
      formEnvironment.put(name, object);
   }

   /**
    * Falls back to Boolean.FALSE, so a name bound to FALSE looks unbound; isBoundInFormEnvironment
    * tells the two apart.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * getOrDefault gives the default only for an absent key; a key bound to null yields null.
    */
   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      return formEnvironment.getOrDefault(name, defaultValue);
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      return formEnvironment.containsKey(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      globalVarEnvironment.put(name, object);
   }

   public void addToEvents(Object component, Object event) {
      events.add(new Object[] {component, event});
   }

   public void addToComponents(Object container, Object type, Object name, Object initThunk) {
      components.add(new Object[] {container, type, name, initThunk});
   }

   public void addToGlobalVars(Object var, Object valueThunk) {
      globalVars.add(new Object[] {var, valueThunk});
   }

   public void addToFormDoAfterCreation(Object thunk) {
      formDoAfterCreation.add(thunk);
   }

   /**
    * Shows the error as an alert on this screen whose OK button only closes it; null shows as the
    * text null.
    */
   public void sendError(Object error) {
      new AlertDialog.Builder(this).setMessage(String.valueOf(error)).setPositiveButton("OK", null).show();
   }

   /**
    * A non-Throwable argument fails the cast with ClassCastException; the full exception is logged
    * but only its message reaches the alert.
    */
   public void processException(Object exception) {
      Log.e("OneSignalPush", "Error", (Throwable) exception);
      sendError(((Throwable) exception).getMessage());
   }

   /**
    * Returns true only when the name is bound to this very component object (checked with ==) and
    * a ModuleMethod is bound under componentName$eventName; Botão2 sent under the name Botão1
    * gives false. A handler that throws still counts as run, since applyHandler absorbs the error.
    */
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      Object handler = lookupHandler(componentName, eventName);
      // A name no longer bound to this very component is not its handler's.
      if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || !(handler instanceof ModuleMethod)) {
         return false;
      }
      applyHandler(handler, args);
      return true;
   }

   /**
    * Applies a handler bound as any$<simple class name>$<event>, such as any$Button$Click for
    * every Button, with the component and notAlreadyHandled put before the event's own arguments:
    * a click on Botão4, already taken by its own handler, arrives as (Botão4, false). A subclass
    * of Button would have its own simple name and miss that key.
    */
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
      if (handler instanceof ModuleMethod) {
         // A null component or a null args array throws NullPointerException here.
         List<Object> all = new ArrayList<>(List.of(component, notAlreadyHandled));
         Collections.addAll(all, args);
         applyHandler(handler, all.toArray());
      }
   }

   // A handler that throws is reported to the user, not to the component that fired the event.
   private void applyHandler(Object handler, Object[] args) {
      try {
         ((ModuleMethod) handler).apply(args);
      } catch (Throwable e) {
         processException(e);
      }
   }

   /**
    * Boolean.FALSE when nothing is bound, which dispatchEvent rejects as not a ModuleMethod.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
   }

   /**
    * Subscribing on Initialize means the tests find Legenda1 already filled by OnSubscribed once
    * setup is done.
    */
   public Object OneSignalPush$Initialize() {
      OnesignalPush1.Subscribe();
      return Values.empty;
   }

   /**
    * Both texts are read at click time and passed on as they are, empty included; the tests expect
    * an empty message to come back as NotificationSendFailed.
    */
   public Object Botão1$Click() {
      OnesignalPush1.SendNotification(CaixaDeTexto1.Text(), CaixaDeTexto2.Text());
      return Values.empty;
   }

   public Object Botão2$Click() {
      OnesignalPush1.SetExternalId(CaixaDeTexto3.Text());
      return Values.empty;
   }

   public Object Botão3$Click() {
      OnesignalPush1.RemoveExternalId();
      return Values.empty;
   }

   public Object Botão4$Click() {
      OnesignalPush1.Unsubscribe();
      return Values.empty;
   }

   /**
    * Three lines, for example Inscrito: true, Player ID: <id>, Token: <token>; the tests take the
    * second line by splitting on the newline, so the order is relied on.
    */
   public Object OnesignalPush1$OnSubscribed(Object playerId, Object pushToken, Object subscribed) {
      Legenda1.Text("Inscrito: " + subscribed + "\nPlayer ID: " + playerId + "\nToken: " + pushToken);
      return Values.empty;
   }

   /**
    * The five result handlers all overwrite Legenda2, so it shows only the latest outcome.
    */
   public Object OnesignalPush1$NotificationOpened(Object title, Object message) {
      Legenda2.Text("Notificação aberta: " + title + " - " + message);
      return Values.empty;
   }

   public Object OnesignalPush1$NotificationSent(Object response) {
      Legenda2.Text("Notificação enviada: " + response);
      return Values.empty;
   }

   public Object OnesignalPush1$NotificationSendFailed(Object error) {
      Legenda2.Text("Falha no envio: " + error);
      return Values.empty;
   }

   public Object OnesignalPush1$ExternalIdSuccess(Object id) {
      Legenda2.Text("ID externo: " + id);
      return Values.empty;
   }

   public Object OnesignalPush1$ExternalIdFailed(Object error) {
      Legenda2.Text("Falha no ID externo: " + error);
      return Values.empty;
   }

   // The designer properties, one thunk each, run after the components are made.
   static Object lambda2() {
      OneSignalPush.Title("OneSignalPush");
      return Values.empty;
   }

   static Object lambda3() {
      OneSignalPush.BackgroundColor(0xFFFFFFFF);
      return Values.empty;
   }

   static Object lambda4() {
      // 3 centres the components horizontally.
      OneSignalPush.AlignHorizontal(3);
      return Values.empty;
   }

   static Object lambda5() {
      OneSignalPush.CaixaDeTexto1.Hint("Título");
      return Values.empty;
   }

   static Object lambda6() {
      // -2 makes the box fill the screen's width; the buttons and labels use the same value.
      OneSignalPush.CaixaDeTexto1.Width(-2);
      return Values.empty;
   }

   static Object lambda7() {
      OneSignalPush.CaixaDeTexto1.FontSize(16);
      return Values.empty;
   }

   static Object lambda8() {
      OneSignalPush.CaixaDeTexto2.Hint("Mensagem");
      return Values.empty;
   }

   static Object lambda9() {
      OneSignalPush.CaixaDeTexto2.Width(-2);
      return Values.empty;
   }

   static Object lambda10() {
      OneSignalPush.CaixaDeTexto2.FontSize(16);
      return Values.empty;
   }

   static Object lambda11() {
      OneSignalPush.Botão1.Text("Enviar notificação");
      return Values.empty;
   }

   static Object lambda12() {
      OneSignalPush.Botão1.Width(-2);
      return Values.empty;
   }

   static Object lambda13() {
      OneSignalPush.Botão1.FontSize(16);
      return Values.empty;
   }

   static Object lambda14() {
      OneSignalPush.Botão1.BackgroundColor(0xFF2196F3);
      return Values.empty;
   }

   static Object lambda15() {
      OneSignalPush.Botão1.TextColor(0xFFFFFFFF);
      return Values.empty;
   }

   static Object lambda16() {
      OneSignalPush.CaixaDeTexto3.Hint("ID externo");
      return Values.empty;
   }

   static Object lambda17() {
      OneSignalPush.CaixaDeTexto3.Width(-2);
      return Values.empty;
   }

   static Object lambda18() {
      OneSignalPush.CaixaDeTexto3.FontSize(16);
      return Values.empty;
   }

   static Object lambda19() {
      OneSignalPush.Botão2.Text("Definir ID externo");
      return Values.empty;
   }

   static Object lambda20() {
      OneSignalPush.Botão2.Width(-2);
      return Values.empty;
   }

   static Object lambda21() {
      OneSignalPush.Botão2.FontSize(16);
      return Values.empty;
   }

   static Object lambda22() {
      OneSignalPush.Botão2.BackgroundColor(0xFF2196F3);
      return Values.empty;
   }

   static Object lambda23() {
      OneSignalPush.Botão2.TextColor(0xFFFFFFFF);
      return Values.empty;
   }

   static Object lambda24() {
      OneSignalPush.Botão3.Text("Remover ID externo");
      return Values.empty;
   }

   static Object lambda25() {
      OneSignalPush.Botão3.Width(-2);
      return Values.empty;
   }

   static Object lambda26() {
      OneSignalPush.Botão3.FontSize(16);
      return Values.empty;
   }

   static Object lambda27() {
      OneSignalPush.Botão3.BackgroundColor(0xFF2196F3);
      return Values.empty;
   }

   static Object lambda28() {
      OneSignalPush.Botão3.TextColor(0xFFFFFFFF);
      return Values.empty;
   }

   static Object lambda29() {
      OneSignalPush.Botão4.Text("Cancelar inscrição");
      return Values.empty;
   }

   static Object lambda30() {
      OneSignalPush.Botão4.Width(-2);
      return Values.empty;
   }

   static Object lambda31() {
      OneSignalPush.Botão4.FontSize(16);
      return Values.empty;
   }

   static Object lambda32() {
      OneSignalPush.Botão4.BackgroundColor(0xFFF44336);
      return Values.empty;
   }

   static Object lambda33() {
      OneSignalPush.Botão4.TextColor(0xFFFFFFFF);
      return Values.empty;
   }

   static Object lambda34() {
      OneSignalPush.Legenda1.Width(-2);
      return Values.empty;
   }

   static Object lambda35() {
      OneSignalPush.Legenda1.FontSize(14);
      return Values.empty;
   }

   static Object lambda36() {
      OneSignalPush.Legenda1.TextColor(0xFF444444);
      return Values.empty;
   }

   static Object lambda37() {
      OneSignalPush.Legenda1.BackgroundColor(0xFFCCCCCC);
      return Values.empty;
   }

   static Object lambda38() {
      OneSignalPush.Legenda2.Width(-2);
      return Values.empty;
   }

   static Object lambda39() {
      OneSignalPush.Legenda2.FontSize(14);
      return Values.empty;
   }

   static Object lambda40() {
      OneSignalPush.Legenda2.TextColor(0xFF444444);
      return Values.empty;
   }

   static Object lambda41() {
      OneSignalPush.Legenda2.BackgroundColor(0xFFCCCCCC);
      return Values.empty;
   }

   static Object lambda42() {
      OneSignalPush.OnesignalPush1.AppId("onesignal-app-id");
      return Values.empty;
   }

   static Object lambda43() {
      OneSignalPush.OnesignalPush1.RestApiKey("onesignal-rest-api-key");
      return Values.empty;
   }
}
