// Stand-in for App Inventor's Button: a click fires Click.
package com.google.appinventor.components.runtime;

public class Button extends AndroidViewComponent {
   public Button(Form form) {
      super(form, new android.widget.Button(form));
      view.setOnClickListener(v -> Click());
   }

   public void Click() {
      EventDispatcher.dispatchEvent(this, "Click");
   }
}
