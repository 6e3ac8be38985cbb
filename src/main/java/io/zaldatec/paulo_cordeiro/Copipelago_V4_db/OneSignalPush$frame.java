/*
 * Connects numbered procedure selectors to the code of one App Inventor form, which is held in the
 * OneSignalPush instance stored in $main. Each matchN method checks a call with N arguments. When
 * the selector has a target of that size and the arguments pass, it stores them, the method and N
 * in the CallContext and returns 0. The applyN method for the same selector then runs the target,
 * either a static lambdaN of OneSignalPush or a method on $main. Selectors 17 to 64 take no
 * arguments; 1, 2, 4, 6, 11 to 13 and 67 to 70 take one; 3, 4, 7, 8, 10, 16 and 65 take two; 66
 * takes three; 9, 14 and 15 take four. Any other selector and size combination is passed to
 * ModuleBody.
 */
package io.zaldatec.paulo_cordeiro.Copipelago_V4_db;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Routes Kawa module method selectors to the matching OneSignalPush form procedures.
public class OneSignalPush$frame extends ModuleBody {
   /**
    * The form instance that every non-static target runs on. Apply0 selectors 18, 20, 35, 40, 45
    * and 50 read it, and so does every target in apply1 to apply4, so it must be set before any of
    * these runs. The static lambdaN targets do not use it.
    */
   OneSignalPush $main;

   /**
    * Accepts a one-argument call by storing the argument in value1, the method in proc and 1 in
    * pc, then returning 0. The pc value always equals the number of staged arguments in every
    * matchN here. Selectors 4, 6 and 13 first check the argument's type and return -786431 on
    * failure, which is the same code match4 gives a bad first argument. Because instanceof is
    * false for null, these three reject null, while the other selectors accept any object
    * including null.
    */
   public int match1(ModuleMethod method, Object arg, CallContext context) {
      switch (method.selector) {
         case 1:
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 2:
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 4:
            // Selector 4 also has a two-argument form in match2. This one-argument form needs a
            // Symbol because apply1 casts the argument to Symbol.
            if (!(arg instanceof Symbol)) {
               return -786431;
            }

            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
         // Selectors 5, 7, 8, 9 and 10 have no one-argument target in this class, so ModuleBody
         // decides such calls as it would for an unknown selector. Selectors 7, 8 and 10 are
         // accepted by match2, and 9 by match4.
         case 5:
         case 7:
         case 8:
         case 9:
         case 10:
         default:
            return super.match1(method, arg, context);
         case 6:
            if (!(arg instanceof Symbol)) {
               return -786431;
            }

            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 11:
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 12:
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 13:
            // Selector 13 hands its argument to processException, so only a Throwable is accepted
            // here.
            if (!(arg instanceof Throwable)) {
               return -786431;
            }

            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 67:
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 68:
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 69:
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 70:
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
      }
   }

