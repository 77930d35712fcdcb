/*
 * Runs one parse pass on a target. It stores the index and rewinds the source buffer, then parses,
 * processes and applies the result, and finishes the target only when asked to.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ParseTask implements Runnable {
      public final ParseTarget target;
      public final int index;
      public final boolean shouldFinish;

      public ParseTask(ParseTarget target, int index, boolean shouldFinish) {
            this.target = target;
            this.index = index;
            this.shouldFinish = shouldFinish;
      }

      @Override
      public final void run() {
            target.prepare();
            try {
                  target.index = index;
                  BufferHolder holder = target.source;
                  Object obj = MultiTypeHolder.dataColumns;
                  var byteBuffer = ((ByteBuffer) holder.buffer);
                  ((Buffer) byteBuffer).position(0);
                  var dataMap = target.parse(new MultiTypeHolder(byteBuffer));
                  var data = target.process(dataMap);
                  target.apply(data);
                  if (shouldFinish) {
                        target.finish();
                  }
            } catch (IOException e) {
                  // An IOException from any step is only printed, and the remaining steps,
                  // including finish, are skipped.
                  e.printStackTrace();
            }
      }
}
