// Stand-in for App Inventor's EventDispatcher: hands a component's event to the handlers its form registered.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class EventDispatcher {
   // Per form, the event name and the component names that have a handler for it.
   private static final Map<Form, List<String[]>> registry = new WeakHashMap<>();

   public static void registerEventForDelegation(Form form, String componentName, String eventName) {
      registry.computeIfAbsent(form, f -> new ArrayList<>()).add(new String[] {eventName, componentName});
   }

   /**
    * This stub returns nothing; App Inventor's EventDispatcher.dispatchEvent returns a boolean
    * saying whether a handler took the event.
    */
   public static void dispatchEvent(Component component, String eventName, Object... args) {
      Form form = component.getDispatchDelegate();
      boolean handled = false;
      for (String[] entry : registry.getOrDefault(form, List.of())) {
         if (entry[0].equals(eventName) && form.dispatchEvent(component, entry[1], eventName, args)) {
            handled = true;
         }
      }
      form.dispatchGenericEvent(component, eventName, !handled, args);
   }
}
