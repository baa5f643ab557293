package vpn.connect;

import ui.result.Launcher;
import ui.result.ResultCaller;
import ui.result.contract.ActivityContract;

public class ResultLauncher<Input, Result> {

    public interface ResultCallback<O> {
    }

    /**
     * Mutable so a callback can be attached after registration. ResultHandler reads it only when a
     * result arrives.
     */
    public ResultCallback<Result> callback;

    public final Launcher<Input> launcher;

    public ResultLauncher(ResultCaller caller,
            ActivityContract<Input, Result> contract,
            ResultCallback<Result> resultCallback) {

        callback = resultCallback;

        // The handler gets this launcher rather than the callback, so later changes to callback
        // take effect.
        launcher = caller.registerForActivityResult(contract, new ResultHandler(this));
    }
}
