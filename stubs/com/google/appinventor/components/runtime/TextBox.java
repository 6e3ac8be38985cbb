// Stand-in for App Inventor's TextBox.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBox extends AndroidViewComponent {
   public TextBox(Form form) {
      super(form, new EditText(form));
   }

   public void Hint(String hint) {
      view.setHint(hint);
   }
}
