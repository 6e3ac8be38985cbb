// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, known by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
   public final int selector;
   private final ModuleBody module;
   private final Object name;

   public ModuleMethod(ModuleBody module, int selector, Object name) {
      this.module = module;
      this.selector = selector;
      this.name = name;
   }

   /** Matches the arguments through the module, then applies the values the match kept. */
   public Object apply(Object... args) throws Throwable {
      CallContext context = new CallContext();
      int refusal = ModuleBody.WRONG_ARGUMENT_COUNT;
      // Only zero to four arguments are matched in this stub, and longer lists end as a
      // wrong-count error; Kawa's ModuleMethod passes longer ones to matchN and applyN.
      switch (args.length) {
         case 0: refusal = module.match0(this, context); break;
         case 1: refusal = module.match1(this, args[0], context); break;
         case 2: refusal = module.match2(this, args[0], args[1], context); break;
         case 3: refusal = module.match3(this, args[0], args[1], args[2], context); break;
         case 4: refusal = module.match4(this, args[0], args[1], args[2], args[3], context); break;
      }
      if (refusal == 0) {
         switch (context.pc) {
            case 0: return module.apply0(this);
            case 1: return module.apply1(this, context.value1);
            case 2: return module.apply2(this, context.value1, context.value2);
            case 3: return module.apply3(this, context.value1, context.value2, context.value3);
            default: return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
         }
      }
      // A refusal of -786432 + n names the argument n that has the wrong type.
      int position = refusal + 786432;
      if (position >= 1 && position <= 4) {
         throw new WrongType(new ClassCastException(), String.valueOf(name), position, args[position - 1]);
      }
      throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + name);
   }

   public String toString() {
      return String.valueOf(name);
   }
}
