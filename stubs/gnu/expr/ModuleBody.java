// Stand-in for Kawa's gnu.expr.ModuleBody: the fallbacks a module's frame calls for selectors it does not take.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
   /** Refuses a call for its number of arguments. */
   public static final int WRONG_ARGUMENT_COUNT = -1;

   /**
    * Every match here refuses with one fixed code, whereas Kawa checks the method's argument count
    * first.
    */
   public int match0(ModuleMethod method, CallContext context) {
      return WRONG_ARGUMENT_COUNT;
   }

   public int match1(ModuleMethod method, Object arg, CallContext context) {
      return WRONG_ARGUMENT_COUNT;
   }

   public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
      return WRONG_ARGUMENT_COUNT;
   }

   public int match3(ModuleMethod method, Object arg1, Object arg2, Object arg3, CallContext context) {
      return WRONG_ARGUMENT_COUNT;
   }

   public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
      return WRONG_ARGUMENT_COUNT;
   }

   /**
    * Each apply throws here; Kawa's ModuleBody passes the call to applyN instead.
    */
   public Object apply0(ModuleMethod method) throws Throwable {
      throw new UnsupportedOperationException(method.toString());
   }

   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      throw new UnsupportedOperationException(method.toString());
   }

   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      throw new UnsupportedOperationException(method.toString());
   }

   public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
      throw new UnsupportedOperationException(method.toString());
   }

   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      throw new UnsupportedOperationException(method.toString());
   }
}