   /**
    * Two-argument counterpart of match1: on success value1 and value2 hold the arguments and pc is
    * 2. Selectors 3, 4 and 7 need a Symbol as the first argument and return -786431 otherwise. The
    * second argument is never checked for any selector.
    */
   public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
      switch (method.selector) {
         case 3:
            if (!(arg1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
         case 4:
            if (!(arg1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
         // None of these selectors has a two-argument target. For example, 66 takes three
         // arguments and is accepted only by match3.
         case 5:
         case 6:
         case 9:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
         case 66:
         default:
            return super.match2(method, arg1, arg2, context);
         case 7:
            if (!(arg1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
         case 8:
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
         case 10:
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
         case 16:
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
         case 65:
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
      }
   }

   /**
    * Only selector 66 takes three arguments. Its values go unchecked into value1 to value3 with pc
    * set to 3, and apply3 later passes them on.
    */
   public int match3(ModuleMethod method, Object arg1, Object arg2, Object arg3, CallContext context) {
      switch (method.selector) {
         case 66:
            context.value1 = arg1;
            context.value2 = arg2;
            context.value3 = arg3;
            context.proc = method;
            context.pc = 3;
            return 0;
         default:
            return super.match3(method, arg1, arg2, arg3, context);
      }
   }

   /**
    * Selector 9 accepts any four values. Selector 14 checks the positions in order and returns a
    * code that rises by one per position, from -786431 for the first to -786428 for the fourth, so
    * the first failing position is the one reported. For example, a Component, a String, null and
    * an array give -786429. Values stored before a failed check stay in the context, but proc and
    * pc are set only on success.
    */
   public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
      int selector = method.selector;
      if (selector == 9) {
         context.value1 = arg1;
         context.value2 = arg2;
         context.value3 = arg3;
         context.value4 = arg4;
         context.proc = method;
         context.pc = 4;
         return 0;
      } else {
         switch (selector) {
            case 14:
               if (!(arg1 instanceof Component)) {
                  return -786431;
               }

               context.value1 = arg1;
               if (!(arg2 instanceof String)) {
                  return -786430;
               }

               context.value2 = arg2;
               if (!(arg3 instanceof String)) {
                  return -786429;
               }

               context.value3 = arg3;
               if (!(arg4 instanceof Object[])) {
                  return -786428;
               }

               context.value4 = arg4;
               context.proc = method;
               context.pc = 4;
               return 0;
            // For selector 15, only the first two positions are checked. The third argument is
            // read as a flag and the fourth as an array, but a non-array fourth argument passes
            // here and is first rejected when apply4 casts it.
            case 15:
               if (!(arg1 instanceof Component)) {
                  return -786431;
               }

               context.value1 = arg1;
               if (!(arg2 instanceof String)) {
                  return -786430;
               }

               context.value2 = arg2;
               context.value3 = arg3;
               context.value4 = arg4;
               context.proc = method;
               context.pc = 4;
               return 0;
            default:
               return super.match4(method, arg1, arg2, arg3, arg4, context);
         }
      }
   }

   /**
    * Runs the zero-argument target for selectors 17 to 64 and hands back whatever the target
    * returns. Most targets are static lambdaN methods that need no instance. Selectors 18, 20, 35,
    * 40, 45 and 50 run on $main.
    */
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         case 17:
            return OneSignalPush.lambda2();
         // $define yields no value, so the call returns Values.empty, as every void target in this
         // class does.
         case 18:
            this.$main.$define();
            return Values.empty;
         case 19:
            return OneSignalPush.lambda3();
         case 20:
            return this.$main.OneSignalPush$Initialize();
         case 21:
            return OneSignalPush.lambda4();
         case 22:
            return OneSignalPush.lambda5();
         case 23:
            return OneSignalPush.lambda6();
         case 24:
            return OneSignalPush.lambda7();
         case 25:
            return OneSignalPush.lambda8();
         case 26:
            return OneSignalPush.lambda9();
         case 27:
            return OneSignalPush.lambda10();
         case 28:
            return OneSignalPush.lambda11();
         case 29:
            return OneSignalPush.lambda12();
         case 30:
            return OneSignalPush.lambda13();
         case 31:
            return OneSignalPush.lambda14();
         case 32:
            return OneSignalPush.lambda15();
         case 33:
            return OneSignalPush.lambda16();
         case 34:
            return OneSignalPush.lambda17();
         // Selectors 35, 40, 45 and 50 call Botão1$Click to Botão4$Click on $main and return each
         // handler's result.
         case 35:
            return this.$main.Botão1$Click();
         case 36:
            return OneSignalPush.lambda18();
         case 37:
            return OneSignalPush.lambda19();
         case 38:
            return OneSignalPush.lambda20();
         case 39:
            return OneSignalPush.lambda21();
         case 40:
            return this.$main.Botão2$Click();
         case 41:
            return OneSignalPush.lambda22();
         case 42:
            return OneSignalPush.lambda23();
         case 43:
            return OneSignalPush.lambda24();
         case 44:
            return OneSignalPush.lambda25();
         case 45:
            return this.$main.Botão3$Click();
         case 46:
            return OneSignalPush.lambda26();
         case 47:
            return OneSignalPush.lambda27();
         case 48:
            return OneSignalPush.lambda28();
         case 49:
            return OneSignalPush.lambda29();
         case 50:
            return this.$main.Botão4$Click();
         case 51:
            return OneSignalPush.lambda30();
         case 52:
            return OneSignalPush.lambda31();
         case 53:
            return OneSignalPush.lambda32();
         case 54:
            return OneSignalPush.lambda33();
         case 55:
            return OneSignalPush.lambda34();
         case 56:
            return OneSignalPush.lambda35();
         case 57:
            return OneSignalPush.lambda36();
         case 58:
            return OneSignalPush.lambda37();
         case 59:
            return OneSignalPush.lambda38();
         case 60:
            return OneSignalPush.lambda39();
         case 61:
            return OneSignalPush.lambda40();
         case 62:
            return OneSignalPush.lambda41();
         case 63:
            return OneSignalPush.lambda42();
         case 64:
            return OneSignalPush.lambda43();
         // A selector outside 17 to 64 has no zero-argument target here and goes to ModuleBody.
         default:
            return super.apply0(method);
      }
   }

   /**
    * Every selector from 17 to 64 takes no arguments, so accepting one only records the method and
    * sets pc to 0. This set is exactly the set of cases in apply0, so any selector accepted here
    * has a target there. Any other selector is left to ModuleBody.
    */
   public int match0(ModuleMethod method, CallContext context) {
      switch (method.selector) {
         case 17:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 18:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 19:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 20:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 21:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 22:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 23:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 24:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 25:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 26:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 27:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 28:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 29:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 30:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 31:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 32:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 33:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 34:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 35:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 36:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 37:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 38:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 39:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 40:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 41:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 42:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 43:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 44:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 45:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 46:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 47:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 48:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 49:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 50:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 51:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 52:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 53:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 54:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 55:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 56:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 57:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 58:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 59:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 60:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 61:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 62:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 63:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 64:
            context.proc = method;
            context.pc = 0;
            return 0;
         default:
            return super.match0(method, context);
      }
   }

   /**
    * Runs the one-argument target chosen by the selector. The casts to Symbol are repeated even
    * though match1 already checked the type. If apply1 is reached with a wrong type, the
    * ClassCastException is wrapped in WrongType, which names the procedure and argument 1.
    */
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      int selector = method.selector;
      if (selector == 1) {
         return this.$main.getSimpleName(arg);
      } else {
         switch (selector) {
            case 2:
               this.$main.androidLogForm(arg);
               return Values.empty;
            case 4:
               Symbol lookupName;
               try {
                  lookupName = (Symbol)arg;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 1, arg);
               }

               return this.$main.lookupInFormEnvironment(lookupName);
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            default:
               return super.apply1(method, arg);
            case 6:
               Symbol boundName;
               try {
                  boundName = (Symbol)arg;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
               }

               // isBoundInFormEnvironment returns a Java boolean, which is turned into the shared
               // Boolean.TRUE or Boolean.FALSE so that the caller gets an object.
               return this.$main.isBoundInFormEnvironment(boundName) ? Boolean.TRUE : Boolean.FALSE;
            case 11:
               this.$main.addToFormDoAfterCreation(arg);
               return Values.empty;
            case 12:
               this.$main.sendError(arg);
               return Values.empty;
            case 13:
               this.$main.processException(arg);
               return Values.empty;
            // Selectors 67 to 70 are the one-argument OnesignalPush1 event handlers on $main.
            // Their results are returned unchanged.
            case 67:
               return this.$main.OnesignalPush1$NotificationSent(arg);
            case 68:
               return this.$main.OnesignalPush1$NotificationSendFailed(arg);
            case 69:
               return this.$main.OnesignalPush1$ExternalIdSuccess(arg);
            case 70:
               return this.$main.OnesignalPush1$ExternalIdFailed(arg);
         }
      }
   }

