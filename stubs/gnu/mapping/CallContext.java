// Stand-in for Kawa's gnu.mapping.CallContext: the arguments a match keeps for the apply that follows.
package gnu.mapping;

public class CallContext {
   public Object value1, value2, value3, value4;
   public Object proc;
   public int pc;
}
