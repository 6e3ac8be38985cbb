// Stand-in for App Inventor's Component: what a component hands its events to.
package com.google.appinventor.components.runtime;

public interface Component {
   Form getDispatchDelegate();
}
