/*
 * Coroutine body for a FileSystemFile call, where kind picks one of three methods: 0 runs v0, 1
 * runs B0, and any other value runs u0. invoke follows the suspend-lambda pattern. create builds a
 * new instance bound to the given completion, with the same file and kind. invokeSuspend on that
 * new instance then makes the call, and the method's return value becomes the result.
 */
package unnamed;

import expo.modules.filesystem.FileSystemFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FileSystemCallLambda extends SuspendLambda implements Function2 {
    public final int kind;
    public final FileSystemFile file;

    public FileSystemCallLambda(FileSystemFile file, Continuation2 continuation, int i) {
        // Arity 2 matches Function2, whose two arguments are a coroutine scope and a continuation.
        super(2, continuation);
        this.kind = i;
        this.file = file;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        int i = this.kind;
        FileSystemFile file = this.file;
        switch (i) {
            case 0:
                return new FileSystemCallLambda(file, completion, 0);
            case 1:
                return new FileSystemCallLambda(file, completion, 1);
            default:
                return new FileSystemCallLambda(file, completion, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (i) {
            case 0:
                // All three branches do the same thing; the kind travels with the copy made in
                // create, and that copy runs rather than this instance.
                return ((FileSystemCallLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FileSystemCallLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FileSystemCallLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        FileSystemFile file = this.file;
        switch (i) {
            case 0:
                // throwOnFailure checks the resumed value before the file method runs, so a failed
                // resume never reaches the file call.
                ResultUtils.throwOnFailure(obj);
                return file.v0();
            case 1:
                ResultUtils.throwOnFailure(obj);
                return file.B0();
            default:
                ResultUtils.throwOnFailure(obj);
                return file.u0();
        }
    }
}