   /**
    * Selectors 3 and 4 are tested before the switch. Both cast the first argument to Symbol, and a
    * failed cast raises WrongType for argument 1. Selector 3 hands the name and the second
    * argument to addToFormEnvironment and returns Values.empty. Selector 4 returns the result of
    * the two-argument lookupInFormEnvironment.
    */
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      int selector = method.selector;
      if (selector == 3) {
         Symbol name;
         try {
            name = (Symbol)arg1;
         } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
         }

         this.$main.addToFormEnvironment(name, arg2);
         return Values.empty;
      } else if (selector != 4) {
         switch (selector) {
            case 7:
               Symbol globalName;
               try {
                  globalName = (Symbol)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
               }

               this.$main.addToGlobalVarEnvironment(globalName, arg2);
               return Values.empty;
            case 8:
               // Selectors 8 and 10 pass both arguments unchecked, matching match2, which accepts
               // any values for them.
               this.$main.addToEvents(arg1, arg2);
               return Values.empty;
            case 10:
               this.$main.addToGlobalVars(arg1, arg2);
               return Values.empty;
            case 16:
               // Returns the result of lookupHandler as is. Unlike the add methods above, this
               // target has a result to hand back.
               return this.$main.lookupHandler(arg1, arg2);
            case 65:
               return this.$main.OnesignalPush1$NotificationOpened(arg1, arg2);
            default:
               return super.apply2(method, arg1, arg2);
         }
      } else {
         // The two-argument form of selector 4 passes its second argument to the
         // lookupInFormEnvironment overload that takes two parameters. The one-argument form in
         // apply1 calls the overload with only the name.
         Symbol name;
         try {
            name = (Symbol)arg1;
         } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
         }

         return this.$main.lookupInFormEnvironment(name, arg2);
      }
   }

   /**
    * Only selector 66 has a three-argument target, OnesignalPush1$OnSubscribed on $main. Its
    * arguments are passed without casts because match3 checks none of them.
    */
   public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
      return method.selector == 66 ? this.$main.OnesignalPush1$OnSubscribed(arg1, arg2, arg3) : super.apply3(method, arg1, arg2, arg3);
   }

   /**
    * Selector 9 passes four unchecked values to addToComponents and returns Values.empty.
    * Selectors 14 and 15 cast their arguments in position order. A bad value raises WrongType that
    * names dispatchEvent or dispatchGenericEvent and the failing position.
    */
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      int selector = method.selector;
      if (selector == 9) {
         this.$main.addToComponents(arg1, arg2, arg3, arg4);
         return Values.empty;
      } else {
         // Defaults to true and can change only for selector 15.
         boolean notAlreadyHandled = true;
         switch (selector) {
            case 14:
               Component component;
               try {
                  component = (Component)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 1, arg1);
               }

               String componentName;
               try {
                  componentName = (String)arg2;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 2, arg2);
               }

               String eventName;
               try {
                  eventName = (String)arg3;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 3, arg3);
               }

               Object[] args;
               try {
                  args = (Object[])arg4;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 4, arg4);
               }

               // The boolean from dispatchEvent is turned into the shared Boolean constants so
               // that the caller gets an object.
               return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            case 15:
               Component genericComponent;
               try {
                  genericComponent = (Component)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
               }

               String genericEventName;
               try {
                  genericEventName = (String)arg2;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
               }

               // The flag becomes false only when the third argument is the Boolean.FALSE object
               // itself, which follows the Scheme rule that only false counts as false. For
               // example, Boolean.FALSE gives false, while Boolean.TRUE, null or the string "no"
               // leave it true.
               if (arg3 == Boolean.FALSE) {
                  notAlreadyHandled = false;
               }

               Object[] genericArgs;
               try {
                  // This is the first check of the fourth argument for selector 15, because match4
                  // does not check it. A non-array value fails here with WrongType for position 4.
                  genericArgs = (Object[])arg4;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
               }

               // Any result of dispatchGenericEvent is not handed back; the call returns
               // Values.empty.
               this.$main.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
               return Values.empty;
            default:
               return super.apply4(method, arg1, arg2, arg3, arg4);
         }
      }
   }
}
