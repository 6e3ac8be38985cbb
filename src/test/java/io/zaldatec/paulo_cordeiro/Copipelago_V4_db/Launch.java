/*
 * Starts, under Robolectric, whatever activity the package's launcher intent names, then prints
 * the title in brackets and one line per view in the screen's top layout: its class and its text,
 * or its hint when empty.
 */
package io.zaldatec.paulo_cordeiro.Copipelago_V4_db;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app's launcher activity and prints what its screen shows (the README's start command).
@RunWith(RobolectricTestRunner.class)
public class Launch {
   @Test
   public void start() throws Exception {
      Context context = RuntimeEnvironment.getApplication();
      // Null when the package has no launcher activity, and the next line then throws.
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
      System.out.println("[" + activity.getTitle() + "]");
      ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
      for (int i = 0; i < layout.getChildCount(); i++) {
         // Every child is cast to TextView; another kind of view would throw ClassCastException.
         TextView view = (TextView) layout.getChildAt(i);
         // An empty text box shows its hint.
         System.out.println(view.getClass().getSimpleName() + ": " + Objects.toString(view.length() > 0 ? view.getText() : view.getHint(), ""));
      }
   }
}
