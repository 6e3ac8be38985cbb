// Stand-in for App Inventor's visible components: a TextView that adds itself to its form.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AndroidViewComponent implements Component {
   protected final Form form;
   protected final TextView view;

   protected AndroidViewComponent(Form form, TextView view) {
      this.form = form;
      this.view = view;
      // The view always goes straight into the form's column in this stub; App Inventor components
      // are added through their container's $add, which can be an arrangement rather than the
      // form.
      form.layout.addView(view);
   }

   public Form getDispatchDelegate() {
      return form;
   }

   public TextView getView() {
      return view;
   }

   public String Text() {
      return view.getText().toString();
   }

   public void Text(String text) {
      view.setText(text);
   }

   /** -1 automatic, -2 fill parent, else pixels. */
   public void Width(int width) {
      int w = width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
      view.setLayoutParams(new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
   }

   public void FontSize(float size) {
      view.setTextSize(size);
   }

   public void BackgroundColor(int argb) {
      view.setBackgroundColor(argb);
   }

   public void TextColor(int argb) {
      view.setTextColor(argb);
   }
}
