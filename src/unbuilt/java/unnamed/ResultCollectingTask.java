/*
 * Runs one work item through an aggregator's produce step on a thread. It adds the result, when
 * there is one, to the aggregator's shared results collection, and a null result adds nothing.
 * Both mode branches do the same work.
 */
package unnamed;

public final class ResultCollectingTask implements Runnable {
    public final int mode;
    public final WorkItem item;
    public final ResultAggregator aggregator;

    @Override
    public final void run() {
        int i = this.mode;
        WorkItem workItem = this.item;
        ResultAggregator resultAggregator = this.aggregator;
        switch (i) {
            case 0:
                WorkResult workResult = resultAggregator.produce(workItem);
                if (workResult != null) {
                    resultAggregator.results.add(workResult);
                    return;
                }
                return;
            default:
                WorkResult workResult2 = resultAggregator.produce(workItem);
                if (workResult2 != null) {
                    resultAggregator.results.add(workResult2);
                    return;
                }
                return;
        }
    }

    /**
     * The argument order is aggregator, item, mode. It differs from the order the fields are
     * declared in.
     */
    public ResultCollectingTask(ResultAggregator aggregator, WorkItem item, int mode) {
        this.mode = mode;
        this.item = item;
        this.aggregator = aggregator;
    }
}
