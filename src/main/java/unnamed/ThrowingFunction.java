/*
 * Function from a CallContext to an Object whose apply2 may throw any checked Exception, so
 * callers must handle or declare it.
 */
package unnamed;

public interface ThrowingFunction {

   	Object apply2(CallContext obj) throws Exception;

}
