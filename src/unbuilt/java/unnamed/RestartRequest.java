/*
 * Command of type Restart, built with 10 passed to CommandBase.
 */
package unnamed;

public final class RestartRequest extends CommandBase {

   public RestartRequest() {
      super(10, CommandType.Restart);
   }
}
