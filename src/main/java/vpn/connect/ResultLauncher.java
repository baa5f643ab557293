/*
 * Pairs an activity-result registration with a replaceable callback slot. The constructor
 * registers a ResultHandler bound to this object, so later changes to callback are seen when the
 * result arrives.
 */
package vpn.connect;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public class ResultLauncher<Input, Result> {

    public interface ResultCallback<O> {
    }

    public ResultCallback<Result> callback;

    public final ActivityResultLauncher<Input> launcher;

    public ResultLauncher(ActivityResultCaller caller,
            ActivityResultContract<Input, Result> contract,
            ResultCallback<Result> resultCallback) {

        callback = resultCallback;

        // AndroidX requires this registration before the caller's lifecycle reaches STARTED and
        // throws otherwise.
        launcher = caller.registerForActivityResult(contract, new ResultHandler(this));
    }
}
